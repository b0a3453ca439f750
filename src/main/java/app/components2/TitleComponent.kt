/*
 * Holds a title's text, size, style, font and foreground and background colours, each nullable and
 * null by default. The two colours use the serial names fg_color and bg_color.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mask bits follow property order, from 0x1 for text to 0x20 for bgColor, the same order
 * TitleComponentSerializer uses to index its elements.
 */
@Serializable
data class TitleComponent(
    val text: String? = null,
    val size: Int? = null,
    val style: String? = null,
    val font: String? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null
){
    // Deserialization constructor: a field whose bit is clear in seenFields was absent and is set to null.
    constructor(
        seenFields: Int,
        text: String?,
        size: Int?,
        style: String?,
        font: String?,
        fgColor: ColorComponent?,
        bgColor: ColorComponent?
    ) : this(
        if ((seenFields and 0x1) == 0) null else text,
        if ((seenFields and 0x2) == 0) null else size,
        if ((seenFields and 0x4) == 0) null else style,
        if ((seenFields and 0x8) == 0) null else font,
        if ((seenFields and 0x10) == 0) null else fgColor,
        if ((seenFields and 0x20) == 0) null else bgColor
    )

    companion object
}
