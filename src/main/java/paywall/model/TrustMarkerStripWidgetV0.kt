/*
 * Defines a serializable trust-marker strip widget under the serial name trust_marker_strip_v0 and
 * renders it by passing itself to the TrustMarkerStripWidget composable. Its twelve constructor
 * properties, six of them overrides of BaseWidget, are the fields that equals, hashCode and
 * toString each cover in declaration order. The companion array has one slot per property. Only
 * event_params, a string-to-string map, is given a lazily built serializer.
 */
package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.components.MediaComponent
import app.analytics8.VideoPlayer
import paywall.TrustMarkerStripWidget
import app.navigation2.BaseWidget
import app.navigation2.TextComponent

@Serializable
@SerialName("trust_marker_strip_v0")
class TrustMarkerStripWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    val height: Int? = null,
    @SerialName("has_bg") val hasBg: Boolean = false,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    @SerialName("media_position") val mediaPosition: String = "leading",
    val media: MediaComponent? = null,
    val title: TextComponent? = null
) : BaseWidget() {
    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(12).also {
            it[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) }
        }
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        secondVideoPlayer: VideoPlayer?,
        bottomBar: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Only the modifier is passed on; the video players and bottomBar arguments are not used
        // by this widget.
        TrustMarkerStripWidget(
            widget = this,
            modifier = modifier
        )
    }

    // The widget only stands for itself while it is visible.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    /**
     * Two strips are equal only when all twelve properties match, with media and title compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustMarkerStripWidgetV0) return false

        if (id != other.id) return false
        if (eventParams != other.eventParams) return false
        if (visible != other.visible) return false
        if (widthPercent != other.widthPercent) return false
        if (hasGutter != other.hasGutter) return false
        if (topMargin != other.topMargin) return false
        if (height != other.height) return false
        if (hasBg != other.hasBg) return false
        if (bgColor != other.bgColor) return false
        if (mediaPosition != other.mediaPosition) return false
        if (media != other.media) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with Int overflow wrapping;
        // null fields count as 0, so a null height and a height of 0 hash alike while equals still
        // tells them apart.
        var result = id?.hashCode() ?: 0
        result = (31 * result) + (eventParams?.hashCode() ?: 0)
        result = (31 * result) + visible.hashCode()
        result = (31 * result) + widthPercent
        result = (31 * result) + hasGutter.hashCode()
        result = (31 * result) + topMargin
        result = (31 * result) + (height ?: 0)
        result = (31 * result) + hasBg.hashCode()
        result = (31 * result) + (bgColor?.hashCode() ?: 0)
        result = (31 * result) + mediaPosition.hashCode()
        result = (31 * result) + (media?.hashCode() ?: 0)
        result = (31 * result) + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every property is listed by its Kotlin name, not its serial name.
        return "TrustMarkerStripWidgetV0(id=$id, eventParams=$eventParams, visible=$visible, widthPercent=$widthPercent, hasGutter=$hasGutter, topMargin=$topMargin, height=$height, hasBg=$hasBg, bgColor=$bgColor, mediaPosition=$mediaPosition, media=$media, title=$title)"
    }
}
