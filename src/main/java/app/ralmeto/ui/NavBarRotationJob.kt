/*
 * Runs a suspending job against a pager. With kick 0 it advances the pages forever until its
 * coroutine is cancelled. With any other kick it collects a snapshotFlow built from the pager
 * state into a collector that holds the tabs.
 */
package app.ralmeto.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pager.ListFlowCollector
import state.ValueProvider

class NavBarRotationJob(
    private val state: PagerState,
    private val tabs: List<*>,
    private val kick: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kick == 0) {
            // Moves to the next page every three seconds, wrapping around at the end.
            delay(3000L)
            while (true) {
                // tabs must be non-empty because its size is the modulus. For example, with 3
                // tabs, page 2 scrolls to page 0.
                state.animateScrollToPage((state.currentPage + 1) % tabs.size)
                delay(3000L)
            }
        } else {
            snapshotFlow(ValueProvider(state, 11)).collect(ListFlowCollector(tabs, 2))
        }
    }
}
