/*
 * Waits 200 ms, then moves the pager to position, ignoring any exception the call throws.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import kotlinx.coroutines.delay

internal suspend fun OfferingsTabMainFragment.setChangedTabPosition(position: Int) {
    delay(200)
    try {
        binding?.viewPager?.setCurrentItem(position)
    } catch (e: Exception) {
    }
}
