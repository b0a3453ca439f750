/*
 * Callback for the end of the music section. It hides the music step, the overlay and the hint,
 * then reports MusicSection as finished with the stored last item type.
 */
package com.fennevia.v2.mandirHome.home

import databinding.MainMandirBinding

internal class MusicSectionFinishedAction(
    private val binding: MainMandirBinding,
    private val fragment:MainMandirFragment,
    private val lastItemType: String
) : () -> Unit {
    override fun invoke() {
        binding.musicTutorial.visibility = android.view.View.GONE
        binding.tutorialOverlay.visibility = android.view.View.GONE
        binding.tutorialHint.visibility = android.view.View.GONE
        fragment.onBoardingFinished("MusicSection",lastItemType)
    }
}
