package analytics.transaction

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics4.ShareOutcome

import kotlinx.serialization.json.JsonObject

/**
 * Payment flow analytics tracker.
 * Provides type-safe methods for tracking payment events.
 */
class PaymentEventTracker(private val tracker: CamAnalyticsTracker) {

    /**
     * Track payment initiated event.
     * Widget: PAYMENT
     * Action: Initiated
     * Element Type: CTA
     * Element Name: Payment
     * Section Name: Information_review_bottomsheet
     * 
     * @param orderType Order type
     * @param storeId Store Id
     * @param totalMembersFilled Total members filled
     * @param cartDetails Cart details
     * @param ashirwadBoxDetails Ashirwad Box details
     * @param variation Variation name
     * @param memberDetailsJson Member details (JSON)
     * @param addressDetailsJson Address details (JSON)
     * @param gotraStatus Gotra Status
     * @param poweredBy Powered by
     * @param fulfilmentType Fulfilment Type
     */
    fun trackPaymentInitiated(
        orderType: String,
        storeId: String,
        totalMembersFilled: Int,
        cartDetails: Any?,
        ashirwadBoxDetails: String = "",
        variation: String = "",
        memberDetailsJson: Any?,
        addressDetailsJson: JsonObject? = null,
        gotraStatus: String = "",
        poweredBy: String? = null,
        fulfilmentType: String? = null
    ) {
        // Keys are only added for values that are present, so a blank string or null is left out
        // of the map rather than sent as empty; the keys the event always carries are fixed CTA
        // text.
        val properties = buildMap<EventProperty, Any?> {
            // The action type is CLICKED even though the widget action below is INITIATED.
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "CTA") // Hard-coded
            put(EventProperty.ELEMENT_NAME, "Payment")
            put(EventProperty.SECTION_NAME, "Information_review_bottomsheet")
            put(EventProperty.ORDER_TYPE, orderType)
            
            if (storeId.isNotBlank()) put(EventProperty.STORE_ID, storeId)
            // Always sent, zero included; the count is sent as text, so 3 becomes "3".
            put(EventProperty.TOTAL_MEMBERS_FILLED, totalMembersFilled.toString())
            
            // Sent as-is with its original type; it is not converted to a string.
            if (cartDetails != null) put(EventProperty.CART_DETAILS, cartDetails)
            if (ashirwadBoxDetails.isNotBlank()) put(EventProperty.ASHIRWAD_BOX_DETAILS, ashirwadBoxDetails)
            if (variation.isNotBlank()) put(EventProperty.VARIATION, variation)
            
            // Unlike the other optional values, this one is always put, even when null, so the key
            // is present with a null value.
            put(EventProperty.MEMBER_DETAILS_JSON, memberDetailsJson)
            if (addressDetailsJson != null) put(EventProperty.ADDRESS_DETAILS_JSON, addressDetailsJson)
            
            if (gotraStatus.isNotBlank()) put(EventProperty.GOTRA_STATUS, gotraStatus)
            // Nullable inputs use isNullOrBlank, so null, "" and "  " are all left out.
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }

        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PAYMENT,
            action = Action.INITIATED,
            properties = properties
        )
    }

    /**
     * Track payment success event.
     * Widget: PAYMENT
     * Action: Success
     * Element Type: "Page" (hard-coded)
     * Element Name: Payment_Success (hard-coded)
     * 
     * @param orderType Order type
     * @param orderId Order ID
     * @param transactionId Transaction ID
     * @param paymentGateway Payment Gateway
     * @param paymentMethod Payment method
     * @param storeId Store Id
     * @param poweredBy Powered by
     * @param fulfilmentType Fulfilment Type
     */
    fun trackPaymentSuccess(
        orderType: String,
        orderId: String,
        transactionId: String = "",
        paymentGateway: String = "",
        paymentMethod: String = "",
        storeId: String,
        poweredBy: String?,
        fulfilmentType: String?
    ) {
        val properties = buildMap<EventProperty, Any?> {
            // The action type comes from ShareOutcome rather than EventAction, unlike the
            // initiated event.
            put(EventProperty.ACTION_TYPE, ShareOutcome.SUCCESS.value)
            put(EventProperty.ELEMENT_TYPE, "Page") // Hard-coded
            put(EventProperty.ELEMENT_NAME, "Payment_Success") // Hard-coded
            put(EventProperty.ORDER_TYPE, orderType)
            
            // A blank orderId leaves out the key rather than sending an empty id; the same holds
            // for every optional value below.
            if (orderId.isNotBlank()) put(EventProperty.ORDER_ID, orderId)
            if (transactionId.isNotBlank()) put(EventProperty.TRANSACTION_ID, transactionId)
            if (paymentGateway.isNotBlank()) put(EventProperty.PAYMENT_GATEWAY, paymentGateway)
            if (paymentMethod.isNotBlank()) put(EventProperty.PAYMENT_METHOD, paymentMethod)
            // The total payable amount is always empty here
            if ("".isNotBlank()) put(EventProperty.TOTAL_PAYABLE, "")
            // Store id is required in the signature but is still left out when blank.
            if (storeId.isNotBlank()) put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }

        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PAYMENT,
            action = Action.SUCCESS,
            properties = properties
        )
    }

    /**
     * Track payment failure event.
     * Widget: PAYMENT
     * Action: Failed
     * Element Type: "Page"
     * Element Name: Payment_Failed
     * 
     * @param orderType Order type
     * @param orderId Order Id
     * @param failureReason Failure Reason
     * @param storeId Store Id
     * @param paymentGateway Payment Gateway
     * @param poweredBy Powered by
     * @param fulfilmentType Fulfilment Type
     */
    fun trackPaymentFailure(
        orderType: String,
        failureReason: String,
        orderId: String,
        paymentGateway: String,
        storeId: String,
        poweredBy: String?,
        fulfilmentType: String?
    ) {
        val properties = buildMap<EventProperty, Any?> {
            // Failure uses ShareOutcome.FAILURE, so success and failure events differ in this
            // value as well as in the element name.
            put(EventProperty.ACTION_TYPE, ShareOutcome.FAILURE.value)
            put(EventProperty.ELEMENT_TYPE, "Page") // Hard-coded
            put(EventProperty.ELEMENT_NAME, "Payment_Failed") // Hard-coded
            put(EventProperty.ORDER_TYPE, orderType)
            
            // A blank reason is left out; the event is still sent, and only the order type and the
            // fixed keys are guaranteed to be present.
            if (failureReason.isNotBlank()) put(EventProperty.FAILURE_REASON, failureReason)
            if (orderId.isNotBlank()) put(EventProperty.ORDER_ID, orderId)
            if (paymentGateway.isNotBlank()) put(EventProperty.PAYMENT_GATEWAY, paymentGateway)
            if (storeId.isNotBlank()) put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }

        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PAYMENT,
            action = Action.FAILED,
            properties = properties
        )
    }
}
