/*
 * Deserializes a status post as a widget: the "status_post" serial name and the snake_case names
 * below fix its JSON shape, and most fields have defaults, so only bg_image is required.
 * copyElement returns the widget itself or null. renderContent reads the injected helpers, the
 * share string and the current profile, then hands StatusCard this widget along with edit, share
 * and save callbacks.
 */
package app.status

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import app.dorretro.DorreTroController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        // isBlank counts empty and whitespace-only URLs alike, so a visible widget whose URL is "
        // " still returns null.
        if (visible && !bgImage.url.isBlank()) {
            // Returns this same instance, not a copy made with copy().
            return this
        }
        return null
    }

    /**
     * Shown outside the status screen (in a widget list): the status card (as the first commit's render draws
     * it), sharing the image with its share text or the app's; editing goes through the list's CTA callback with
     * this widget.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val context = LocalContext.current
        val shareManager = koinInject<ShareHelper>()
        val dorreTroController = koinInject<DorreTroController>()
        // The package id is the format argument. The result is only used as the fallback share
        // message when shareText is null or blank.
        val shareMessage = stringResource(Res.string.status_share_text, "com.example.app")
        // The flow's current value must be null or a Profile: the as Profile? cast accepts null
        // but throws ClassCastException for any other type.
        val profile = DownloadStateHolder.errorFlow.collectAsState().value as Profile?
        val playbackState = rememberPlaybackState()
        Box(modifier) {
            // Arguments are positional. The fourth is null, and the edit callback forwards a null
            // CTA plus this widget, doing nothing when onCtaClick is null.
            StatusCard(
                this@StatusWidget,
                playbackState,
                profile,
                null,
                { onCtaClick?.invoke(null, this@StatusWidget) },
                { _, onStarted ->
                    onStarted()
                    // For example, shareText "  " fails takeIf and becomes null, so the elvis
                    // picks shareMessage; "Hi" is sent as is.
                    shareManager.shareImage(bgImage.url, shareText?.takeIf { it.isNotBlank() } ?: shareMessage, dorreTroController)
                    true
                },
                { bitmap -> withContext(Dispatchers.IO) { saveToGallery(context, bitmap.asAndroidBitmap()) } }
            )
        }
    }
}
