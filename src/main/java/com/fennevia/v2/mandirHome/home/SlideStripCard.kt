/*
 * Slides the strip card left by the remove label's width for four seconds and then back, keeping
 * stripSlided true for the whole run.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import databinding.FragmentMainMandirBinding
import kotlinx.coroutines.delay

suspend fun MainMandirFragment.slideStripCard(binding: FragmentMainMandirBinding) {
    stripSlided = true
    binding.tvRemoveStrip.visible()
    delay(90L)
    val width = binding.tvRemoveStrip.width.toFloat()
    binding.stripCard.animate().translationX(-width).setDuration(300L).start()
    delay(4000L)
    binding.stripCard.animate().translationX(0f).setDuration(300L).start()
    delay(300L)
    // If the job is cancelled during a delay, these steps never run, so the cross-click handler
    // does this reset itself.
    stripSlided = false
    binding.tvRemoveStrip.gone()
}
