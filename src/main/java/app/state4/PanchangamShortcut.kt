/*
 * Serializable shortcut with an icon URL read from key icon_url, a label and an optional CTA.
 */
package app.state4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent

@Serializable
data class PanchangamShortcut(
    @SerialName("icon_url") val iconUrl: String,
    val label: String,
    val cta: CtaComponent? = null,
)
