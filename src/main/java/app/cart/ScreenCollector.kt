/*
 * Turns the list state into a flow of page snapshots, maps that flow, and feeds each emitted value
 * to a CartScrollTracker built from this object's tracking inputs. It does nothing when active is
 * false.
 */
package app.cart

import app.analytics2.CartEventTracker
import app.checkout.CheckoutViewModel
import app.dispatch2.CallbackFlow
import app.dispatch2.Flow2
import app.dispatch2.FlowKt
import app.ui.state2.ListState
import kotlin.jvm.internal.Ref
import app.lanvomex.PageStateSupplier
import app.compose4.ComposeUtils
import androidx.compose.runtime.State

class ScreenCollector(
    val active: Boolean,
    val cache: ListState,
    val ids: Set<*>,
    val listener: CartEventTracker,
    val query: String,
    val source: String,
    val repository: Map<String, Any?>,
    val params: CheckoutViewModel,
    val pending: State<Boolean>,
    val loading: State<Boolean>
) {
    suspend fun collectScreens() {
        if (!active) return

        // Created fresh on each call, so the flag starts false and is shared with the collector
        // across all emissions.
        val visitedScreens = Ref.BooleanRef()
        val snapshots: Flow2 = ComposeUtils.toFlow(PageStateSupplier(cache, 10))
        val mappedFlow: CallbackFlow = FlowKt.mapped(MappedFlow(snapshots, 0))

        val checkoutCollector = CartScrollTracker(
            visitedScreens,
            ids,
            listener,
            query,
            source,
            repository,
            params,
            pending,
            loading
        )
        // Suspends the calling coroutine for as long as collection runs.
        mappedFlow.collect(checkoutCollector)
    }
}
