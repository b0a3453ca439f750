/*
 * Serializable review entry in which every field has a default, null or an empty media list, so
 * any key may be absent from the JSON.
 */
package puja.payload

import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
public data class ReviewItemPayload(
    val icon: MediaComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val description: TextBoxPayload? = null,
    val media: List<MediaComponent> = emptyList(),
    val rating: ReviewRatingPayload? = null,
    val date: TitleComponent? = null
)
