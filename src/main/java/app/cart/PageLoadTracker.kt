/*
 * Sends page analytics for the Teltaza L2 screen and passes checkout payment handling on.
 * checkoutFlow encodes the JSON payload to text and hands both forms, with the caller's payment
 * state holders, to handlePaymentResponse. pageLoadFlow reads the current download state once per
 * call. On success it sends a single page-load impression, guarded by pageLoadTracked; on a
 * backend error it sends a failure event on each call. screenEntryFlow sets the store id and user
 * properties on the entry analytics, sends the entry event, then sets screenEntryTracked. All
 * flags and timers are Compose states owned by the caller.
 */
package app.cart

import app.navigation.LanvomexAnalytics
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import teltaza.data.TeltazaSectionState
import teltaza.TeltazaViewModel
import entryanalytics.TeltazaEntryAnalytics
import app.callbacks.MultiCallback
import app.language.LanguageManager
import androidx.navigation.NavController as Navigator
import app.payment2.PaymentViewModel
import app.preferences.AppPreferences
import app.checkout.StoreSelectViewModel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Holds no state of its own; every flag and timer it reads or writes is passed in by the caller.
 */
class PageLoadTracker {

    /**
     * The state holders are passed on unchanged; only the payload gains a second, string form.
     */
    suspend fun checkoutFlow(
        json:               Json,
        payload:            JsonObject,
        viewModel:          PaymentViewModel,
        scope:              CoroutineScope,
        navigator:          Navigator,
        isProcessingPayment: MutableState<Boolean>,
        isPaymentStatus:    MutableState<Boolean>,
        isProcessingPrasad: MutableState<Boolean>,
        paymentType:        MutableState<String?>,
        paymentFlag:        MutableState<Boolean>,
        processingId:       MutableIntState
    ) {
        handlePaymentResponse(
            viewModel                 = viewModel,
            scope                     = scope,
            navigator                 = navigator,
            isProcessingPayment       = isProcessingPayment,
            isPaymentStatus           = isPaymentStatus,
            isProcessingPrasad        = isProcessingPrasad,
            json                      = json,
            paymentType               = paymentType,
            paymentFlag               = paymentFlag,
            processingId              = processingId,
            requestPayload            = json.encodeToString(JsonObject.serializer(), payload),
            payload                   = payload
        )
    }

    // ── Analytics flow ────────────────────────────────────────────────────────

