/*
 * Runs the list onboarding animation, and records session progress in prefs only when that
 * animation throws.
 */
package com.fennevia.v2.mandirHome.avatars

internal fun GodAvatarListFragment.checkOnboardingAnim() {
    try {
        animateRV()
    } catch (e: Exception) {
        e.printStackTrace()
        e.also {
            // Only session counts 2 and 3 set a flag; any other count leaves prefs unchanged.
            if (prefsInstance.getInt("mandir_avatar_session") == 2)
                prefsInstance.putBoolean("avatar_second_session_over", true)
            if (prefsInstance.getInt("mandir_avatar_session") == 3)
                prefsInstance.putBoolean("avatar_third_session_over", true)
        }
    }
}
