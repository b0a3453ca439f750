/*
 * Collects the checkout view model's submit events flow with a CartDetailsCollector built from
 * these arguments. As a result, every emitted payment response refreshes the cached cart details
 * and is then handled, for as long as collection runs.
 */
package app.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import app.payment2.PaymentViewModel
import app.checkout.CheckoutViewModel

private suspend fun cartSyncCoroutine(
    scope: CoroutineScope,
    cartState: CheckoutViewModel,
    cartSource: PaymentViewModel,
    ioScope: CoroutineScope,
    cartRepository: ga.p_2,
    flowF: r2.z0_2,
    flowG: r2.z0_2,
    flowH: r2.z0_2,
    detailsBuilder: Json,
    flowJ: r2.z0_2,
    flowK: r2.z0_2,
    flowL: r2.y0_2
) {
    cartState.submitEventsFlow.collect(CartDetailsCollector(cartState, scope, cartSource, ioScope, cartRepository, flowF, flowG, flowH, detailsBuilder, flowJ, flowK, flowL))
}
