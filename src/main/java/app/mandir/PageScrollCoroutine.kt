/*
 * Variants 0 and 1 watch a pager value through snapshotFlow and hand each emission to an
 * IntEqualsPredicate built for page. They differ only in the selector and predicate arguments.
 * Other variants move the pager to page directly.
 */
package app.mandir

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.cart.PropertySelector
import kotlinx.coroutines.flow.collectLatest

class PageScrollCoroutine(
    private val pagerState: PagerState,
    private val page: Int,
    private val variant: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // collectLatest cancels the handling of an earlier value once a newer one arrives,
                // and this call keeps suspending while the snapshot flow is collected.
                snapshotFlow(PropertySelector(pagerState, 6)).collectLatest(IntEqualsPredicate(page, 0, null))
            }
            1 -> {
                snapshotFlow(PropertySelector(pagerState, 9)).collectLatest(IntEqualsPredicate(page, 1, null))
            }
            else -> {
                // Snap the pager to the requested page without an offset
                pagerState.i()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    throw IllegalArgumentException("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                pagerState.w(0.0f, pagerState.k(page), true)
            }
        }
    }
}
