/*
 * Pairs one analytics client with its filter strategy; by default all events are allowed.
 */
package com.a4b.cam

import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.filterstrategy.AllowAllFilterStrategy
import com.a4b.cam.filterstrategy.FilterStrategy

data class CAMClientConfig(
    val client: AnalyticsClient,
    val filterStrategy: FilterStrategy = AllowAllFilterStrategy()
)
