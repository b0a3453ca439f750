package app.ralmeto.model

import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Decoding goes through LanvomexImportantButtonSerializer, which passes a seen mask; bit 0 is
 * title, bit 1 is cta.
 */
@Serializable
data class LanvomexImportantButton(
    val title: TitleComponent? = null,
    val cta: CtaComponent? = null
) {
    // A field whose bit is clear in seen was absent from the input and takes its default
    constructor(seen: Int, title: TitleComponent?, cta: CtaComponent?) : this(
        if ((seen and 0x1) == 0) null else title,
        if ((seen and 0x2) == 0) null else cta
    )

    companion object
}
