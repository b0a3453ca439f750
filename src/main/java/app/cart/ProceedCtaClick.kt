/*
 * Handles a proceed click by logging a "Proceed_cta" form click with the given name and source. It
 * then dispatches a PLACE_ORDER checkout event for the order context. Kind 0 and every other value
 * run the same two calls in the same order.
 */
package app.cart

import app.ui6.ActionType
import app.content.handleCheckoutEvent
import app.paywall.PaywallAnalytics
import paywall3.PaywallViewModel2

class ProceedCtaClick(
    private val analytics: PaywallAnalytics,
    private val source: String,
    private val orderContext: PaywallViewModel2,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(name: String) {
        when (kind) {
            0 -> {
                analytics.trackFormClick("Proceed_cta", "CTA", name, source)
                handleCheckoutEvent(ActionType.PLACE_ORDER, orderContext, name)
            }
            else -> {
                analytics.trackFormClick("Proceed_cta", "CTA", name, source)
                handleCheckoutEvent(ActionType.PLACE_ORDER, orderContext, name)
            }
        }
    }
}
