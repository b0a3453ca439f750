package app.components

import kotlinx.serialization.Serializable

@Serializable
internal data class MediaTagComponent(
    val media: MediaComponent? = null,
    val text: TitleComponent? = null,
    val gap: Int? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val insets: InsetsComponent? = null
) {
    /**
     * True when neither the media url nor the text has any non-blank content.
     */
    fun isEmpty(): Boolean = media?.url.isNullOrBlank() && text?.text.isNullOrBlank()
}
