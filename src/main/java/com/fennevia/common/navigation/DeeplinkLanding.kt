package com.fennevia.common.navigation

/**
 * Resolved deep-link landing.
 */
internal data class DeeplinkLanding(
    val entryId: String,
    val source: DeeplinkSource?,
    val originScreen: String,
    val url: String,
)
