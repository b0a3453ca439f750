/*
 * Each method builds a PageStateSupplier over the shared state, passes it to i_2.K and collects
 * the result into a StateCollector that holds the shared pageReady state. The methods differ only
 * in their tag numbers and the extra t_2.n step in watchCallbackState.
 */
package home

import app.dispatch2.t_2
import app.lanvomex.PageStateSupplier
import app.compose4.i_2
import androidx.compose.runtime.MutableState as z0_2
import t1.w_2
import app.ui3.StateCollector

class WidgetStateCollector(
    private val state: w_2,
    private val pageReady: z0_2<Boolean>
) {

    /**
     * Suspends for as long as the collection runs, so callers usually launch it in its own
     * coroutine.
     */
    suspend fun loadPageState() {
        i_2.K(
            PageStateSupplier(
                state = state,
                tag = 16
            )
        )
            .collect(
                StateCollector(
                    pageReady = pageReady,
                    tag = 6
                )
            )
    }

    /**
     * Unlike the other two methods, the i_2.K result is passed through t_2.n before it is
     * collected.
     */
    suspend fun watchCallbackState() {
        t_2.n(
            i_2.K(
                PageStateSupplier(
                    state = state,
                    tag = 19
                )
            )
        ).collect(
            StateCollector(
                pageReady = pageReady,
                tag = 9
            )
        )
    }

    /**
     * Uses the same supplier-and-collector pattern with its own pair of tags.
     */
    suspend fun loadHeaderState() {
        i_2.K(
            PageStateSupplier(
                state = state,
                tag = 22
            )
        )
            .collect(
                StateCollector(
                    pageReady = pageReady,
                    tag = 10
                )
            )
    }
}
