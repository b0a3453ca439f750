/*
 * Watches a Boolean visibility flow and advances a helper on the owner whenever it changes from
 * true to false, keeping the last value in a shared Ref.
 */
package app.cart

import app.inapp.support.CommonHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
    private val wasVisible: Ref.BooleanRef,
    private val owner: r2.y0_2,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val nowVisible = value
        // Runs only on a change from visible to hidden.
        if (wasVisible.element && !nowVisible) CommonHelpers.advance(owner as r2.f1_2, 1)
        wasVisible.element = nowVisible
    }
}
