package app.components

import serialization.WithSerializer

/**
 * Every field has a default, so a payload missing any key still builds, with nulls and ratedStars
 * 0.
 */
@WithSerializer
public data class RebookAstrologerPayload public constructor(
    val headerTitle: TitleComponent? = null,
    val decorImage: MediaComponent? = null,
    val astrologerImage: MediaComponent? = null,
    val verifiedIcon: IconComponent? = null,
    val astrologerName: TitleComponent? = null,
    val ratingValue: TitleComponent? = null,
    val ratingIcon: IconComponent? = null,
    val experienceText: TitleComponent? = null,
    val ctaTitle: TitleComponent? = null,
    val ctaIcon: IconComponent? = null,
    val ratedLabel: TitleComponent? = null,
    val ratedStars: Int = 0,
    val starFilledIcon: IconComponent? = null,
    val starEmptyIcon: IconComponent? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val inset: InsetsComponent? = null,
) {
    /**
     * The empty companion object gives the serializer annotation somewhere to attach its accessor.
     */
    public companion object
}
