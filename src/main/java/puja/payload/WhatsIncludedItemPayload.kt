/*
 * Serializable item made of optional display pieces, each null when absent from the input. The two
 * indicator icons map to the snake_case keys sel_indicator and unsel_indicator, and every other
 * key matches its property name.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.DividerComponent
import app.components2.IconComponent
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class WhatsIncludedItemPayload(
    val icon: MediaComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val description: TextBoxPayload? = null,
    val divider: DividerComponent? = null,
    @SerialName("sel_indicator") val selIndicator: IconComponent? = null,
    @SerialName("unsel_indicator") val unselIndicator: IconComponent? = null
){
    companion object;
}
