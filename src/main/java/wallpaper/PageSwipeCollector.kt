/*
 * Turns scroll positions into swipe analytics by snapping the share of the list scrolled to a
 * PAGE_SIZES milestone. lastCount, from the caller, holds the previous total. targetState holds
 * the milestone last reported, and each milestone crossed since then is tracked once, in swipe
 * order.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import app.analytics5.FilterEventLambda
import app.analytics5.PageSizes
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class PageSwipeCollector(
	private val lastCount: Ref.IntRef,
	private val pagerState: MutableIntState,
	private val targetState: MutableIntState,
	private val analytics: AnalyticsTracker,
	private val categoryState: MutableState<String>,
) : FlowCollector<Pair<Int?, Int>> {
    override suspend fun emit(value: Pair<Int?, Int>) {
		// Despite the names, PageSwipeObserver pairs these as the last visible index and then the
		// total item count.
		val (itemCount, pageIndex) = value
		if (itemCount != null && pageIndex > 0) {
			// Example: last visible index 19 of 40 items gives (19 + 1) * 100 / 40 = 50, and the
			// milestone is the last PAGE_SIZES entry at or below 50.
			val percentage = (itemCount + 1) * 100 / pageIndex
			val milestone = PageSizes.PAGE_SIZES.lastOrNull { it <= percentage } ?: 0
			// A changed total, including the first emission against the -1 baseline, only
			// re-baselines targetState, so more items loading is not counted as a swipe.
			val resetBaseline = pageIndex != lastCount.element
			lastCount.element = pageIndex
			// lastCount is already updated here, so emissions while pagerState is zero still move
			// the baseline.
			if (pagerState.intValue == 0) return
			if (resetBaseline) { targetState.intValue = milestone; return }
			if (milestone == targetState.intValue) return
			val direction = if (milestone > targetState.intValue) "up" else "down"
			val previous = targetState.intValue
			// Every milestone passed since the last reported one, in swipe order.
			val crossed = if (milestone > previous) PageSizes.PAGE_SIZES.filter { it in (previous + 1)..milestone }
			else PageSizes.PAGE_SIZES.filter { it in milestone..<previous }.asReversed()
			for (size in crossed) analytics.trackScreen(ScreenName.WALLPAPER_L1, Widget.PAGE, Action.SWIPE, FilterEventLambda(analytics, categoryState.value, size, direction, pagerState.intValue))
			targetState.intValue = milestone
		}
	}
}
