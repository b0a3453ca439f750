/*
 * Holds the optional descriptive fields of a content item, decoded by kotlinx.serialization from
 * snake_case keys; absent keys become null, or false for hasLyrics.
 */
package app.api2

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.fennevia.features.ringtone.network.ContentsMetadata")
data class ContentsMetadata(
    @SerialName("audio_type") val audioType: String? = null,
    @SerialName("bg_image_url") val bgImageUrl: String? = null,
    @SerialName("has_lyrics") val hasLyrics: Boolean = false,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("use_case") val useCase: String? = null,
) {

    companion object
}
