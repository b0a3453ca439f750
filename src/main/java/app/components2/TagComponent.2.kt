package app.components2

import kotlinx.serialization.Serializable

@Serializable
data class TagComponent(
    val title: TitleComponent? = null,
    val text: TitleComponent? = null,
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val icon: IconComponent? = null,
    val cta: CtaComponent? = null,
    val height: Int? = null
) {
    /**
     * Shorter form that leaves text null and fixes height at 32.
     */
    constructor(
        title: TitleComponent?,
        bgColor: ColorComponent?,
        border: BorderComponent?,
        icon: IconComponent?,
        cta: CtaComponent?
    ) : this(title, null, bgColor, border, icon, cta, 32)
}
