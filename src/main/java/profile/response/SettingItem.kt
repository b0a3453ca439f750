/*
 * Internal serializable setting row: a required title plus optional icon, type and MenuCta action.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SettingItem(
    val title: String,
    @SerialName("icon_url") val iconUrl: String? = null,
    val type: String? = null,
    val cta: MenuCta? = null
)
