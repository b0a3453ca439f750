/*
 * Holds a floating promo's optional inset, icon, title and background color as a serializable
 * value. Each field defaults to null, and the color uses the key "bg_color".
 */
package puja.model

import kotlinx.serialization.SerialName
import app.components2.ColorComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class FloatingPromoPayload(
    val inset: Inset? = null,
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
) {
    companion object
}
