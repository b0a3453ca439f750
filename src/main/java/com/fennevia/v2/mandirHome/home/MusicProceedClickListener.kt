/*
 * Proceed-click handler for the music tutorial step. It hides the step together with the shared
 * tutorial overlay and hint, then logs a proceed event.
 */
package com.fennevia.v2.mandirHome.home

import databinding.MainMandirBinding
import kotlin.jvm.internal.Ref

internal class MusicProceedClickListener(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val musicPosition: Ref.IntRef
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        binding.musicTutorial.visibility = android.view.View.GONE
        binding.tutorialOverlay.visibility = android.view.View.GONE
        binding.tutorialHint.visibility = android.view.View.GONE
        // Because the "0" is literal text, element 3 gives "onboarding_tutorial03_proceed" and 12
        // would give "onboarding_tutorial012_proceed".
        fragment.fireTutorialEvent(
            "onboarding_tutorial0${musicPosition.element}_proceed",
            "user",
            "click",
            "music"
        )
    }
}
