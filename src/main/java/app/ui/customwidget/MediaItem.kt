/*
 * Holds one serializable media entry: its source, size, style, colors, optional deeplink and
 * label, and extra string event parameters.
 */
package app.ui.customwidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so the input may leave out any key; MediaPagerItem
 * picks one of these for each page.
 */
@Serializable
@SerialName("com.fennevia.common.components.widgets.MediaItem")
data class MediaItem(
    @SerialName("type") val type:String?=null,
    @SerialName("url") val url:String?=null,
    @SerialName("style") val style:String?=null,
    @SerialName("height") val height:Int?=null,
    @SerialName("width") val width:Int?=null,
    @SerialName("deeplink") val deeplink: String?=null,
    @SerialName("label") val label: String?=null,
    @SerialName("bg_color") val bgColor: String?=null,
    @SerialName("corner_radius") val cornerRadius:Int?=null,
    @SerialName("event_params") val eventParams: Map<String, String>?=null
)
