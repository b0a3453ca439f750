/*
 * Holds an optional phone and email for a paywall user, both defaulting to null.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class PaywallUserInfo(
    val phone: String? = null,
    val email: String? = null
) {
    companion object { }
}
