package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any subset of keys decodes; the empty companion is a place for
 * extensions.
 */
@Serializable
data class ShareButtonPayload(
    val title: TitleComponent? = null,
    val cta: CtaComponent? = null,
    val bgColor: ColorComponent? = null,
    val borderColor: ColorComponent? = null
) {
    companion object
}
