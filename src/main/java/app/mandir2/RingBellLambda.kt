package app.mandir2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager to [page] with the default animation.
 */
class RingBellLambda(val pagerState: PagerState, val page: Int) {
    /**
     * The scope is not used here; the scroll suspends in the caller's coroutine until the page is
     * reached.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
