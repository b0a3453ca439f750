package app.reels.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.reels.ReelTextTheme

/** [text] in the reel theme's [textTheme] (its style, colour and lines win), else in body style, [color], [maxLines]. */
@Composable
fun ThemedText(text: String, textTheme: ReelTextTheme?, onTextLayout: (TextLayoutResult) -> Unit, color: Color, maxLines: Int) {
    renderReelText(text, textTheme, { it.bodyMedium }, color, maxLines)
}
