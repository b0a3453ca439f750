/*
 * Stores the page after the selected one in a shared counter, so auto-scroll resumes from wherever
 * a swipe left the pager.
 */
package com.fennevia.v2.mandirHome.home

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class AutoScrollPageListener(
    private val scrollPosition: Ref.IntRef
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        scrollPosition.element = position + 1
    }
}
