/*
 * Waits the given time, then lets the user swipe the pager again.
 */
package com.fennevia.v2.mandirHome.home

import databinding.FragmentMainMandirBinding
import kotlinx.coroutines.delay

suspend fun FragmentMainMandirBinding.enableUserInputAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    viewPager.isUserInputEnabled = true
}
