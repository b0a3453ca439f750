package media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import paywall.model.GenericMediaWidgetV0
import renderer.RenderWidget

/**
 * A featured stores card page's media: the widget's own media renderer, a tap reported by [onClick].
 * That renderer reports no video length, so once the page is current its card is told the media is
 * ready and the progress runs for the configured time ([cachedDurationMillis], [onVideoDuration] and
 * [onDurationResolved] stay for a renderer that does).
 */
@Composable
fun GenericMediaWidget(
    widget: GenericMediaWidgetV0,
    modifier: Modifier,
    onAction: (Any?, Any?) -> Unit,
    onVideoDuration: (Long) -> Unit,
    onPlaybackChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    isActive: Boolean,
    cachedDurationMillis: Long?,
    onDurationResolved: (Long) -> Unit,
) {
    LaunchedEffect(isActive) {
        if (isActive) onPlaybackChange(false)
    }
    Box(modifier = modifier.clickable { onClick() }) {
        RenderWidget(Modifier, null, null, onAction, widget)
    }
}
