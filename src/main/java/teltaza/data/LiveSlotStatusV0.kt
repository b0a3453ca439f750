/*
 * Serializable live-slot status whose icon, time range and message all default to null when
 * absent.
 */
package teltaza.data

import app.navigation2.MediaComponent as BannerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSlotStatusV0(
    val icon: BannerItem? = null,
    @SerialName("time_range") val timeRange: app.navigation2.TextComponent? = null,
    val message: app.navigation2.TextComponent? = null,
)