    suspend fun pageLoadFlow(
        analytics:          LanvomexAnalytics,
        viewModel:          TeltazaViewModel,
        storeSelect:        StoreSelectViewModel,
        storeId:            String,
        previousScreen:     String?,
        pageLoadStartTime:  MutableState<Long>,
        pageLoadTracked:    MutableState<Boolean>,
        downloadState:      State<DownloadState<*>>,
        fallbackStoreName:  String
    ) {
        // The state is read at call time, and loading or any other state sends nothing, so the
        // caller must call again once the state settles.
        when (downloadState.value) {

            // ── Success ───────────────────────────────────────────────────────
            is ApiStateSuccess<*> -> {
                // The flag is set before the suspending wait below, so a second call during that
                // wait returns here instead of sending a duplicate impression.
                if (pageLoadTracked.value) return
                pageLoadTracked.value = true

                // Null when no start time was recorded (zero or below); for example, a start of
                // 1000 and a current time of 1850 give 850 ms.
                val loadTimeMs = (System.currentTimeMillis() - pageLoadStartTime.value)
                    .takeIf { pageLoadStartTime.value > 0L }

                // A success whose data is not a TeltazaSectionState throws here; a null data
                // gives a null response and falls back to the passed store name.
                val rawResponse    = (downloadState.value as? ApiStateSuccess<*>)?.data as TeltazaSectionState?
                val storeName      = (rawResponse?.let { getFirstItemCode(it) } ?: "").ifBlank { fallbackStoreName }

                // Waits until loading has completed
                viewModel.loadingComplete.first { it }

                // SKU names are only reported when the selected store is this page's store
                val skuName = if (storeSelect.currentStoreId.value == storeId) {
                    // Null SKU names are dropped and repeats removed, so names A, null, B, A give
                    // "A, B".
                    storeSelect.cartItems.value.mapNotNull { it.skuName }.distinct().joinToString(", ")
                } else {
                    ""
                }
                // A blank fulfilment type becomes null so it is left out of the event.
                val fulfilmentType = storeSelect.fulfilmentType.takeIf { it.isNotBlank() }
                val poweredBy      = storeSelect.poweredBy

                analytics.tracker.trackEvent(
                    screen       = ScreenName.TELTAZA_L2,
                    widgetType   = Widget.PAGE,
                    action       = Action.IMPRESSION,
                    eventDetails = buildMap {
                        put(EventProperty.ACTION_TYPE,     Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE,    "Page_load")
                        put(EventProperty.ELEMENT_NAME,     storeName.ifBlank { "NA" })
                        put(EventProperty.SECTION_NAME,     "Page")
                        put(EventProperty.CURRENT_SCREEN,   "Teltaza_L2")
                        put(EventProperty.STORE_ID,         storeId)
                        put(EventProperty.STORE_NAME,       storeName.ifBlank { "NA" })
                        // Powered-by is sent only when it is non-null and not blank.
                        if (poweredBy != null && poweredBy.isNotBlank())
                            put(EventProperty.POWERED_BY,   poweredBy)
                        if (fulfilmentType != null && fulfilmentType.isNotBlank())
                            put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                        if (previousScreen != null)
                            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                        // Unlike the failure event, this event always carries the load time, sent
                        // as 0 when no start time was recorded.
                        put(EventProperty.PAGE_LOAD_TIME_MS, (loadTimeMs ?: 0L).toString())
                        if (skuName.isNotBlank())
                            put(EventProperty.SKU, skuName)
                    }
                )
            }

            // ── Backend error ─────────────────────────────────────────────────
            is BackendError -> {
                val error = downloadState.value as BackendError
                // Measured on every call in the error state, since this branch does not check or
                // set pageLoadTracked.
                val loadTimeMs = (System.currentTimeMillis() - pageLoadStartTime.value)
                    .takeIf { pageLoadStartTime.value > 0L }

                // For example, type name X with message timeout gives "X: timeout", while a blank
                // message gives just "X", so the reason is never null.
                val failureReason = "${error.type.name}: ${error.message}"
                    .takeIf { error.message.isNotBlank() }
                    ?: error.type.name

                val failedFulfilmentType = storeSelect.fulfilmentType
                    .takeIf { it.isNotBlank() }
                val failedPoweredBy      = storeSelect.poweredBy

                // The failure event uses a fixed element name and leaves out the store name and
                // SKUs.
                analytics.tracker.trackEvent(
                    screen       = ScreenName.TELTAZA_L2,
                    widgetType   = Widget.PAGE,
                    action       = Action.FAILED,
                    eventDetails = buildMap {
                        put(EventProperty.ACTION_TYPE,    Action.FAILED.value)
                        put(EventProperty.ELEMENT_TYPE,   "Page_load")
                        put(EventProperty.ELEMENT_NAME,   "Teltaza L2")
                        put(EventProperty.SECTION_NAME,   "Page")
                        put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                        put(EventProperty.STORE_ID,       storeId)
                        if (failedPoweredBy != null && failedPoweredBy.isNotBlank())
                            put(EventProperty.POWERED_BY, failedPoweredBy)
                        if (failedFulfilmentType != null && failedFulfilmentType.isNotBlank())
                            put(EventProperty.FULFILMENT_TYPE, failedFulfilmentType)
                        if (previousScreen != null)
                            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                        // Omitted entirely when no start time was recorded.
                        if (loadTimeMs != null)
                            put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                        if (failureReason != null)
                            put(EventProperty.FAILURE_REASON, failureReason)
                    }
                )
            }

            // ── Any other state — nothing to track ────────────────────────────
            else -> Unit
        }
    }

    suspend fun screenEntryFlow(
        analytics:           TeltazaEntryAnalytics,
        appPreferences:      AppPreferences,
        languageManager:     LanguageManager,
        screenEntryTracked:  MutableState<Boolean>,
        storeId:             String,
        currentScreen:       String
    ) {
        // Set before the user properties and entry event are sent through this same analytics
        // object.
        analytics.storeId = storeId
        val userInfo = com.bumptech.glide.b_2.N(appPreferences)
        val languageCode = com.bumptech.glide.c_2.D(languageManager)
        // Takes only the first value of the login flow, suspending until one is available.
        val isLoggedIn = appPreferences.isLoggedIn.first()
        // The phone number is transformed only when present; otherwise null is passed.
        analytics.setUserProperties(
            userInfo.phoneNumber?.let { com.bumptech.glide.b_2.f0(it) },
            languageCode,
            userInfo.id,
            userInfo.name
        )
        // The entry event carries the user info and a MultiCallback built from the store id,
        // screen and login state.
        analytics.trackScreenEvent(
            Widget.PAGE,
            Action.ENTRY,
            false,
            userInfo,
            MultiCallback(analytics, storeId, currentScreen, isLoggedIn)
        )
        // Reached only after every step above completes; if any call throws, the flag stays false.
        screenEntryTracked.value = true
    }
}
