/*
 * Moves a pager one page per interval, using a counter it shares with the page listener, and
 * reposts itself on the fragment's handler while the adapter has items.
 */
package com.fennevia.v2.mandirHome.home

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class AutoScrollRunnable(
    private val pager: ViewPager2,
    private val scrollPosition: Ref.IntRef,
    private val fragment: MainMandirFragment,
    private val interval: Long
) : Runnable {
    override fun run() {
        val count = pager.adapter?.itemCount ?: 0
        if (count > 0) {
            // Wrap around to the first page without animation
            val next = scrollPosition.element++ % count
            pager.setCurrentItem(next, next != 0)
            // With no items or a null handler, the chain stops and is not rescheduled.
            fragment.scrollHandler?.postDelayed(this, interval)
        }
    }
}
