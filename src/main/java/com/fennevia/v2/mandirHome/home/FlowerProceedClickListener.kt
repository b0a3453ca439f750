/*
 * Proceed-click handler for the flower tutorial step. It hides only the flower view and logs a
 * proceed event.
 */
package com.fennevia.v2.mandirHome.home

import databinding.MainMandirBinding
import kotlin.jvm.internal.Ref

internal class FlowerProceedClickListener(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val flowerPosition: Ref.IntRef
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        binding.flowerTutorial.visibility = android.view.View.GONE
        // The position is read when the click happens, so element 2 gives
        // "onboarding_tutorial02_proceed".
        fragment.fireTutorialEvent(
            "onboarding_tutorial0${flowerPosition.element}_proceed",
            "user",
            "click",
            "coins"
        )
    }
}
