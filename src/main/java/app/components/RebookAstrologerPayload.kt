/*
 * Holds a flat set of optional display components (titles, images, icons, a color, a border and
 * insets) that kotlinx.serialization reads and writes under the snake_case names given by
 * @SerialName. border and inset keep their property names. Every property has a default, so an
 * empty object decodes.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RebookAstrologerPayload public constructor(
    @SerialName("header_title") val headerTitle: TitleComponent? = null,
    @SerialName("decor_image") val decorImage: MediaComponent? = null,
    @SerialName("astrologer_image") val astrologerImage: MediaComponent? = null,
    @SerialName("verified_icon") val verifiedIcon: IconComponent? = null,
    @SerialName("astrologer_name") val astrologerName: TitleComponent? = null,
    @SerialName("rating_value") val ratingValue: TitleComponent? = null,
    @SerialName("rating_icon") val ratingIcon: IconComponent? = null,
    @SerialName("experience_text") val experienceText: TitleComponent? = null,
    @SerialName("cta_title") val ctaTitle: TitleComponent? = null,
    @SerialName("cta_icon") val ctaIcon: IconComponent? = null,
    @SerialName("rated_label") val ratedLabel: TitleComponent? = null,
    @SerialName("rated_stars") val ratedStars: Int = 0,
    @SerialName("star_filled_icon") val starFilledIcon: IconComponent? = null,
    @SerialName("star_empty_icon") val starEmptyIcon: IconComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val inset: InsetsComponent? = null,
) {
    public companion object
}
