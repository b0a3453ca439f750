/*
 * Holds string constants that name app screens, plus a helper that reports one of them as the
 * current screen through the analytics instance.
 */
package com.fennevia.helper

import android.app.Activity

class ScreenView() {
    companion object {
        const val ONBOARDING = "onboarding"
        const val SPLASH = "splash"
        const val FEED = "feed"
        const val MANDIR = "mandir"
        const val DIA = "dia"
        const val SUVICHAR = "suvichar"
        const val VIDEO = "video"
        const val SONG_LIST = "song_list"
        const val SELECTED_GOD = "select_god"
        const val CALENDAR = "calendar"
        const val SET_ALARM = "set_alarm"
        const val REMOVE_ALARM = "remove_alarm"
        const val CHANGE_ALARM = "change_alarm"
        const val SHARE_SANKALP = "share_sankalp"
        /**
         * Nothing is recorded when firebaseAnalytics is null. The null class override lets the
         * analytics library use the activity's own class name.
         */
        fun recordScreenView(activity: Activity, screenName: String, analyticsInstance: Analytics) {
            analyticsInstance.firebaseAnalytics?.setCurrentScreen(activity, screenName, null)
        }
    }
}
