/*
 * Holds song display metadata mapped to snake_case wire names. The bitmask constructor treats a
 * clear bit as absence, so an unseen field takes null, or false for hasLyrics, whatever value was
 * passed for it.
 */
package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Bit order follows the parameter order, from 0x01 for defaultIconUrl through 0x20 for useCase, so
 * a new property needs the next bit appended.
 */
@Serializable
data class SongMetadata(
    @SerialName("default_icon_url") val defaultIconUrl: String?=null,
    @SerialName("audio_type") val audioType: String?=null,
    @SerialName("bg_image_url") val bgImageUrl: String?=null,
    @SerialName("has_lyrics") val hasLyrics: Boolean = false,
    @SerialName("icon_url") val iconUrl: String?=null,
    @SerialName("use_case") val useCase: String?=null
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(
        seen: Int,
        defaultIconUrl: String?,
        audioType: String?,
        bgImageUrl: String?,
        hasLyrics: Boolean,
        iconUrl: String?,
        useCase: String?
    ) : this(
        if ((seen and 1) == 0) null else defaultIconUrl,
        if ((seen and 2) == 0) null else audioType,
        if ((seen and 4) == 0) null else bgImageUrl,
        if ((seen and 8) == 0) false else hasLyrics,
        if ((seen and 0x10) == 0) null else iconUrl,
        if ((seen and 0x20) == 0) null else useCase
    )
}
