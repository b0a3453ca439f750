/*
 * Shows the collapsed title only while the calendar app bar reports the COLLAPSED state, reacting
 * to each state change passed in by the base listener.
 */
package com.fennevia.v2.calendar

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.fennevia.v2.calendar.utils.AppBarStateChangeListener
import databinding.FragmentCalendarV2Binding

class CalendarAppBarListener(
    private val binding: FragmentCalendarV2Binding
) : AppBarStateChangeListener() {
    override fun onStateChanged(layout: AppBarLayout, state: State) {
        if (state == State.COLLAPSED) {
            binding.collapsedTitle.visibility = View.VISIBLE
        } else {
            // Every state other than COLLAPSED hides the title, and GONE means it takes no layout
            // space.
            binding.collapsedTitle.visibility = View.GONE
        }
    }
}
