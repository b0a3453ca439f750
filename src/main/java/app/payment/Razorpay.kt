/*
 * Describes a Razorpay order as one PaymentGatewayDetails variant, and the class-level serial name
 * is its type identity. order_id, app_key, plan_id and txn_type have no defaults, so the input
 * must supply them.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.payment.data.PaymentGatewayDetails.Razorpay")
data class RazorpayOrder(
    @SerialName("customer_id") val customerId: String? = null,
    @SerialName("is_recurring") val isRecurring: Boolean? = null,
    @SerialName("order_id") val orderId: String,
    @SerialName("app_key") val appKey: String,
    @SerialName("plan_id") val planId: String?,
    @SerialName("txn_type") val txnType: String,
    @SerialName("subscription_id") val subscriptionId: String? = null
): PaymentGatewayDetails
