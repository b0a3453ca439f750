/*
 * Suspends 500 ms without blocking the thread, then runs the monthly tab update and the fragment
 * change in that order.
 */
package com.fennevia.v2.calendar

import kotlinx.coroutines.delay

internal suspend fun CalendarFragmentV2.listenForMonthlySelectedDelay() {
    delay(500)
    monthlyTabSelectedChanges()
    changeFragment(false)
}
