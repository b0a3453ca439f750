package app.lorsanix.detail

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density

/**
 * Supplies the vertical offset for the chips overlay, read at layout time so scrolling does not
 * recompose.
 */
internal class FilterChipsLambda(val state: FilterChipsState) : (Density) -> IntOffset {
    /**
     * Follows the list's "header" item while it is visible; once it has scrolled away,
     * shifts the content up by its measured height.
     */
    override fun invoke(density: Density): IntOffset {
        val height = state.heightState
        val visibleItems = state.listState.layoutInfo.visibleItemsInfo
        val headerItem = visibleItems.firstOrNull { it.key == "header" }
        val headerOffset = when {
            headerItem != null -> headerItem.offset
            // Before the first size report height is 0, so nothing shifts; with an empty list the
            // offset also stays 0.
            visibleItems.isNotEmpty() && height.intValue != 0 -> -height.intValue
            else -> 0
        }
        return IntOffset(0, headerOffset)
    }
}
