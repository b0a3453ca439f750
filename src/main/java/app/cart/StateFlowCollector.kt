/*
 * Collects one of two CheckoutViewModel event flows. Branch 0 feeds navigationEventsFlow into a
 * TeltazaErrorCollector, and any other branch feeds deliveryEventsFlow into a
 * BackNavigationCollector; both collectors share the navigator and value holder.
 */
package app.cart

import app.checkout.CheckoutViewModel
import androidx.compose.runtime.MutableState as MutableState2
import app.error.ForcedFailure
import androidx.navigation.NavController as Navigator

class StateFlowCollector(
    viewModel: CheckoutViewModel,
    navigator: Navigator,
    valueHolder: MutableState2<*>,
    branch: Int,
) {
    val branch = branch
    val viewModel = viewModel
    val navigator = navigator
    val valueHolder = valueHolder

    suspend fun invokeSuspend() {
        when (branch) {
            0 -> viewModel.navigationEventsFlow.flow
                .collect(TeltazaErrorCollector(navigator, valueHolder))

            else -> viewModel.deliveryEventsFlow.flow
                .collect(BackNavigationCollector(navigator, valueHolder))
        }
        // This line is reached only if collect returns normally, so invokeSuspend never completes
        // without throwing.
        throw ForcedFailure(0)
    }
}
