package com.fennevia.v2.mandirHome.home

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

// Waits 5 seconds, then restarts auto-scrolling of the strip pager.
// Extension for: MainMandirFragment
suspend fun MainMandirFragment.autoScrollAfterDelay(pager: ViewPager2) {
        // The first wait is the same 5000 ms passed as the scroll interval, so no page turns
        // before five seconds.
        delay(5000L)
        autoScroll(pager, 5000L)
}
