/*
 * Suspends for 100 ms, then scrolls the binding's recyclerView to its first item, placed 20 pixels
 * below the top edge. A null view or a layout manager that is not a LinearLayoutManager makes the
 * cast throw.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import androidx.recyclerview.widget.LinearLayoutManager

import databinding.OfferingsPoojaStoreListBinding

import kotlinx.coroutines.delay

suspend fun scrollTagRvToDesiredPosition(binding: OfferingsPoojaStoreListBinding){
    delay(100)
    val rv = binding.recyclerView
    (rv?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 20)
}
