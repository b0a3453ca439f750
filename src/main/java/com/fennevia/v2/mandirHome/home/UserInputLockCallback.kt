/*
 * Locks pager swiping for a set time: input is turned off at once, and a lifecycle-scoped
 * coroutine turns it back on after the delay.
 */
package com.fennevia.v2.mandirHome.home

import androidx.lifecycle.lifecycleScope
import databinding.FragmentMainMandirBinding
import kotlinx.coroutines.launch

class UserInputLockCallback(
    private val binding: FragmentMainMandirBinding,
    private val fragment: MainMandirFragment
) : Function1<Long, Unit> {
    override fun invoke(delayMillis: Long) {
        binding.viewPager.isUserInputEnabled = false

        // Re-enable user input once the delay has elapsed
        fragment.lifecycleScope.launch {
            // Overlapping calls each run their own timer, so the earliest one to finish re-enables
            // input.
            binding.enableUserInputAfterDelay(delayMillis)
        }
    }
}
