/*
 * Describes a ratings section as serializable data: a header, an overall rating that is 0 when
 * absent, and a subtitle. It also has a breakdown handled by RatingsBreakdownSerializer, an icon,
 * and a comment list whose entries may be null. Background, border and inset are optional.
 */
package puja.payload

import kotlinx.serialization.SerialName
import puja.payload.RatingItemPayload as RatingCommentPayload
import kotlinx.serialization.Serializable
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent

@Serializable
data class RatingPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val rating: Float = 0f,
    val subtitle: TitleComponent? = null,
    @Serializable(with = RatingsBreakdownSerializer::class) val ratings: RatingsBreakdown? = null,
    val icon: IconComponent? = null,
    val items: List<RatingCommentPayload?> = emptyList<RatingCommentPayload>(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val inset: Inset? = null
)
