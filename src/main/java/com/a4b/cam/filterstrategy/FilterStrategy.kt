/*
 * Defines one filtering step: implementations return an event to keep it, or null to drop it.
 */
package com.a4b.cam.filterstrategy

import com.a4b.cam.AnalyticsEvent

interface FilterStrategy {
    fun filterEvent(event: AnalyticsEvent): AnalyticsEvent?
}
