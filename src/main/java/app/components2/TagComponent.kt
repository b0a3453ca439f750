/*
 * Serializable tag with title and text, background colour, border, icon, call to action and
 * height, all defaulting to null.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.puja.model.common.TagComponent")
data class TagComponent(
    val title: TitleComponent? = null,
    val text: TitleComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val icon: IconComponent? = null,
    val cta: CtaComponent? = null,
    val height: Int? = null,
) {
    /**
     * Leaves text null and sets height to 32, whereas the primary constructor's height defaults to
     * null.
     */
    constructor(
        title: TitleComponent?,
        bgColor: ColorComponent?,
        border: BorderComponent?,
        icon: IconComponent?,
        cta: CtaComponent?
    ) : this(title, null, bgColor, border, icon, cta, 32)
}
