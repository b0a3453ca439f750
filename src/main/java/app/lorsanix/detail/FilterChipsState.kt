/*
 * Bundles a lazy list's scroll state with the chips' measured height and the expanded and dragging
 * flags. offsetModifier stores each new measured height, then offsets the content through
 * FilterChipsLambda, which reads that height and the list's visible items.
 */
package app.lorsanix.detail

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

class FilterChipsState(val listState: LazyListState, height: Int, expanded: Boolean) {
    val heightState = mutableIntStateOf(height)
    val isExpandedState = mutableStateOf(expanded)
    val isDraggingState = mutableStateOf(false)
    val offsetModifier = Modifier
        .onSizeChanged { size -> heightState.intValue = size.height }
        .offset(
            FilterChipsLambda(state = this)
        )
}
