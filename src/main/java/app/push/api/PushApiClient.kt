package app.push.api

import app.network.paywall.PaywallClient
import app.ui6.DownloadState
import paywall.model.PaywallPlaceOrderRequest

/**
 * The paywall's repository: the paywall page for the given params, and its place-order.
 */
class PushApiClient(
    private val api: PaywallClient,
) {
    suspend fun fetchProducts(params: Map<String, String>): DownloadState = api.fetchPaywall(params)

    suspend fun placeOrder(request: PaywallPlaceOrderRequest?): DownloadState = api.placeOrder(request)
}
