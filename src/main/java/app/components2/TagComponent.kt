package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every part is nullable, so a tag may omit its title, text, colour, border, icon or action; the
 * background colour comes from bg_color.
 */
@Serializable
@SerialName("com.fennevia.features.puja.model.common.TagComponent")
data class TagComponent(
    val title: MediaCarouselPayload? = null,
    val text: MediaCarouselPayload? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val icon: IconComponent? = null,
    val cta: CtaComponent? = null,
    val height: Int? = null,
)
