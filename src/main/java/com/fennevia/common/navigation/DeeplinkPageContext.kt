/*
 * Immutable snapshot of one deeplink landing; requestId and resolutionSource return generation and
 * source.
 */
package com.fennevia.common.navigation

data class DeeplinkPageContext(
    val url: String,
    val queryParams: String,
    val source: String,
    val route: String,
    val generation: Long
) {
    val requestId: Long get() = generation
    val resolutionSource: String get() = source
}
