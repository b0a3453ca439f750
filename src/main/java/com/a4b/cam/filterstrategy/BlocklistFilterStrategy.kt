/*
 * Drops an event whose name is in the blocked set by returning null, and passes all others through
 * unchanged.
 */
package com.a4b.cam.filterstrategy

import com.a4b.cam.AnalyticsEvent

class BlocklistFilterStrategy(private val blockedEventNames: Set<String>) :
    FilterStrategy{
    override fun filterEvent(event: AnalyticsEvent): AnalyticsEvent? {
        // An empty set lets every event through.
        return if (blockedEventNames.contains(event.eventIdentifiers.eventName)) null
        else event
    }

}
