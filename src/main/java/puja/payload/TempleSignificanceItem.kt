/*
 * Holds one temple significance entry: image, info, priest suggestion, read-more and read-less
 * labels, and a flag for further content.
 */
package puja.payload

import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hasMore is false when has_more is missing. Every other field decodes as null when its key is
 * missing.
 */
@Serializable
data class TempleSignificanceItem(
    @SerialName("temple_image") val templeImage: MediaComponent? = null,
    @SerialName("temple_info") val templeInfo: TitleComponent? = null,
    @SerialName("priest_suggestion") val priestSuggestion: TextBoxPayload? = null,
    @SerialName("read_less_text") val readLessText: TitleComponent? = null,
    @SerialName("read_more_text") val readMoreText: TitleComponent? = null,
    @SerialName("has_more") val hasMore: Boolean = false
)
