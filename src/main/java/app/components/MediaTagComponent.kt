package app.components

import app.components2.Inset as InsetsComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaTagComponent(
    val media: MediaComponent? = null,
    val text: TitleComponent? = null,
    val gap: Int? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val insets: InsetsComponent? = null
) {
    /**
     * True when neither the media url nor the text has any non-blank content.
     */
    fun isEmpty(): Boolean = media?.url.isNullOrBlank() && text?.text.isNullOrBlank()
}
