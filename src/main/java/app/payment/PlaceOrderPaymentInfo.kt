/*
 * Payment details for placing an order, read and written through PlaceOrderPaymentInfoSerializer.
 * rz_order_id, payment_id and payment_gateway are required, callback_time defaults to 300, and
 * every other field defaults to null. The serializer passes a presence mask to the internal
 * constructor, which checks the required fields and fills in defaults for absent ones.
 */
package app.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each field's mask bit in the constructor below is 1 shl its element index in the serializer. For
 * example, callbackTime is index 6 and bit 0x40.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(with = PlaceOrderPaymentInfoSerializer::class)
public data class PlaceOrderPaymentInfo(
    @SerialName("rz_order_id") public val rzOrderId: String,
    @SerialName("rz_app_key") public val rzAppKey: String? = null,
    @SerialName("payment_id") public val paymentId: String,
    @SerialName("payment_gateway") public val paymentGateway: String,
    @SerialName("rz_subscription_id") public val rzSubscriptionId: String? = null,
    @SerialName("rz_plan_id") public val rzPlanId: String? = null,
    @SerialName("callback_time") public val callbackTime: Int = 300,
    @SerialName("polling_details") public val pollingDetails: PollingDetails? = null,
    @SerialName("phone_pe_data") public val phonepeData: PhonePePaymentData? = null,
    @SerialName("xpay_data") public val xpayData: XpayPaymentData? = null,
    @SerialName("system") public val system: String? = null,
    @SerialName("store_id") public val storeId: String? = null,
    @SerialName("event_id") public val eventId: String? = null,
) {
    // Used by the serializer; elements whose bit is missing in seen get their defaults
    internal constructor(
        seen: Int,
        rzOrderId: String?,
        rzAppKey: String?,
        paymentId: String?,
        paymentGateway: String?,
        rzSubscriptionId: String?,
        rzPlanId: String?,
        callbackTime: Int,
        pollingDetails: PollingDetails?,
        phonepeData: PhonePePaymentData?,
        xpayData: XpayPaymentData?,
        system: String?,
        storeId: String?,
        eventId: String?,
    ) : this(
        rzOrderId = kotlin.run {
            // rz_order_id, payment_id and payment_gateway are required
            if (13 != (seen and 0xd)) {
                // 0xd is bits 0x1, 0x4 and 0x8, which are indices 0, 2 and 3. Example: input with
                // rz_order_id and payment_id but no payment_gateway gives seen and 0xd = 5. That
                // is not 13, so decoding fails here with a missing-field exception.
                throwMissingFieldException(seen, 13, PlaceOrderPaymentInfoSerializer.descriptor)
            }
            // This argument is evaluated first, so the check runs before the casts of paymentId
            // and paymentGateway. Once the check passes, all three values were decoded by
            // decodeStringElement and are non-null.
            rzOrderId as String
        },
        rzAppKey = if ((seen and 2) == 0) null else rzAppKey,
        paymentId = paymentId as String,
        paymentGateway = paymentGateway as String,
        rzSubscriptionId = if ((seen and 0x10) == 0) null else rzSubscriptionId,
        rzPlanId = if ((seen and 0x20) == 0) null else rzPlanId,
        callbackTime = if ((seen and 0x40) == 0) 300 else callbackTime,
        pollingDetails = if ((seen and 0x80) == 0) null else pollingDetails,
        phonepeData = if ((seen and 0x100) == 0) null else phonepeData,
        xpayData = if ((seen and 0x200) == 0) null else xpayData,
        system = if ((seen and 0x400) == 0) null else system,
        storeId = if ((seen and 0x800) == 0) null else storeId,
        eventId = if ((seen and 0x1000) == 0) null else eventId,
    )

    public companion object
}
