/*
 * Installs the filter row's pointer handling, passing each gesture to filterSwipe and keeping the
 * distance it returns. Because the total is a local variable, it starts again at zero whenever
 * this pointer input block is restarted.
 */
package app.ui3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.flow4.BottomSheetTracker
import app.music.model.GodPlaylist

internal class FilterSwipeHandler(
    private val filters: List<GodPlaylist>,
    private val analytics: BottomSheetTracker,
    private val selectedFilter: String?,
    private val swipeCount: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Kept across all gestures handled by this invocation
        var totalSwipeDistance = 0f
        awaitEachGesture {
            totalSwipeDistance = filterSwipe(filters, analytics, selectedFilter, swipeCount, totalSwipeDistance)
        }
    }
}
