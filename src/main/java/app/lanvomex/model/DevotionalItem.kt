package app.lanvomex.model

import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Serialized through DevotionalItemSerializer, whose element indices follow this declaration
 * order.
 */
@Serializable(with = DevotionalItemSerializer::class)
data class DevotionalItem(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val cta: CtaComponent? = null
)
