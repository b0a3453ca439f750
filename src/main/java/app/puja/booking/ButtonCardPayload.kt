/*
 * Holds the optional parts of a card with a call to action: inset, cta, foreground and background
 * colors, icon, title, subtitle, subtext and border. Every field defaults to null, so any subset
 * may be present; fg_color, bg_color and subtext are the wire keys.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.CtaComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ButtonCardPayload(
    val inset: Inset? = null,
    val cta: CtaComponent? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    @SerialName("subtext")
    val subText: TitleComponent? = null,
    val border: BorderComponent? = null,
)
