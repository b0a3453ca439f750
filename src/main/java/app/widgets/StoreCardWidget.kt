package app.widgets

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import app.navigation2.BaseWidget
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.components.MediaTagComponent
import app.state.WidgetState
import com.bumptech.glide.c_2

/**
 * Serialized fields with defaults may be absent from input, but storeId and title are required.
 * Defaults apply a 16 top margin and full width (100).
 */
@Serializable
data class StoreCardWidget(
    val storeId: String,
    val image: BannerItem? = null,
    val statusTag: MediaTagComponent? = null,
    val descriptionTag: MediaTagComponent? = null,
    val title: String,
    val date: String? = null,
    val dateIconUrl: String? = null,
    val location: String? = null,
    val locationIconUrl: String? = null,
    val description: String? = null,
    val cta: CtaComponent? = null,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 16,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = true
) : BaseWidget() {

    // Hidden widgets yield null.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    /**
     * The two player-state arguments are accepted for the shared signature but never read here.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        selectedVideoVisibleState: VideoPlayer?,
        videoPlayerMappedToWidgetIndex: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The first callback reports this widget with a null payload. The second passes cta, which
        // may itself be null. A null onAction makes both callbacks no-ops.
        c_2.j(
            this,
            modifier,
            { onAction?.invoke(null, this) },
            { onAction?.invoke(cta, this) }
        )
    }
}
