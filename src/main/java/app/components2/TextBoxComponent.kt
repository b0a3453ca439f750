/*
 * Carries the settings of a text box: its text, font, size, style and height, two colours, and
 * read-more and read-less labels with a line count. Every field is nullable and null by default.
 */
package app.components2

import kotlinx.serialization.Serializable

/**
 * The ten mask bits follow declaration order, from 0x1 for text to 0x200 for readMoreLines;
 * seenFields 0x201 keeps text and readMoreLines and nulls the other eight.
 */
@Serializable
data class TextBoxComponent(
    val text: String? = null,
    val font: String? = null,
    val size: Int? = null,
    val style: String? = null,
    val height: Int? = null,
    val fgColor: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val readMoreText: String? = null,
    val readLessText: String? = null,
    val readMoreLines: Int? = null
){
    // Deserialization constructor: a field whose bit is clear in seenFields was absent and is set to null.
    constructor(
        seenFields: Int,
        text: String?,
        font: String?,
        size: Int?,
        style: String?,
        height: Int?,
        fgColor: ColorComponent?,
        bgColor: ColorComponent?,
        readMoreText: String?,
        readLessText: String?,
        readMoreLines: Int?
    ) : this(
        if ((seenFields and 0x1) == 0) null else text,
        if ((seenFields and 0x2) == 0) null else font,
        if ((seenFields and 0x4) == 0) null else size,
        if ((seenFields and 0x8) == 0) null else style,
        if ((seenFields and 0x10) == 0) null else height,
        if ((seenFields and 0x20) == 0) null else fgColor,
        if ((seenFields and 0x40) == 0) null else bgColor,
        if ((seenFields and 0x80) == 0) null else readMoreText,
        if ((seenFields and 0x100) == 0) null else readLessText,
        if ((seenFields and 0x200) == 0) null else readMoreLines
    )

    /**
     * The companion is empty; the serialization plugin places the generated serializer() accessor
     * on it.
     */
    companion object
}
