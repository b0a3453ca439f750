/*
 * Handles a tap on the strip card's close control: it fires an analytics event, then either snaps
 * a slid card back or starts the slide coroutine.
 */
package com.fennevia.v2.mandirHome.home

import androidx.lifecycle.lifecycleScope
import com.fennevia.model.Card
import com.fennevia.v2.common.gone
import databinding.FragmentMainMandirBinding
import kotlinx.coroutines.launch

class StripCardCrossClickCallback(
    private val mandirFragment: MainMandirFragment,
    private val binding: FragmentMainMandirBinding
) : Function2<Int, Card, Unit> {
    override fun invoke(position: Int, card: Card) {
        mandirFragment.fireStripEvent("mandir_strip_card_cross_click")
        // Cancelling the job skips slideStripCard's own reset, so the flag, card position and
        // label are restored here.
        if (mandirFragment.stripSlided) {
            mandirFragment.slideStripJob?.cancel()
            mandirFragment.stripSlided = false
            binding.stripCard.animate().translationX(0f).setDuration(300L).start()
            binding.tvRemoveStrip.gone()
        } else {
            // The job is kept so that a second tap can cancel it.
            mandirFragment.slideStripJob = mandirFragment.lifecycleScope.launch {
                mandirFragment.slideStripCard(binding)
            }
        }
    }
}
