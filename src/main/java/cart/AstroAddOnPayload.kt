/*
 * Holds one add-on section's fields, with a default for every key.
 * AstroAddOnPayloadSerializer.deserialize passes the secondary constructor a bitmask of the keys
 * it read, and the constructor replaces each unread field with that same default. So a payload
 * with no "visibility" key still reads "SHOW", and one with no "section_position" key reads 0.
 */
package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each default here is repeated in two other places: the secondary constructor's fallbacks and the
 * serializer's skip checks such as visibility != "SHOW". Change all three together, or a round
 * trip through a format that omits defaults comes back with a different value.
 */
@Serializable
data class AstroAddOnPayload(
    val visibility: String = "SHOW",
    @SerialName("hide_reason") val hideReason: String? = null,
    val item: AstroItemPayload? = null,
    val presentation: AstroPresentationPayload? = null,
    @SerialName("section_position") val sectionPosition: Int = 0,
    @SerialName("is_addon_cart_selected") val isAddonCartSelected: Boolean = false,
    @SerialName("celebration_gif_url") val celebrationGifUrl: String? = null,
    val nudge: AstroNudgePayload? = null,
    @SerialName("crossed_threshold") val crossedThreshold: Boolean? = null
) {
    // Used by the serializer; each bit of [seen] marks a decoded element.
    constructor(
        seen: Int,
        visibility: String?,
        hideReason: String?,
        item: AstroItemPayload?,
        presentation: AstroPresentationPayload?,
        sectionPosition: Int,
        isAddonCartSelected: Boolean,
        celebrationGifUrl: String?,
        nudge: AstroNudgePayload?,
        crossedThreshold: Boolean?
    ) : this(
        if ((seen and 1) == 0) "SHOW" else visibility!!,
        if ((seen and 2) == 0) null else hideReason,
        if ((seen and 4) == 0) null else item,
        if ((seen and 8) == 0) null else presentation,
        if ((seen and 0x10) == 0) 0 else sectionPosition,
        if ((seen and 0x20) == 0) false else isAddonCartSelected,
        if ((seen and 0x40) == 0) null else celebrationGifUrl,
        if ((seen and 0x80) == 0) null else nudge,
        if ((seen and 0x100) == 0) null else crossedThreshold
    )

    internal companion object
}
