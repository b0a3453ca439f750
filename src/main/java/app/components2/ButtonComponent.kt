/*
 * Serializable button model with an optional call to action, four optional colors for normal and
 * selected foreground and background, an optional icon, title and border, and a selected flag.
 * ButtonComponentSerializer builds it through the second constructor, passing a bitmask in which
 * bit 1 stands for cta and each later field doubles the bit, up to 256 for selected.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With seen = 6 (2 or 4), only fgColor and bgColor are kept. Every other field becomes null, and
 * selected becomes false.
 */
@Serializable
data class ButtonComponent(
    val cta: CtaComponent? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("sel_fg_color")
    val selFgColor: ColorComponent? = null,
    @SerialName("sel_bg_color")
    val selBgColor: ColorComponent? = null,
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    val border: BorderComponent? = null,
    val selected: Boolean = false,
) {
    // Fields whose bit is not set in [seen] keep their default value.
    constructor(
        seen: Int,
        cta: CtaComponent?,
        fgColor: ColorComponent?,
        bgColor: ColorComponent?,
        selFgColor: ColorComponent?,
        selBgColor: ColorComponent?,
        icon: IconComponent?,
        title: TitleComponent?,
        border: BorderComponent?,
        selected: Boolean,
    ) : this(
        if ((seen and 1) == 0) null else cta,
        if ((seen and 2) == 0) null else fgColor,
        if ((seen and 4) == 0) null else bgColor,
        if ((seen and 8) == 0) null else selFgColor,
        if ((seen and 16) == 0) null else selBgColor,
        if ((seen and 32) == 0) null else icon,
        if ((seen and 64) == 0) null else title,
        if ((seen and 128) == 0) null else border,
        if ((seen and 256) == 0) false else selected,
    )
}
