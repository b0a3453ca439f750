package app.status

import analytics4.AnalyticsTracker
import analytics2.ScreenTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer as SplitFlow
import app.strings.Res
import app.strings.status_share_text
import app.ui6.DownloadStateHolder
import app.ui6.Profile
import app.ui6.ShareHelper
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ui.rememberPlaybackState

@Serializable
@SerialName("status_post")
data class StatusWidget(
    @SerialName("bg_image") val bgImage: BannerItem,
    val quote: String? = null,
    @SerialName("view_count") val viewCount: String? = null,
    @SerialName("share_count") val shareCount: String? = null,
    @SerialName("share_text") val shareText: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false
) : BaseWidget() {

    // Only rendered when visible and the background image has a URL
    override fun copyElement(): BaseWidget? {
        // A blank image URL counts the same as a missing one, so the widget is dropped entirely.
        if (visible && !bgImage.url.isBlank()) {
            return this
        }
        return null
    }

    /**
     * Shown outside the status screen (in a widget list): the same status card, sharing with the
     * app's share text; editing goes through the list's CTA callback with this widget.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val shareManager = koinInject<ShareHelper>()
        val tracker = koinInject<AnalyticsTracker>()
        val screenTracker = remember(tracker) { ScreenTracker(tracker, "") }
        val shareText = stringResource(Res.string.status_share_text, "com.example.app")
        val profile = DownloadStateHolder.errorFlow.collectAsState().value as Profile?
        val playbackState = rememberPlaybackState()
        Box(modifier) {
            StatusPage(
                this@StatusWidget,
                true,
                playbackState,
                shareManager,
                shareText,
                screenTracker,
                "",
                !profile?.fullName.isNullOrBlank(),
                !profile?.imageUrl.isNullOrBlank(),
                profile,
                {},
                { onCtaClick?.invoke(null, this@StatusWidget) }
            )
        }
    }
}
