/*
 * Shows a dimmed full-screen box with a white panel at its bottom that holds the title and a Play
 * action; the box itself is clickable and calls onDismiss.
 */
package musicsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The sheet of the music at [url]: play it ([onPlay] with the url, its title and autoplay), or
 * close ([onDismiss]). A blank url is an error ([onError]).
 */
@Composable
fun MusicSheet(
    url: String,
    title: String?,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
    onPlay: (String, String, Boolean) -> Unit,
    modifier: Modifier?,
    source: String?,
    onShown: (() -> Unit)?,
) {
    // A blank url reports "No music" through onError and draws nothing. The check runs on every
    // recomposition, so onError can be called more than once.
    if (url.isBlank()) {
        onError("No music")
        return
    }
    // The effect is keyed on Unit, so onShown fires once when the sheet enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { onShown?.invoke() }
    Box(Modifier.fillMaxSize().background(Color(0x99000000)).clickable(onClick = onDismiss), Alignment.BottomCenter) {
        Column((modifier ?: Modifier).fillMaxWidth().background(Color.White).padding(24.dp).testTag("music_sheet")) {
            Text(title.orEmpty())
            // Play always passes autoplay as true, and passes an empty title when none was given.
            Text("Play", Modifier.clickable { onPlay(url, title.orEmpty(), true) }.testTag("music_sheet_play"))
        }
    }
}
