package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ob0.a_2
import wj.t1_2

// Renders the node's content, passing the selection switch along
@Composable
fun renderContent(
    content: String,
    node: a_2,
    style: TextStyle,
) {
    // selectionSwitch is passed through as the composable slot.
    t1_2.c(content, node, style, selectionSwitch)
}
