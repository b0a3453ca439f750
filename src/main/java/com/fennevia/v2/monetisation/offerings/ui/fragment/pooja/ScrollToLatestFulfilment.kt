/*
 * Scrolls the order screen to its newest fulfilment update. It stops on a null, 0 or -1 index, or
 * when the response metadata lacks scrollToLatestUpdate = true. Otherwise it waits 100 ms, logs
 * the update impression and posts the scroll through the container view.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import network.Resource
import kotlinx.coroutines.delay

/**
 * Scrolls to the latest fulfilment media when the order metadata has
 * scrollToLatestUpdate set
 * @param lastFulfilmentMediaIndex index of the latest fulfilment media
 */
suspend fun OfferingsPoojaStatusFragment.scrollToLatestFulfilment(
    lastFulfilmentMediaIndex: Int?,
    resource: Resource<OfferingsPoojaOrderStatusResponse>,
) {
    val lastFulfillMetaIndex = lastFulfilmentMediaIndex ?: 0

    if (lastFulfillMetaIndex == 0) return
    if (lastFulfillMetaIndex == -1) return

    val metaData = resource.data?.metaData
    if (metaData?.scrollToLatestUpdate != true) return

    delay(100)
    fireScrollUpdateEvent(lastFulfillMetaIndex)
    binding?.fulfilmentMediaContainer?.post {
        scrollToFulfilmentPosition(this@scrollToLatestFulfilment, lastFulfillMetaIndex)
    }
}

private fun scrollToFulfilmentPosition(
    fragment: OfferingsPoojaStatusFragment,
    index: Int?
) {
    val y1 = fragment.binding?.fulfilmentMediaContainer?.y ?: 0f
    val y2 = (
        fragment.binding?.fulfilmentMediaContainer?.getChildAt(index ?: 0)?.y ?: 0f
    )
    // The target is the container's offset plus the child's offset inside it; for example,
    // container y 400 and child y 250 scroll to 650.
    val y = y1 + y2

    val nestedScrollView = fragment.binding?.nestedScrollView
    nestedScrollView?.smoothScrollTo(0, y.toInt())
}
