package app.widgets

import androidx.compose.runtime.Composable

/** Draws a widget's [payload] with [content]; its callers hand impression and dismiss handlers. */
@Composable
fun <T> WidgetContainer(
    payload: T,
    onImpression: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    content(payload)
}
