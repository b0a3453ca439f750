package rive

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/*
 * The design kit's Rive wrapper. Rive's renderer (app.rive:rive-android, a native library) is not
 * served to this build, so no .riv file can be drawn here: a player takes its place in the layout
 * and reports "not loaded" through loadState, so callers keep showing their fallback.
 */

/** How an animation is fitted into its box (the Rive runtime's Fit values the app uses). */
enum class RiveFit {
    FILL,
    CONTAIN,
    COVER,
    FIT_WIDTH,
    FIT_HEIGHT,
    NONE,
}

/** Holds which file a player shows; created by [rememberRiveController] or by the caller. */
class RiveController(val autoplay: Boolean) {
    /** The url of the file last asked for; null before the first load and after release. */
    val url: MutableState<String?> = mutableStateOf(null)

    /** True once the file is ready to draw; stays false while no renderer is available. */
    val isLoaded: MutableState<Boolean> = mutableStateOf(false)

    fun load(url: String) {
        this.url.value = url
        isLoaded.value = false
    }

    fun release() {
        url.value = null
        isLoaded.value = false
    }
}

@Composable
fun rememberRiveController(autoplay: Boolean): RiveController = remember { RiveController(autoplay) }

/**
 * Plays the Rive file at [url] through [controller]; [loadState] mirrors whether the file is shown.
 */
@Composable
fun RivePlayer(
    modifier: Modifier,
    url: String,
    autoplay: Boolean,
    interactive: Boolean,
    controller: RiveController,
    loop: Boolean,
    fit: RiveFit = RiveFit.CONTAIN,
    loadState: MutableState<Boolean>? = null,
) {
    LaunchedEffect(controller, url) {
        if (controller.url.value != url) controller.load(url)
    }
    SideEffect { loadState?.value = controller.isLoaded.value }
    Box(modifier.testTag("rive_player"))
}

/** A Rive animation from [url], fitted by [fit], started at once when [autoplay]. */
@Composable
fun RiveAnimation(
    modifier: Modifier,
    url: String,
    fit: RiveFit,
    autoplay: Boolean,
) {
    val controller = rememberRiveController(autoplay)
    RivePlayer(modifier, url, autoplay, false, controller, true, fit)
}

/** A Rive animation from the file's [bytes] (e.g. a bundled .riv), fitted by [fit], started at once when [autoplay]. */
@Composable
fun RiveAnimation(
    modifier: Modifier,
    bytes: ByteArray,
    fit: RiveFit,
    autoplay: Boolean,
) {
    // No renderer is available to draw the file, so only its box takes part in the layout.
    Box(modifier.testTag("rive_player"))
}
