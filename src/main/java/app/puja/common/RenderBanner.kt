package app.puja.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.TextComponent
import text.StyledText

/** A one-line title from the backend's text component (the live header's); nothing without one. */
@Composable
fun renderBanner(text: TextComponent?, modifier: Modifier = Modifier) {
    if (text != null) StyledText(modifier, text, 1)
}
