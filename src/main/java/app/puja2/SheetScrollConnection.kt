package app.puja2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Joins a puja sheet's list to its bottom sheet: scroll the list leaves over goes to the sheet
 * (dragging it down to close) only for a drag while the list is at its top, and leftover fling only
 * at the top; otherwise this takes the leftover, so the sheet stays put while the list scrolls.
 */
class SheetScrollConnection(private val listState: LazyListState) : NestedScrollConnection {

    private val atTop: Boolean
        get() = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (atTop && source == NestedScrollSource.UserInput) Offset.Zero else Offset(0f, available.y)

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        if (atTop) Velocity.Zero else Velocity(0f, available.y)
}
