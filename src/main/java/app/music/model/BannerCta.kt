/*
 * Banner call-to-action model whose two string fields default to empty when absent.
 */
package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BannerCta(
    @SerialName("action_type") val actionType: String = "",
    val deeplink: String = ""
)
