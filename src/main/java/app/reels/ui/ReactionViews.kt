/*
 * Plays a reaction's Rive animation from bytes already held in the shared cache, and draws nothing
 * until that cache has an entry for the reaction's file.
 */
package app.reels.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reels3.ReelsReaction
import app.components.RiveAnimation
import app.components.SparkleFit

val width = 249.6.dp
val height = 462.dp

val reactionHeight = 398.4.dp

// Loaded Rive file bytes, keyed by the reaction's Rive file
val riveFileCache = LinkedHashMap<Any, ByteArray>()

@Composable
fun playReaction(
    reaction: ReelsReaction,
    onFinished: () -> Unit,
    modifier: Modifier
) {
    // The animation callback is created once, so reading through rememberUpdatedState makes it
    // call the latest onFinished after recomposition.
    val currentOnFinished by rememberUpdatedState(onFinished)
    // Keyed on reaction, so switching reactions resets the state to the new file's cached bytes.
    var fileBytes by remember(reaction) {
        mutableStateOf(riveFileCache[reaction.riveFile])
    }

    // Re-reads the cache once per reaction after composition; later additions to the plain map are
    // not observed.
    LaunchedEffect(reaction) {
        fileBytes = riveFileCache[reaction.riveFile]
    }

    // Leaves the slot empty while no bytes are cached.
    val bytes = fileBytes ?: return

    RiveAnimation(
        modifier = modifier.size(width, height),
        resource = bytes,
        fit = SparkleFit.CONTAIN,
        autoLoop = null,
        artboardName = null,
        stateMachineName = null,
        animationName = null,
        autoBind = false,
        tag = null,
        label = null,
        onLoaded = null,
        onPlaying = { currentOnFinished() },
        onError = {}
    )
}
