package com.fennevia.common.navigation

import com.fennevia.common.navigation.AttributionSource as DeeplinkSource

/**
 * Resolved deep-link landing.
 */
internal data class DeeplinkLanding(
    val entryId: String,
    val source: DeeplinkSource?,
    val originScreen: String,
    val url: String,
)
