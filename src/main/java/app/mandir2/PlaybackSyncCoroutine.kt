package app.mandir2

import kotlinx.coroutines.CoroutineScope

/**
 * Moves the list so its position follows the pager; kind picks where the page index comes from.
 */
class PlaybackSyncCoroutine(
    val kind: Int,
    val pagerState: w1.b_2,
    val listState: t1.w_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                // The list is moved for every valid page, including page 0.
                if (pagerState.q() >= 0) {
                    listState.f(pagerState.q(), 0)
                }
            }
            else -> {
                // Page index read directly from the pager's scroll position state.
                val currentPage = (pagerState.d.c as r2.f1_2).h()
                // The list is moved to the page index with a zero offset.
                listState.f(currentPage, 0)
            }
        }
    }
}
