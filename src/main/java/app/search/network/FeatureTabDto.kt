/*
 * Serializable tab record with a required title, where tag, deeplink and media fall back to null
 * when their keys are missing.
 */
package app.search.network

import kotlinx.serialization.Serializable

@Serializable
data class FeatureTabDto(
    val title: String,
    val tag: String? = null,
    val deeplink: String? = null,
    val media: MediaDto? = null,
) {
    companion object
}
