package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.components.MediaTagComponent
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

/**
 * title has no default, so input without it fails to decode. Every other field may be omitted.
 */
@Serializable
data class StoreInfoWidget(
    val title: String,
    val location: String? = null,
    val date: String? = null,
    val dateIconUrl: String? = null,
    val locationIconUrl: String? = null,
    val descriptionTag: MediaTagComponent? = null,
    val rating: String? = null,
    val offeringsCount: String? = null,
    val description: String? = null,
    val readMoreLabel: String = "Read more",
    val readLessLabel: String = "Read less",
    val processCta: CtaComponent? = null,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {
    /**
     * These overrides expose eventParams and visible under the base type's names.
     */
    val attributes: Map<String, String>?
        get() = eventParams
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
        val onProcessCta = remember(onAction, this) { { cta: CtaComponent -> onAction?.invoke(cta, this) } }
        StoreInfoItem(data = this, modifier = modifier, processCta = onProcessCta)
    }

    /**
     * A hidden widget yields null. A visible one returns this same instance, not a copy.
     */
    override fun copyElement(): BaseWidget? {
        return if (visible) this else null
    }
}
