/*
 * Callback that hides the flower tutorial and reports that FlowerSection onboarding finished,
 * passing on the stored last item type.
 */
package com.fennevia.v2.mandirHome.home

import databinding.MainMandirBinding

internal class FlowerSectionFinishedAction(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val lastItemType: String
) : () -> Unit {
    override fun invoke() {
        binding.flowerTutorial.visibility = android.view.View.GONE
        fragment.onBoardingFinished("FlowerSection",lastItemType)
    }
}
