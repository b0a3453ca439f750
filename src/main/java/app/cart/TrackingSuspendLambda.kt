/*
 * Holds four coroutine bodies in one class: kind 0 sends cart page-load impression or failure
 * analytics, 1 passes a placed order to PaymentViewModel.launch or to handleOrderFallback, 2
 * writes UTM attribution values into a preference editor, and any other kind sends a
 * payment-success event. Nine untyped slots carry each body's inputs, and what a slot means
 * depends on kind. create copies the instance with a new completion, and invoke calls create and
 * then runs invokeSuspend directly. No step in invokeSuspend suspends, so every body runs to its
 * end in one call and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cart

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import teltaza.data.CartState
import app.analytics2.CartEventTracker
import app.widgets.SkuCartSectionWidget
import app.checkout.CheckoutViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import datastore.PreferenceEditor
import eventutils.putLongProperty
import json.JsonCodec
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.payment2.PaymentViewModel
import paymentflow.handleOrderFallback
import app.payment.PlaceOrderResponse
import preferencekeys.newNamedItem
import app.preferences.AppPreferences
import uistate.MutableValueState
import uistate.ValueState

// One coroutine body class shared by several screens; [kind] selects which body runs.
class TrackingSuspendLambda(
    @kotlin.jvm.JvmField
    var target: Any?,
    @kotlin.jvm.JvmField
    val storeId: String?,
    @kotlin.jvm.JvmField
    val storeName: String?,
    @kotlin.jvm.JvmField
    val state: Any?,
    @kotlin.jvm.JvmField
    val primary: Any?,
    @kotlin.jvm.JvmField
    val orderId: Any?,
    @kotlin.jvm.JvmField
    val bookingId: Any?,
    @kotlin.jvm.JvmField
    val transactionId: Any?,
    @kotlin.jvm.JvmField
    val paymentMethod: Any?,
    completion: Continuation<Any?>?,
    @kotlin.jvm.JvmField
    val kind: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Kind 1 constructor: storeId carries the order response JSON that invokeSuspend decodes,
     * state the PaymentViewModel, primary the coroutine scope and transactionId the function
     * handed to handleOrderFallback. target starts as null and is filled in by create.
     */
    constructor(
        storeId: String?,
        state: PaymentViewModel?,
        primary: CoroutineScope?,
        storeName: String?,
        orderId: String?,
        bookingId: String?,
        transactionId: Function0<*>?,
        paymentMethod: String?,
        completion: Continuation<Any?>?,
    ) : this(null, storeId, storeName, state, primary, orderId, bookingId, transactionId, paymentMethod, completion, 1)

    /**
     * Kind 2 constructor: storeId, storeName, primary, orderId and bookingId carry the UTM source,
     * medium, campaign, content and term values, while transactionId and paymentMethod carry the
     * fbclid and gclid values. target starts as null and later receives the preference editor.
     */
    constructor(
        state: AppPreferences?,
        storeId: String?,
        storeName: String?,
        primary: String?,
        orderId: String?,
        bookingId: String?,
        transactionId: String?,
        paymentMethod: String?,
        completion: Continuation<Any?>?,
    ) : this(null, storeId, storeName, state, primary, orderId, bookingId, transactionId, paymentMethod, completion, 2)

    /**
     * Builds a fresh instance with the same slots and the given completion, so each run has its
     * own instance. The casts in the typed branches throw ClassCastException if a slot holds the
     * wrong type.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val lambda =
            when (kind) {
                // Kind 0 and the else branch keep the current target and use the primary
                // constructor. The else branch passes 3, so any kind other than 0, 1 or 2 becomes
                // 3 in the copy, which still reaches the else body.
                0 ->
                    TrackingSuspendLambda(
                        target,
                        storeId,
                        storeName,
                        state,
                        primary,
                        orderId,
                        bookingId,
                        transactionId,
                        paymentMethod,
                        next,
                        0,
                    )
                // Kinds 1 and 2 drop the current target and take the coroutine's argument as
                // target; for kind 2 that argument is the PreferenceEditor the body writes to.
                1 ->
                    TrackingSuspendLambda(
                        storeId,
                        state as PaymentViewModel?,
                        primary as CoroutineScope?,
                        storeName,
                        orderId as String?,
                        bookingId as String?,
                        transactionId as Function0<*>?,
                        paymentMethod as String?,
                        next,
                    ).also { it.target = value }
                2 ->
                    TrackingSuspendLambda(
                        state as AppPreferences?,
                        storeId,
                        storeName,
                        primary as String?,
                        orderId as String?,
                        bookingId as String?,
                        transactionId as String?,
                        paymentMethod as String?,
                        next,
                    ).also { it.target = value }
                else ->
                    TrackingSuspendLambda(
                        target,
                        storeId,
                        storeName,
                        state,
                        primary,
                        orderId,
                        bookingId,
                        transactionId,
                        paymentMethod,
                        next,
                        3,
                    )
            }
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (kind) {
            // Kind 0 slots: target holds the CartEventTracker, state the CheckoutViewModel,
            // primary the UI state, orderId a sent-already flag and bookingId the start time.
            // transactionId holds a count and paymentMethod an item-quantity map, both read only
            // on failure.
            0 -> {
                val tracker = target as CartEventTracker
                val cartEntered = orderId as MutableValueState
                val viewModel = state as CheckoutViewModel
                val startTime = bookingId as MutableValueState
                val uiState = primary as MutableValueState
                val ui = uiState.value

                // Only success and BackendError states are tracked; any other UI state, such as
                // loading, does nothing.
                when (ui) {
                    is ApiStateSuccess -> {
                        // The flag is set before tracking, so later runs that see success with the
                        // flag still true send no second impression.
                        if (!(cartEntered.value as Boolean)) {
                            cartEntered.value = true
                            val time = System.currentTimeMillis() - startTime.readLongState()
                            // A start time of zero or less counts as not recorded, and the load
                            // time is then left out. For example, a start of 1000 and a current
                            // time of 1450 give 450 ms.
                            val pageLoadTime = if ((startTime.value as Number).toLong() > 0L) time else null
                            // A null CartState gives an empty section list, so the SKU value
                            // becomes empty and is omitted below.
                            val cartState = (uiState.value as? ApiStateSuccess)?.data as CartState?
                            val skuTitles =
                                (cartState?.sections ?: emptyList())
                                    .filterIsInstance<SkuCartSectionWidget>()
                                    .flatMap { it.items }
                                    .map { it.title }
                            // Titles of all items in all SKU sections, joined by ", ". For
                            // example, items titled A and B give "A, B".
                            val skuValue = skuTitles.toList().joinToString(", ")
                            val pickupName = ((uiState.value as? ApiStateSuccess)?.data as CartState?)?.store?.storeName
                            // A blank fulfillment type becomes null, so it is not added to the
                            // event.
                            val fulfillmentType = viewModel.fulfillmentType?.takeIf { it.isNotBlank() }
                            val poweredBy = viewModel.resolveStoreSystem()
                            val properties =
                                buildMap<Any, Any> {
                                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                                    put(EventProperty.ELEMENT_TYPE, "Page_load")
                                    put(EventProperty.SECTION_NAME, "Page")
                                    put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
                                    // storeId!! throws NullPointerException when no store id was
                                    // given, so no event is sent in that case.
                                    put(EventProperty.STORE_ID, storeId!!)
                                    // These optional properties are added only when present and
                                    // non-blank, so they are not sent with empty values.
                                    if (!poweredBy.isNullOrBlank()) {
                                        put(EventProperty.POWERED_BY, poweredBy)
                                    }
                                    if (!fulfillmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfillmentType)
                                    if (!pickupName.isNullOrBlank()) put(EventProperty.STORE_NAME, pickupName)
                                    if (skuValue.isNotBlank()) put(EventProperty.SKU, skuValue)
                                    // storeName carries the previous screen's name for this kind,
                                    // not a store name.
                                    storeName?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                                    pageLoadTime?.let { putLongProperty(it, this, EventProperty.PAGE_LOAD_TIME_MS) }
                                }

                            (tracker.tracker as CamAnalyticsTracker).trackWidget(
                                ScreenName.TELTAZA_CART,
                                Widget.PAGE,
                                Action.IMPRESSION,
                                properties,
                            )
                        }
                    }

                    is BackendError -> {
                        // No flag guards this branch, so every run that sees a BackendError sends
                        // a failure event.
                        val error = uiState.value as BackendError
                        val time = System.currentTimeMillis() - startTime.readLongState()
                        val pageLoadTime = if ((startTime.value as Number).toLong() > 0L) time else null
                        // Joins the type name and message, so a type named A with the message "m"
                        // gives "A: m". A blank message leaves only the type name.
                        val failureReason =
                            buildString {
                                append(error.type.name)
                                append(": ")
                                append(error.message)
                            }.takeIf { error.message.isNotBlank() } ?: error.type.name
                        // The count drives the tip fields. For example, a count of 20 gives
                        // TIP_SELECTED "true" and TIP_AMOUNT "20". A null count gives "false" and
                        // no amount.
                        val cartCount = (transactionId as ValueState).value as Int?
                        val cartItems = toItemsPayload((paymentMethod as ValueState).value as Map<String, Int>)
                        val tipSelected = (cartCount ?: 0) > 0
                        val tipAmount = cartCount?.toString()
                        val fulfillmentType = viewModel.fulfillmentType?.takeIf { it.isNotBlank() }
                        val poweredBy = viewModel.resolveStoreSystem()
                        val properties =
                            buildMap<Any, Any> {
                                put(EventProperty.ACTION_TYPE, Action.FAILED.value)
                                put(EventProperty.ELEMENT_TYPE, "Page_load")
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
                                put(EventProperty.STORE_ID, storeId!!)
                                if (!poweredBy.isNullOrBlank()) {
                                    put(EventProperty.POWERED_BY, poweredBy)
                                }
                                if (!fulfillmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfillmentType)
                                storeName?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                                pageLoadTime?.let { putLongProperty(it, this, EventProperty.PAGE_LOAD_TIME_MS) }
                                if (failureReason != null) put(EventProperty.FAILURE_REASON, failureReason)
                                if (cartItems != null) put(EventProperty.CART_ITEMS, cartItems)
                                // TIP_SELECTED is always included, as the string "true" or
                                // "false".
                                put(EventProperty.TIP_SELECTED, tipSelected.toString())
                                if (tipAmount != null) put(EventProperty.TIP_AMOUNT, tipAmount)
                            }

                        (tracker.tracker as CamAnalyticsTracker).trackWidget(
                            ScreenName.TELTAZA_CART,
                            Widget.PAGE,
                            Action.FAILED,
                            properties,
                        )
                    }

                    else -> {}
                }
            }
            // Kind 1 slots: storeName, orderId and bookingId go to launch, while orderId and
            // paymentMethod go to the fallback.
            1 -> {
                val viewModel = state as PaymentViewModel
                // An unparsable order payload is treated like a missing one.
                val response =
                    if (storeId != null) {
                        runCatching { JsonCodec.Default.decode(PlaceOrderResponse.serializer(), storeId) }.getOrNull()
                    } else {
                        null
                    }
                // A decoded response goes to PaymentViewModel.launch with the scope, storeName,
                // orderId and bookingId. A null storeId or a failed decode sends
                // handleOrderFallback the transactionId function, the view model, the scope,
                // orderId and paymentMethod.
                if (response != null) {
                    PaymentViewModel.launch(
                        viewModel,
                        primary as CoroutineScope,
                        response,
                        storeName,
                        false,
                        null,
                        orderId as String?,
                        bookingId as String?,
                        120,
                    )
                } else {
                    handleOrderFallback(
                        transactionId as Function0<*>,
                        viewModel,
                        primary as CoroutineScope,
                        orderId as String?,
                        paymentMethod as String?,
                    )
                }
            }
            // Each UTM value passes through normalizeCampaign and is written only when the result
            // is non-null. The fbclid and gclid values are written as given, skipping only nulls.
            2 -> {
                val campaign = primary as String?
                val editor = target as PreferenceEditor
                val preferences = state as AppPreferences
                AppPreferences.normalizeCampaign(storeId)?.let { value ->
                    editor[newNamedItem("utm_source")] = value
                }
                AppPreferences.normalizeCampaign(storeName)?.let { value ->
                    editor[newNamedItem("utm_medium")] = value
                }
                AppPreferences.normalizeCampaign(campaign)?.let { value ->
                    editor[newNamedItem("utm_campaign")] = value
                }
                AppPreferences.normalizeCampaign(orderId as String?)?.let { value ->
                    editor[newNamedItem("utm_content")] = value
                }
                AppPreferences.normalizeCampaign(bookingId as String?)?.let { value ->
                    editor[newNamedItem("utm_term")] = value
                }
                (transactionId as String?)?.let { value ->
                    editor[newNamedItem("utm_fbclid")] = value
                }
                (paymentMethod as String?)?.let { value ->
                    editor[newNamedItem("utm_gclid")] = value
                }
                // Called after all writes, with the campaign as passed in rather than its
                // normalized form.
                AppPreferences.applyUtmCampaignFallback(preferences, editor, campaign)
            }
            else -> {
                // Payment-success event built from eight string slots in order: store id, name,
                // total payable, gateway, order id, booking id, transaction id and payment method.
                // Null slots stay in the map as null values, and the tracker cast throws if target
                // is not a CamAnalyticsTracker.
                val tracker = target as AnalyticsTracker
                (tracker as CamAnalyticsTracker).track(
                    ScreenName.PUJA_PAYMENT,
                    Action.SUCCESS,
                    mapOf(
                        EventProperty.STORE_ID to storeId,
                        EventProperty.STORE_NAME to storeName,
                        EventProperty.TOTAL_PAYABLE to state as String?,
                        EventProperty.PAYMENT_GATEWAY to primary as String?,
                        EventProperty.ORDER_ID to orderId as String?,
                        EventProperty.BOOKING_ID to bookingId as String?,
                        EventProperty.TRANSACTION_ID to transactionId as String?,
                        EventProperty.PAYMENT_METHOD to paymentMethod as String?,
                    ),
                )
            }
        }
        return kotlin.Unit
    }

    /**
     * The argument p1 reaches the body only for kinds 1 and 2, where create stores it in target;
     * other kinds ignore it.
     */
    override fun invoke(
        `p1`: Any?,
        `p2`: Continuation<Any?>,
    ): Any? = (create(p1, p2) as TrackingSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
}
