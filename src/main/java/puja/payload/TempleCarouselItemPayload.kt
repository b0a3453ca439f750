/*
 * Holds one temple carousel card. All components default to null and has_more defaults to false.
 * read_more_text and has_more map to snake-case keys, while the other keys equal their property
 * names.
 */
package puja.payload

import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TempleCarouselItemPayload(
    val image: MediaComponent? = null,
    @SerialName("title") val title: TitleComponent? = null,
    @SerialName("subtitle") val subtitle: TitleComponent? = null,
    @SerialName("recommendation") val recommendation: TextBoxPayload? = null,
    @SerialName("read_more_text") val readMoreText: TitleComponent? = null,
    @SerialName("has_more") val hasMore: Boolean = false
)
