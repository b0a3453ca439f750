package app.text

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

/** One line of [text] that scrolls sideways when it is wider than its place. */
@Composable
fun MarqueeText(text: String, onTextLayout: (TextLayoutResult) -> Unit, color: Color) {
    Text(text = text, color = color, maxLines = 1, onTextLayout = onTextLayout, modifier = Modifier.basicMarquee())
}
