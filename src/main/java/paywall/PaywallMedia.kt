/*
 * Renders a paywall media widget as a column: a status tag, then the media, then an optional
 * footer. Media whose URL ends in a known video extension is played through a remembered
 * VideoPlayer, which launched effects keep in step with the screen's lifecycle, the widget's flags
 * and a local mute state. Any other media draws itself through renderContent. The footer is built
 * from its optional background colour, height and inset, each applied only when set.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics8.PlayerComposables
import app.analytics8.VideoPlayer
import app.player2.ExoPlayerController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import kotlinx.coroutines.CoroutineScope
import app.components.TagView
import app.components.resolveColor
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import paywall.model.GenericMediaWidgetV0

/**
 * These are compared against the lowercased text after the URL's last dot.
 */
private val videoExtensions = listOf("video", "mp4", "webm", "mov", "avi", "mkv", "m3u8")

/**
 * The paywall's media block: the status tag, the media (a video plays with the widget's autoplay,
 * loop, mute and control flags; anything else draws as its MediaComponent) and the footer text.
 */
@Composable
fun mediaWidget(
    widget: GenericMediaWidgetV0,
    modifier: Modifier,
    onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
) {
    val media = widget.media
    Column(modifier.fillMaxWidth().testTag("paywall_media_widget")) {
        TagView(tag = widget.statusTag)
        if (media != null) {
            // A null, zero or negative ratio gives a plain full-width block with no fixed height.
            val mediaModifier = widget.aspectRatio?.takeIf { it > 0f }
                ?.let { Modifier.fillMaxWidth().aspectRatio(it) } ?: Modifier.fillMaxWidth()
            // Query and fragment are cut off before the extension is taken. For example,
            // "a/clip.MP4?t=1#x" gives "a/clip.MP4", then "MP4", then "mp4". A URL with no dot
            // gives "".
            val ext = media.url.substringBefore('?').substringBefore('#').substringAfterLast('.', "").lowercase()
            if (ext in videoExtensions) {
                val context = LocalContext.current
                // remember has no key, so one player serves the widget for as long as this branch
                // stays composed. The DisposableEffect below releases it when the branch leaves
                // composition.
                val player = remember { VideoPlayer(context, false) }
                DisposableEffect(player) { onDispose { player.release() } }
                // The initial value comes from widget.muted, but it is remembered without a key,
                // so a later change to widget.muted does not reset the user's toggle.
                var muted by remember { mutableStateOf(widget.muted) }
                // Restarts on each toggle and sets the volume to 0 when muted and to 1 otherwise.
                LaunchedEffect(player, muted) { player.setVolume(if (muted) 0f else 1f) }
                // The video plays only while its screen shows: PauseResumeJob pauses it once the
                // screen is left (or autoplay is off). No file gives its state input (false releases
                // the player while shown), so it stays true.
                val controller = remember(player) { ExoPlayerController(player.player) }
                val kept = remember { mutableStateOf(true) }
                // True only while the lifecycle is at least RESUMED. Pausing or stopping the
                // screen flips it and restarts the pause/resume effect keyed on it.
                val visible = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
                    .isAtLeast(Lifecycle.State.RESUMED)
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(
                    widget.autoplay, visible,
                    block = PauseResumeJob(widget.autoplay, visible, controller, kept, null) as suspend CoroutineScope.() -> Unit,
                )
                // The widget's volume (0 when muted) and, through setMuted, its loop flag, applied to
                // the player by VolumeUpdateJob's two kinds.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(controller, widget.muted, block = VolumeUpdateJob(controller, widget, null, 0) as suspend CoroutineScope.() -> Unit)
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(controller, widget.loop, block = VolumeUpdateJob(controller, widget, null, 1) as suspend CoroutineScope.() -> Unit)
                Box(mediaModifier) {
                    // The fourth argument is true when any of the play/pause, seekbar or
                    // skip-control flags is set.
                    PlayerComposables.PlayerContent(
                        Modifier.fillMaxWidth(),
                        media.url,
                        widget.autoplay,
                        widget.showPlayPause || widget.showSeekbar || widget.showSkipControls,
                        player,
                        widget.loop,
                    )
                    // Tapping flips the local muted state, and the volume effect above then
                    // applies it to the player.
                    if (widget.showMuteToggle) {
                        Text(
                            text = if (muted) "\uD83D\uDD07" else "\uD83D\uDD0A",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(8.dp)
                                .testTag("paywall_media_mute_toggle")
                                .clickable { muted = !muted },
                        )
                    }
                }
            } else {
                // Non-video media draws itself, and onAction is passed through for its actions.
                media.renderContent(mediaModifier, null, null, onAction)
            }
        }
        val footer = widget.footer
        val footerText = footer?.text?.text
        // The footer needs both a footer and a text string; either one missing draws nothing.
        if (footer != null && footerText != null) {
            val inset = footer.inset
            var footerModifier = Modifier
                .fillMaxWidth()
                .background(resolveColor(Color.Transparent, footer.backgroundColor))
            // Without a height the footer takes the height of its text.
            footer.height?.let { footerModifier = footerModifier.height(it.dp) }
            // The padding comes after the background and the height, so the inset is laid out
            // inside the coloured area and inside any fixed height.
            if (inset != null) {
                footerModifier = footerModifier.padding(
                    start = inset.leading.dp, top = inset.top.dp, end = inset.trailing.dp, bottom = inset.bottom.dp
                )
            }
            Text(
                text = footerText,
                modifier = footerModifier.testTag("paywall_media_footer"),
                color = resolveColor(Color.Unspecified, footer.text?.fgColor),
            )
        }
    }
}
