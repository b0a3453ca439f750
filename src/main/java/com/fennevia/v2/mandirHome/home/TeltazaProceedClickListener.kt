/*
 * Proceed-click handler for the teltaza step. It is built with the binding, the fragment and a
 * position holder whose value is read only when the click happens.
 */
package com.fennevia.v2.mandirHome.home

import databinding.MainMandirBinding
import kotlin.jvm.internal.Ref

/**
 * Closes the teltaza step with the overlay and hint, then logs the proceed click.
 */
internal class TeltazaProceedClickListener(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val teltazaPosition: Ref.IntRef
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        binding.teltazaTutorial.visibility = android.view.View.GONE
        binding.tutorialOverlay.visibility = android.view.View.GONE
        binding.tutorialHint.visibility = android.view.View.GONE
        // The event name comes from the teltaza position, so element 1 gives
        // "onboarding_tutorial01_proceed". The event is logged under the "music" label.
        fragment.fireTutorialEvent(
            "onboarding_tutorial0${teltazaPosition.element}_proceed",
            "user",
            "click",
            "music"
        )
    }
}
