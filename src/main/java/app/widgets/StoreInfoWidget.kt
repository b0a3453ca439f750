/*
 * Describes a store card with title, location, date, rating, description, read-more and read-less
 * labels and an optional process CTA, decoded under the serial name "store_info". The id, width,
 * event parameters, margin, visibility and gutter fields override BaseWidget. Rendering hands the
 * widget to StoreInfoItem along with a callback that reports a pressed CTA to onAction together
 * with this widget.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.components.MediaTagComponent
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title has no default, so input must supply it. Any other key that is absent takes the
 * default shown.
 */
@Serializable
@SerialName("store_info")
data class StoreInfoWidget(
    val title: String,
    val location: String? = null,
    val date: String? = null,
    @SerialName("date_icon_url") val dateIconUrl: String? = null,
    @SerialName("location_icon_url") val locationIconUrl: String? = null,
    @SerialName("description_tag") val descriptionTag: MediaTagComponent? = null,
    val rating: String? = null,
    @SerialName("offerings_count") val offeringsCount: String? = null,
    val description: String? = null,
    @SerialName("read_more_label") val readMoreLabel: String = "Read more",
    @SerialName("read_less_label") val readLessLabel: String = "Read less",
    @SerialName("process_cta") val processCta: CtaComponent? = null,
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false
) : BaseWidget() {
    /**
     * Gives no separate storage. It returns eventParams under another name.
     */
    val attributes: Map<String, String>?
        get() = eventParams
    /**
     * Simply mirrors visible, so it is true whenever the widget is visible.
     */
    val isExpanded: Boolean
        get() = visible

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        otherVideoPlayer: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        // Ties the item's CTA clicks to this widget
        val onProcessCta: (CtaComponent) -> Unit = remember(onAction, this) { { cta -> onAction?.invoke(cta, this) } }
        // When onAction is null, CTA clicks from the item are silently dropped.
        StoreInfoItem(widget = this, modifier = modifier, onCtaClick = onProcessCta)
    }

    /**
     * Returns this same instance when visible, not a copy, and null when hidden.
     */
    override fun copyElement(): BaseWidget? {
        return if (visible) this else null
    }
}
