/*
 * Serializable music category entry. The JSON key icon_url maps to iconUrl, and both the icon and
 * the CTA default to null.
 */
package app.dispatch6

import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicCategoryItem(
    val type: String,
    val name: String,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val cta: CtaComponent? = null
)
