/*
 * Serializable item whose name is required; media, date and temple_name are optional and default
 * to null.
 */
package teltaza.data

import app.navigation2.MediaComponent as BannerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SkuItem(
    val media: BannerItem? = null,
    val name: String,
    val date: String? = null,
    @SerialName("temple_name") val templeName: String? = null
)
