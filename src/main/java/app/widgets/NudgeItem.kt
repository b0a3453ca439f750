/*
 * Decodes one nudge entry: storeTitle must be present, while the image URL and cta default to
 * null.
 */
package app.widgets

import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NudgeItem(
    @SerialName("store_image_url") val storeImageUrl: String? = null,
    @SerialName("store_title") val storeTitle: String,
    val cta: CtaComponent? = null,
)
