/*
 * Holds a serializable description of a media widget: an optional type, item list and border, plus
 * settings for indicators and auto-scroll.
 */
package app.ui.customwidget

import app.components.BorderComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take these defaults, so indicators show, auto-scroll is off and the
 * interval is 5_000.
 */
@Serializable
@SerialName("com.fennevia.common.components.widgets.MediaContainer")
data class MediaContainer(
    @SerialName("type") val type:String?=null,
    @SerialName("items") val items:List<MediaItem>?=null,
    @SerialName("border") val border:BorderComponent?=null,
    @SerialName("show_indicators") val showIndicators: Boolean=true,
    @SerialName("auto_scroll") val autoScroll:Boolean=false,
    @SerialName("auto_scroll_interval") val autoScrollInterval:Long=5_000L
)
