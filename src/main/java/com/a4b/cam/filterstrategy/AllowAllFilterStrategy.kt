/*
 * Passes every event through unchanged, so nothing is filtered out.
 */
package com.a4b.cam.filterstrategy

import com.a4b.cam.AnalyticsEvent

class AllowAllFilterStrategy: FilterStrategy {
    override fun filterEvent(event: AnalyticsEvent): AnalyticsEvent {
        return event
    }
}
