/*
 * Holds one quick action as decoded data: title, analytics name, image and call to action, each
 * null when its key is missing.
 */
package app.lanvomex.model

import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuickActionItem(
    val title: TitleComponent? = null,
    @SerialName("analytics_name")
    val analyticsName: String? = null,
    val image: MediaComponent? = null,
    val cta: CtaComponent? = null
) {
    companion object
}
