/*
 * Runs one of four deferred actions chosen by kind, casting the three captured values to the types
 * that branch needs; a value of the wrong type throws ClassCastException when the action runs, not
 * when it is built. Kind 0 returns a new KeyPagingSource, kinds 1 and 2 report a selection, and
 * any other kind publishes a referral navigation request; all but kind 0 return Unit.
 */
package ex

import app.ui.DispatchLambda
import profile.response.ReferralData
import app.recommendations.KeyPagingSource
import app.lanvomex.model.FilterItem
import app.playback.NavigationRequest
import app.content.WidgetSelectionHandler
import app.profile2.ContactItem

class ActionInvoker(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = first as StatusViewModel
            val key = second as String
            KeyPagingSource(
                viewModel.statusApi, key, third as String,
                DispatchLambda(7, viewModel, key),
            )
        }
        1 -> {
            // The id goes into the holder in third before the callback in second is called with
            // it.
            val item = first as FilterItem
            (third as r2.z0_2<Any?>).value = item.id
            (second as (String) -> Unit)(item.id)
            Unit
        }
        2 -> {
            val handler = first as WidgetSelectionHandler
            val widgetKey = second as String
            val itemId = third as String
            handler.onSelectionChanged(widgetKey, itemId, false)
            Unit
        }
        else -> {
            val referral = first as ReferralData?
            val deeplink: String = referral?.inviteCard?.deeplink ?: ""
            val contact = second as ContactItem
            val navigationState = third as r2.z0_2<Any?>
            // Contacts marked isSmUser get "referral_message"; all others get "invitation".
            val messageType: String = if (contact.isSmUser) "referral_message" else "invitation"
            val extras = mapOf("contact_name" to contact.name)
            navigationState.value = NavigationRequest.MovieCountries(80, "referral", messageType, null, deeplink, extras)
            Unit
        }
    }
}
