package puja.model

import app.components2.CtaComponent
import kotlinx.serialization.Serializable

/** One chip of the filter bar: whether it is the selected one, and the CTA whose query it applies. */
@Serializable
data class FilterBarPayloadItem(
    val selected: Boolean = false,
    val cta: CtaComponent? = null,
)
