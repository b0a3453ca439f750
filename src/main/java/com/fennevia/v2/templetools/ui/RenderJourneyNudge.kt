/*
 * Runs one journey nudge on the sheet's tabs. The tab at the nudge's index turns orange, gets a
 * shine and sends an impression event. After the optional timeout, the shine is cancelled and the
 * tab's old colour comes back. Because it suspends, the caller waits for the whole timeout.
 */
package com.fennevia.v2.templetools.ui

import android.view.animation.LinearInterpolator
import com.fennevia.R
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.uicomponents.lightsweep.ShineAnimator
import kotlinx.coroutines.delay

/*Highlights the nudged tab with a shine until the step's timeout, then restores its colour*/
suspend fun TempleToolsBottomSheet.renderJourneyNudge(nudge: JourneyStep, notification: MqttNotification) {
    try {
        // An index at or past the tab count ends the nudge without an event. A null attributes or
        // index throws instead and is reported by the catch below as journey_nudge_render_fail.
        if (nudge.attributes?.index!! >= tabTextViews.size) {
            return
        }
        // The current colour is saved first so it can be restored after the timeout.
        val initialColor = tabTextViews[nudge.attributes?.index!!].currentTextColor
        tabTextViews[nudge.attributes?.index!!].setTextColor(resources.getColor(R.color.orange_100))
        val shineAnimator = ShineAnimator()
        this.shineAnimator = shineAnimator.setShineView(tabTextViews[nudge.attributes?.index!!])
            .setInterpolator(LinearInterpolator()).start()
        sendInAppNudgeEvents(
            "journey_nudge_impression",
            "affirmative", notification
        )
        // With no timeout, the shine is cancelled and the colour is restored right away.
        nudge.timeoutInterval?.let { delay(it.toLong()) }
        if (this.shineAnimator?.isRunning == true) {
            this.shineAnimator?.cancel()
        }
        tabTextViews[nudge.attributes?.index!!].setTextColor(initialColor)
    } catch (ex: Exception) {
        // The exception message goes with the failure event.
        sendInAppNudgeEvents(
            "journey_nudge_render_fail",
            "affirmative",
            notification,
            ex.message
        )
    }
}
