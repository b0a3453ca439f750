/*
 * Describes a balloon as five optional parts: a text box, an icon, two colours and a border, each
 * null by default. A caller can also rebuild one from a bit mask of the fields actually read.
 */
package app.components2

import kotlinx.serialization.Serializable

/**
 * Mask bits follow declaration order, from 0x1 for text to 0x10 for border; seenFields 0x5 keeps
 * text and fgColor and nulls the other three.
 */
@Serializable
data class BalloonComponent(
    val text: TextBoxComponent? = null,
    val icon: IconComponent? = null,
    val fgColor: ColorComponent? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
){
    // Deserialization constructor: a field whose bit is clear in seenFields was absent and is set to null.
    constructor(
        seenFields: Int,
        text: TextBoxComponent?,
        icon: IconComponent?,
        fgColor: ColorComponent?,
        bgColor: ColorComponent?,
        border: BorderComponent?
    ) : this(
        if ((seenFields and 0x1) == 0) null else text,
        if ((seenFields and 0x2) == 0) null else icon,
        if ((seenFields and 0x4) == 0) null else fgColor,
        if ((seenFields and 0x8) == 0) null else bgColor,
        if ((seenFields and 0x10) == 0) null else border
    )

    companion object
}
