/*
 * Clears the fragment's ringBell flag and fetches tooltip data. In between, it posts a
 * social-login request, but only for a global user who is not logged in and has no
 * onboardingRequired flag.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.helper.Utils

private class RingBellsAction(
    val fragment: MainMandirFragment
) : () -> Unit {
    override fun invoke() {
        fragment.ringBell = false

        if (Utils.isGlobalUser(fragment.prefsInstance) && !fragment.prefsInstance.getBoolean("is_user_logged_in") && !fragment.prefsInstance.getFlag(
                "onboardingRequired"
            )
        ) {
            fragment.sharedViewModel.showSocialLogin.postValue(true)
        }

        fragment.getToolTipData()
    }

}
