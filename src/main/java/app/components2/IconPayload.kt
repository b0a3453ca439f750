/*
 * Serializable icon description in which every field, from name and url to size, colors and image,
 * is optional and null by default.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * IconPayloadSerializer builds instances through the bitmask constructor below. With seen = 5 (1
 * or 4), only name and height are kept, and everything else becomes null.
 */
@Serializable
data class IconPayload(
    val name: String? = null,
    val url: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    @SerialName("tint_color")
    val tintColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val image: MediaComponent? = null,
) {
    // Fields whose bit is not set in [seen] keep their default value.
    constructor(
        seen: Int,
        name: String?,
        url: String?,
        height: Int?,
        width: Int?,
        tintColor: ColorComponent?,
        bgColor: ColorComponent?,
        image: MediaComponent?,
    ) : this(
        if ((seen and 1) == 0) null else name,
        if ((seen and 2) == 0) null else url,
        if ((seen and 4) == 0) null else height,
        if ((seen and 8) == 0) null else width,
        if ((seen and 16) == 0) null else tintColor,
        if ((seen and 32) == 0) null else bgColor,
        if ((seen and 64) == 0) null else image,
    )
}
