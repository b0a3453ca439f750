package ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * A header drawn over a list that fades in as the list scrolls: [progress] goes from 0 (list at
 * its top) to 1 (scrolled by the header's fade distance or more); [isCollapsed] once it is 1.
 */
class CollapsingHeaderState(val progress: State<Float>) {
    val isCollapsed: Boolean
        get() = progress.value >= 1f
}

/**
 * While the list has no content ([hasContent] false) the header stays transparent (progress 0).
 * Any first visible item past the first counts as fully scrolled.
 */
@Composable
fun rememberCollapsingHeaderState(listState: LazyListState, hasContent: Boolean): CollapsingHeaderState {
    val fadeDistancePx = with(LocalDensity.current) { 96.dp.toPx() }
    return remember(listState, hasContent, fadeDistancePx) {
        CollapsingHeaderState(
            derivedStateOf {
                when {
                    !hasContent -> 0f
                    listState.firstVisibleItemIndex > 0 -> 1f
                    else -> (listState.firstVisibleItemScrollOffset / fadeDistancePx).coerceIn(0f, 1f)
                }
            }
        )
    }
}
