package app.widgets

import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

/**
 * storeTitle has no default, so input that omits it fails to deserialize.
 */
@Serializable
data class NudgeItem(
    val storeImageUrl: String? = null,
    val storeTitle: String,
    val cta: CtaComponent? = null,
)
