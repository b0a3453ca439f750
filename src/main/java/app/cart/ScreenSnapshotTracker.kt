/*
 * Sends paywall page analytics once the lifecycle owner is resumed. The first call, guarded by the
 * caller-held productAnalyticsFired flag, saves a screen snapshot into godSticker and sends a
 * page-open event. Every call then sends a page-view event.
 */
package app.cart

import paywall.PaywallViewModel
import app.paywall.PaywallAnalytics

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.fennevia.common.analytics.CurrentScreenHolder

class ScreenSnapshotTracker(
    private val lifecycleOwner: LifecycleOwner,

    // -- Analytics params --
    private val analytics: PaywallAnalytics,
    private val storeId: String,
    private val fulfillmentType: String,
    private val fulfillmentName: String,
    private val currentScreenName: String,
    private val paywallViewModel: PaywallViewModel,
    private val productSourceType: Map<ScreenProperty, String>,
    private val productAnalyticsFired: MutableState<Boolean>,
    private val godSticker: MutableState<Map<ScreenProperty, String>?>
){
    /**
     * Calling this again repeats the page view, but never the page open while the flag stays true.
     */
    suspend fun product_analytics() {
        // Suspends until the lifecycle is at least RESUMED
        lifecycleOwner.lifecycle.withResumed { }
        if (!productAnalyticsFired.value) {
            godSticker.value = CurrentScreenHolder.snapshotFor(ScreenName.TELTAZA_L1.value)
            // Set before trackPageOpen, so if that call throws, the page open is not retried.
            productAnalyticsFired.value = true
            analytics.trackPageOpen(storeId, fulfillmentType, fulfillmentName, currentScreenName)
        }
        // Null when urlParams is null or has no god_id entry.
        val godId = paywallViewModel.urlParams?.get("god_id")
        analytics.trackPageView(storeId, fulfillmentType, fulfillmentName, currentScreenName, godId, productSourceType)
    }
}
