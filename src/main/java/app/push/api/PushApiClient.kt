package app.push.api

import app.network.paywall.PaywallClient

/**
 * Holds a PaywallClient but exposes no members yet.
 */
class PushApiClient(
    private val api: PaywallClient,
) {
}
