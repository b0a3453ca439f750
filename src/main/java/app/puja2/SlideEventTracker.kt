/*
 * Reports a carousel slide as a banner-swipe analytics event. Each event adds a store id taken
 * from the deeplink and the selected-entries text read from the view model. Both branches send the
 * same fields, and only a non-zero kind also sends a section name.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import functions.EightArgFunction
import app.flow2.PujaViewModel

/**
 * Fires [PujaEventTracker.trackBannerSwipe] iff [tracked]: kind 0 for a banner slide,
 * any other kind for an element slide with its section name.
 */
internal class SlideEventTracker(
    private val kind: Int,
    private val source: PujaViewModel,
    private val analytics: PujaEventTracker,
    private val tracked: Boolean,
) : EightArgFunction<String, Int, Int, String, Int, Int?, String, Map<String, Any?>, Unit> {
    /**
     * The arguments match the EightArgFunction type parameters by position, so callers must keep
     * this order.
     */
    override fun invoke(
        widgetName: String,
        elementPosition: Int,
        totalElements: Int,
        direction: String,
        index: Int,
        actualCount: Int?,
        deeplinkUrl: String,
        eventParams: Map<String, Any?>,
    ) {
        // When tracking is off it returns before parsing the deeplink or reading the view model.
        if (!tracked) return
        val storeId = extractStoreIdFromUrl(deeplinkUrl)
        val filters = source.selectedEntriesText()
        if (kind == 0) {
            analytics.trackBannerSwipe(
                eventSource = widgetName,
                elementPosition = elementPosition,
                totalElements = totalElements,
                direction = direction,
                elementSlideIndex = index,
                storeId = storeId,
                elementName = widgetName,
                selectedFilters = filters,
                elementDeeplink = deeplinkUrl,
                elementDetails = eventParams
            )
            return
        }
        // If eventParams holds "section_name" to "Offers", the event uses "Offers". A missing or
        // null value gives "Header", and a value that is not a String throws ClassCastException.
        val sectionName = eventParams["section_name"] as String? ?: "Header"
        // Sends the same fields as the kind 0 call plus sectionName.
        analytics.trackBannerSwipe(
            eventSource = widgetName,
            elementPosition = elementPosition,
            totalElements = totalElements,
            direction = direction,
            elementSlideIndex = index,
            storeId = storeId,
            elementName = widgetName,
            selectedFilters = filters,
            elementDeeplink = deeplinkUrl,
            sectionName = sectionName,
            elementDetails = eventParams
        )
    }
}
