/*
 * Carries a required view-all title and an optional deeplink string.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class ViewAllDto constructor(
    val title: String,
    val deeplink: String? = null,
)
