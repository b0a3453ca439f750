/*
 * Holds a media item's type and URL; MediaDtoSerializer requires both keys when decoding.
 */
package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = MediaDtoSerializer::class)
data class MediaDto(
    @SerialName("type") val type: String,
    @SerialName("url") val url: String
)
