/*
 * Holds a media footer's optional text, background color, height and inset as a serializable value
 * whose fields all default to null.
 */
package paywall.model

import app.components.ColorComponent
import app.components2.Inset as InsetsComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaFooterComponent(
    val text: TitleComponent? = null,
    @SerialName("background_color") val backgroundColor: ColorComponent? = null,
    val height: Int? = null,
    val inset: InsetsComponent? = null,
)
