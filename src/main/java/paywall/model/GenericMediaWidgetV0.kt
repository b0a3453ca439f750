/*
 * Describes a media widget serialized under the type name generic_media_widget_v0, with layout,
 * playback and control flags, an optional status tag and an optional footer. It extends BaseWidget
 * and overrides the shared id, visibility and sizing properties. It hands rendering to
 * mediaWidget, and it drops itself from copies when hidden.
 */
package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.components.MediaTagComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import paywall.mediaWidget
import paywall.model.MediaFooterComponent as Footer

/**
 * Every property has a default, so input may omit any key; for example, an object with only a
 * media entry gets width 100 percent, a top margin of 24, and autoplay, loop and muted all true.
 */
@Serializable
@SerialName("generic_media_widget_v0")
data class GenericMediaWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 24,
    val position: Int = 0,
    val layout: String? = null,
    val media: BannerItem? = null,
    @SerialName("aspect_ratio") val aspectRatio: Float? = null,
    val autoplay: Boolean = true,
    val loop: Boolean = true,
    val muted: Boolean = true,
    @SerialName("show_mute_toggle") val showMuteToggle: Boolean = false,
    @SerialName("show_play_pause") val showPlayPause: Boolean = false,
    @SerialName("show_seekbar") val showSeekbar: Boolean = false,
    @SerialName("seekbar_draggable") val seekbarDraggable: Boolean = false,
    @SerialName("show_skip_controls") val showSkipControls: Boolean = false,
    @SerialName("status_tag") val statusTag: MediaTagComponent? = null,
    val footer: Footer? = null,
) : BaseWidget() {

    // Preset for the membership retention video in portrait layout
    constructor(media: BannerItem?) : this(
        id = "membership_retention_video",
        eventParams = null,
        visible = true,
        widthPercent = 100,
        hasGutter = false,
        topMargin = 0,
        position = 0,
        layout = "portrait",
        media = media,
        aspectRatio = null,
        autoplay = true,
        loop = false,
        muted = false,
        showMuteToggle = false,
        showPlayPause = true,
        showSeekbar = true,
        seekbarDraggable = false,
        showSkipControls = false,
        statusTag = null,
        footer = null,
    )

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        fallbackPlayer: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // mediaWidget receives this whole instance, so any field it needs is read from the widget
        // rather than passed separately.
        mediaWidget(widget = this, modifier = modifier,
            onAction = onAction)
    }

    /**
     * When visible is true this returns the same instance, not a new object; when visible is false
     * it returns null, so a hidden widget yields no copy.
     */
    override fun copyElement(): BaseWidget? {
        return if (visible) {
            this
        } else {
            null
        }
    }
}
