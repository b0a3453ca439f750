/*
 * Keeps an event only when its event name is in the allowed set, returning null to drop the rest.
 */
package com.a4b.cam.filterstrategy

import com.a4b.cam.AnalyticsEvent

class AllowlistFilterStrategy(private val allowedEventNames: Set<String>):
    FilterStrategy {
    override fun filterEvent(event: AnalyticsEvent): AnalyticsEvent? {
        // An empty set drops every event.
        return if(allowedEventNames.contains(event.eventIdentifiers.eventName)) event
        else null
    }
}
