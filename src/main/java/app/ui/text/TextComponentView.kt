package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.TextComponent
import text.TextComponentContent

/** A server text [component], drawn as the design kit draws it. */
@Composable
fun TextComponentView(modifier: Modifier = Modifier, component: TextComponent) {
    TextComponentContent(modifier, component)
}
