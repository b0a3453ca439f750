/*
 * Serializable cancellation flow for one subscription, holding its ordered steps, which default to
 * an empty list when the JSON omits them.
 */
package app.membership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.membership.MembershipCancelStep as TdrRefundStepResponse

@Serializable
@SerialName("com.fennevia.common.membership.MembershipCancelFlow")
data class MembershipCancelFlow(
    @SerialName("subscription_id") val subscriptionId: String,
    val steps: List<TdrRefundStepResponse> = emptyList(),
)
