/*
 * Handles an offer ID from the cart's discount nudge in one of two ways, chosen by variant: 0
 * applies the offer and any other value dismisses it. Both paths first send an analytics event
 * through tracker.eventTracker, then update the CartViewModel's applied-offer list and offer
 * selection. Both then call i(null) on the cart's two jobs and assign applyJob the result of
 * x80.d0_2.B over the view model's scope and a new CartRefreshTask.
 */
package app.cart.addon

import androidx.lifecycle.viewModelScope
import app.addons.CartViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import analytics.events.AddonEventTracker

class OfferActionHandler(
    @JvmField val tracker: AddonEventTracker,
    @JvmField val viewModel: CartViewModel,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> {
                // The argument must be a String offer ID; any other type throws ClassCastException
                // here, before anything is tracked.
                val offerId = o as String
                val eventTracker = tracker.eventTracker
                val properties = mapOf(
                    EventProperty.ACTION_TYPE to analytics4.ActionType.CLICKED.value,
                    EventProperty.ELEMENT_TYPE to "CTA",
                    EventProperty.ELEMENT_NAME to "Apply",
                    EventProperty.SECTION_NAME to "Discounts",
                    EventProperty.CURRENT_SCREEN to "Puja_Cart",
                    EventProperty.PM_AVAILABLE_BALANCE to 0.0.toString(),
                    EventProperty.IS_PM_ELIGIBLE to true.toString(),
                    EventProperty.PM_VALUE_APPLIED to 0.0.toString(),
                    EventProperty.COMBINATION_TYPE to "pm_only",
                    EventProperty.CART_VALUE to 0.0.toString()
                )
                // The event is sent before any cart state changes, so it is recorded even if a
                // later step throws.
                eventTracker.track(ScreenName.PUJA_CART, Widget.DISCOUNT_NUDGE, Action.CLICK, properties)
                val cart = viewModel
                val appliedOfferIds = cart.appliedOfferIds
                // The contains check keeps appliedOfferIds free of duplicates, so applying the
                // same offer twice still leaves one entry.
                if (!appliedOfferIds.contains(offerId)) {
                    appliedOfferIds.add(offerId)
                }
                cart.isOfferApplied = true
                cart.setOfferSelected(offerId, true)
                // Both current jobs get i(null) before applyJob is reassigned; once applyJob is
                // overwritten the old reference is gone, so this call has to come first.
                cart.refreshJob?.i(null)
                cart.applyJob?.i(null)
                cart.applyJob = x80.d0_2.B(cart.viewModelScope, null, null, app.ui.CartRefreshTask(13, cart, null, null), 3)
                Unit
            }
            else -> {
                val offerId = o as String
                val eventTracker = tracker.eventTracker
                val properties = mapOf(
                    EventProperty.ACTION_TYPE to analytics4.ActionType.CLOSED.value,
                    EventProperty.CURRENT_SCREEN to "Puja_Cart",
                    EventProperty.PM_AVAILABLE_BALANCE to 0.0.toString(),
                    EventProperty.PM_VALUE_APPLIED to 0.0.toString(),
                    EventProperty.CART_VALUE to 0.0.toString(),
                    EventProperty.COMBINATION_TYPE to "pm_only"
                )
                eventTracker.track(ScreenName.PUJA_CART, Widget.DISCOUNT_NUDGE, Action.DISMISS, properties)
                val cart = viewModel
                // remove does nothing when the ID was never applied, so dismissing an unapplied
                // offer still deselects it and replaces applyJob.
                cart.appliedOfferIds.remove(offerId)
                cart.setOfferSelected(offerId, false)
                cart.refreshJob?.i(null)
                cart.applyJob?.i(null)
                cart.applyJob = x80.d0_2.B(cart.viewModelScope, null, null, app.ui.CartRefreshTask(13, cart, null, null), 3)
                Unit
            }
        }
    }
}
