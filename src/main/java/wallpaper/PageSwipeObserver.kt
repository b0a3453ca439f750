/*
 * Feeds a LazyListState's position to a PageSwipeCollector through snapshotFlow, which emits only
 * when the pair changes. Each call makes a fresh lastCount of -1, so its first emission only sets
 * a baseline and tracks nothing.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListState

internal class PageSwipeObserver(
	private val listState: LazyListState,
	private val pagerState: MutableIntState,
	private val targetState: MutableIntState,
	private val analytics: AnalyticsTracker,
	private val categoryState: MutableState<String>,
) {
    suspend operator fun invoke() {
		val lastCount = Ref.IntRef()
		lastCount.element = -1
		// Last visible item index paired with the total item count.
		snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to listState.layoutInfo.totalItemsCount }
			.collect(PageSwipeCollector(lastCount, pagerState, targetState, analytics, categoryState))
	}
}
