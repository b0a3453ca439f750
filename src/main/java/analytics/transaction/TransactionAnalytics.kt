/*
 * Builds and sends analytics events for the transaction (order confirmation) page. Each public
 * method casts the tracker to CamAnalyticsTracker, so the injected tracker must be that type or
 * the call throws ClassCastException. Each method then sends one widget event under
 * ScreenName.TRANSACTION. Its properties start from the shared map built by buildBaseParams out of
 * a TransactionAnalyticsContext, and event-specific keys are added after it. trackPaymentSuccess
 * also reads this store's consultation state into its event. Only after the event is sent does it
 * delete that state, so the read must stay before the removal.
 */
package analytics.transaction

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.ConsultationStateStore
import analytics4.EventAction
import analytics4.ShareOutcome
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData

/**
 * Analytics events for the transaction (order confirmation) page.
 */
class TransactionAnalytics(
    private val tracker: AnalyticsTracker,
) {
    companion object {
        /**
         * Any blank string maps to "NA": both "" and "   " become "NA", while "12" passes through.
         * The value is not trimmed, so " 12 " is reported with its spaces.
         */
        private fun valueOrNa(value: String): String = value.takeIf { it.isNotBlank() } ?: "NA"

        /** Base param map. Sets `current_screen` to [screen]. */
        private fun buildBaseParams(ctx: TransactionAnalyticsContext, screen: String): Map<Property, Any?> {
            // The same map is copied into every event, so each event carries the full order and
            // payment snapshot from the context.
            val base =
                buildMap<Property, Any?> {
                    // Keys are typed as Property because the map mixes EventProperty and ScreenProperty
                    // constants as keys.
                    put(EventProperty.CURRENT_SCREEN, screen)

                    // Previous screen is always the payment gateway
                    put(ScreenProperty.PREVIOUS_SCREEN, "Payment_gateway")

                    // Every required context field goes through valueOrNa, so each of these keys
                    // is always present and a missing value reads "NA".
                    put(EventProperty.ORDER_ID, valueOrNa(ctx.orderId))
                    put(EventProperty.BOOKING_ID, valueOrNa(ctx.bookingId))
                    put(EventProperty.ORDER_TYPE, valueOrNa(ctx.orderType))
                    put(EventProperty.TRANSACTION_ID, valueOrNa(ctx.transactionId))
                    put(EventProperty.PAYMENT_METHOD, valueOrNa(ctx.paymentMethod))
                    put(EventProperty.PAYMENT_GATEWAY, valueOrNa(ctx.paymentGateway))
                    put(EventProperty.AMOUNT_PAID, valueOrNa(ctx.amountPaid))
                    put(EventProperty.CART_VALUE, valueOrNa(ctx.cartValue))
                    put(EventProperty.CART_VALUE_DISCOUNTED, valueOrNa(ctx.cartValueDiscounted))
                    put(EventProperty.CART_ITEM_COUNT, valueOrNa(ctx.cartItemCount))
                    put(EventProperty.STORE_DETAILS, valueOrNa(ctx.storeDetailsJson))
                    put(EventProperty.CART_DETAILS, valueOrNa(ctx.cartDetailsJson))
                    // Optional fields follow a different rule from the required ones. A null or
                    // blank value leaves the key out of the map rather than writing "NA".
                    ctx.poweredBy?.takeIf { it.isNotBlank() }?.let { put(EventProperty.POWERED_BY, it) }
                    ctx.fulfilmentType?.takeIf { it.isNotBlank() }?.let {
                        put(
                            EventProperty.FULFILMENT_TYPE,
                            it
                        )
                    }
                }
            return base
        }
    }

    /** Page entry. */
    fun trackPageEntry(ctx: TransactionAnalyticsContext) {
        // This value is never assigned, so the entry event always reports a page load time of
        // "NA". The measured load time is sent by trackPageImpression instead.
        val loadMs: Long? = null
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.PAGE,
            action = Action.ENTRY,
            properties = buildMap<Property, Any?> {
                // Every page-level event reports "Order_Confirmation" as the current screen, and
                // the previous screen from the base map is always "Payment_gateway".
                putAll(buildBaseParams(ctx, screen = "Order_Confirmation"))
                put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Order_Confirmation")
                put(EventProperty.PAGE_LOAD_TIME_MS, loadMs?.toString() ?: "NA")
            },
        )
    }

    /** User clicks the back button on the Transaction page. */
    fun trackBackClick(ctx: TransactionAnalyticsContext) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.BACK,
            action = Action.CLICK,
            properties = buildMap<Property, Any?> {
                putAll(buildBaseParams(ctx, screen = "Order_Confirmation"))
                // Element and section positions are fixed strings of "0", not values computed from
                // the layout.
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_NAME, "Back")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.SECTION_POSITION, "0")
            },
        )
    }

    /** Page exit with exit type and time spent on the page. */
    fun trackPageExit(
        ctx: TransactionAnalyticsContext,
        exitType: String,
        timeSpentOnPageMs: Long,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.PAGE,
            action = Action.EXIT,
            properties = buildMap<Property, Any?> {
                // Exit, entry and impression share the same element type and name, so the action
                // value is what tells these events apart.
                putAll(buildBaseParams(ctx, screen = "Order_Confirmation"))
                // The action type is taken from the same Action constant that is passed as the
                // event action.
                put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Order_Confirmation")
                // A blank exitType becomes "NA". The time spent is sent unchanged, so 0 or a
                // negative value is reported as is.
                put(EventProperty.EXIT_TYPE, exitType.ifBlank { "NA" })
                put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentOnPageMs.toString())
            },
        )
    }

    /** Page impression with load time and order status. */
    fun trackPageImpression(
        ctx: TransactionAnalyticsContext,
        pageLoadTimeMs: Long?,
        orderStatus: String,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.PAGE,
            action = Action.IMPRESSION,
            properties = buildMap<Property, Any?> {
                putAll(buildBaseParams(ctx, screen = "Order_Confirmation"))
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Order_Confirmation")
                put(EventProperty.SECTION_NAME, "Page")
                // A null load time becomes "NA", while 0 is reported as "0".
                put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTimeMs?.toString() ?: "NA")
                put(EventProperty.ORDER_STATUS, orderStatus.ifBlank { "NA" })
            },
        )
    }

    /**
     * Payment failure reported by the server callback.
     */
    fun trackPaymentFailed(
        ctx: TransactionAnalyticsContext,
        failureReason: String,
        errorCode: String,
        retryCount: Int,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.PAYMENT,
            action = Action.FAILED,
            properties = buildMap<Property, Any?> {
                // Payment callbacks report "Payment_gateway" as the current screen, so current and
                // previous screen carry the same value in these events.
                putAll(buildBaseParams(ctx, screen = "Payment_gateway"))
                put(EventProperty.ACTION_TYPE, ShareOutcome.FAILURE.value)
                put(EventProperty.ELEMENT_TYPE, "server_callback")
                put(EventProperty.ELEMENT_NAME, "Payment_failed")
                put(EventProperty.FAILURE_REASON, failureReason.ifBlank { "NA" })
                put(EventProperty.ERROR_CODE, errorCode.ifBlank { "NA" })
                // The error message repeats failureReason, so both keys read "NA" when the reason
                // is blank.
                put(EventProperty.ERROR_MESSAGE, failureReason.ifBlank { "NA" })
                // Zero or a negative retryCount becomes "NA", while 3 is sent as "3".
                put(EventProperty.PAYMENT_ATTEMPT_COUNT, if (retryCount > 0) retryCount.toString() else "NA")
            },
        )
    }

    /**
     * Payment success reported by the server callback.
     */
    fun trackPaymentSuccess(
        ctx: TransactionAnalyticsContext,
        retryCount: Int,
        timeToPaymentMs: Long?,
    ) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.PAYMENT,
            action = Action.SUCCESS,
            properties = buildMap<Property, Any?> {
                putAll(buildBaseParams(ctx, screen = "Payment_gateway"))
                put(EventProperty.ACTION_TYPE, ShareOutcome.SUCCESS.value)
                put(EventProperty.ELEMENT_TYPE, "server_callback")
                put(EventProperty.ELEMENT_NAME, "Payment_successful")
                put(
                    EventProperty.PAYMENT_ATTEMPT_COUNT,
                    if (retryCount > 0) retryCount.toString() else "NA",
                )
                put(EventProperty.TIME_TO_PAYMENT_MS, timeToPaymentMs?.toString() ?: "NA")
                // The booking type is the order type again, so its value always matches the
                // ORDER_TYPE key from the base map.
                put(EventProperty.BOOKING_TYPE, valueOrNa(ctx.orderType))

                // Source location and consultation details stored for this store, when present.
                ConsultationStateStore.getRemedyTag(CtaMetaData(storeId = ctx.storeId))?.takeIf { it.isNotBlank() }
                    ?.let { put(EventProperty.SOURCE_LOCATION, it) }
                // The consultation value goes into the map as returned, and only when it is
                // non-null. These lookups run while the map is built, before the removal below, so
                // the event still carries the details that are about to be deleted.
                ConsultationStateStore.getConsultation(CtaMetaData(storeId = ctx.storeId))
                    ?.let { put(EventProperty.CONSULTATION_DETAILS, it) }
            },
        )

        // Booking confirmed: drop this store's consultation entry from the shared state.
        ctx.storeId.let { storeId ->
            val key = ConsultationStateStore.resolveStoreKey(CtaMetaData(storeId = storeId))
            // The entry is removed only when a store key resolves for this storeId. When nothing
            // resolves, the shared state is left unchanged.
            if (key != null) {
                ConsultationStateStore.removeConsultation(CtaMetaData(storeId = storeId))
            }
        }
    }

    /**
     * User clicks the View Details CTA on the Transaction page.
     */
    fun trackWidgetClick(ctx: TransactionAnalyticsContext) {
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TRANSACTION,
            widget = Widget.WIDGET,
            action = Action.CLICK,
            properties = buildMap<Property, Any?> {
                // This click event follows the same layout as the back click but marks a
                // bottom-of-page CTA, with fixed "0" positions.
                putAll(buildBaseParams(ctx, screen = "Order_Confirmation"))
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_NAME, "View_Details")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "Page_bottom")
                put(EventProperty.SECTION_POSITION, "0")
            },
        )
    }
}
