/*
 * Describes cover media with a type and a media_url, each nullable and null when its key is
 * absent.
 */
package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoverMediaDto(
    @SerialName("type") val type: String? = null,
    @SerialName("media_url") val mediaUrl: String? = null
)
