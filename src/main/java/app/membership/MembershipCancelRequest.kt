/*
 * Serializable payload carrying a single subscription id, written to JSON under the key
 * subscription_id.
 */
package app.membership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.membership.MembershipCancelRequest")
data class MembershipCancelRequest(
    @SerialName("subscription_id") val subscriptionId: String,
)
