/*
 * Declares the thali size constant and the ThaliComponent composable. The composable keeps the URL
 * in remembered state and returns early when StringsKt.T holds for it. Otherwise it loads the
 * flame GIF and hands all inputs and local flags to ThaliContent inside a full-width
 * BoxWithConstraints.
 */
package app.mandir2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.text.StringsKt

val ThaliSize: Float = 140f

@Composable
fun ThaliComponent(
    thaliUrl: String,
    visible: Boolean,
    shouldAnimate: Boolean,
    showPrompt: Boolean = false,
    componentId: String?,
    screenWidthDp: Float,
    onPlayClick: (() -> Unit)?,
    onAnimationEnd: (() -> Unit)?,
    onPromptDismissed: (() -> Unit)?
) {
    // Keyed on thaliUrl, so a new URL recreates the state with that value, while recompositions
    // with the same URL keep it.
    val currentUrl = remember(thaliUrl) { mutableStateOf(thaliUrl) }
    // Nothing is composed when the URL check holds.
    if (StringsKt.T(currentUrl.value)) {
        return
    }

    // Starts as null and becomes the GIF bytes, or null again if reading fails; it sits after the
    // early return, so it is not composed when the URL check holds.
    val flameGif = produceState<ByteArray?>(null, loadFlameGif)
    // Both flags start false and survive recomposition, and ThaliContent receives the state
    // objects themselves rather than their current values.
    val promptShown = remember { mutableStateOf(false) }
    val handShown = remember { mutableStateOf(false) }

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The arguments are positional, so their order must match ThaliContent's parameter list
        // exactly.
        ThaliContent(
            shouldAnimate,
            showPrompt,
            screenWidthDp,
            promptShown,
            onPromptDismissed,
            handShown,
            currentUrl,
            componentId,
            onPlayClick,
            visible,
            onAnimationEnd,
            flameGif
        )
    }
}
