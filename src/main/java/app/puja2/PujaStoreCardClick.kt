/*
 * Builds the click callbacks for a store card's body and for its CTA, which differ only in the
 * element type and widget name they report. Each callback derives the store id and name from the
 * payload and always records a store card click with the current filter values. It then adds a
 * widget click event only when showL2Widget is true, and finally calls onStoreClick with the cta
 * metadata, which may be null. Tracking runs before navigation, so events are sent even if the
 * navigation leaves the screen.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import puja.model.StoreCardPayload
import viewmodel.PujaFilterState
import widgettracking.WidgetClickEvent
import widgettracking.trackWidgetClick

// Tracks store card click and delegates navigation.
fun onStoreCardClick(
    analytics: PujaEventTracker,
    filterManager: PujaFilterState,
    showL2Widget: Boolean,
    onStoreClick: (CtaMetaData?) -> Unit
): (StoreCardPayload, Int) -> Unit = { payload, index ->
    val ctaData = payload.cta?.action?.metaData
    val storeId = getStoreId(ctaData)
    val storeName = payload.title?.text ?: ""
    val storeDetailsJson = buildJsonObject {
        // Unlike the impression callback, this click event is not gated by showL2Widget; only the
        // extra widget click below depends on it.
        put("store_name", storeName)
        put("store_id", storeId)
    }

    analytics.trackStoreCardClick(
        storeId = storeId,
        storeName = storeName,
        position = index,
        elementType = "Card",
        elementDetails = storeDetailsJson,
        filterDetails = filterManager.filterDetails(),
        filterCategory = filterManager.filterCategory(),
        totalFiltersSelected = filterManager.totalFiltersSelected()
    )

    if (showL2Widget) {
        // Reports the click on the list item widget
        trackWidgetClick(WidgetClickEvent("puja", "l1", "pooja_list_item_large", 1))
    }

    onStoreClick(ctaData)
}

// Tracks the store card's CTA click and delegates navigation.
fun onStoreCtaClick(
    analytics: PujaEventTracker,
    filterManager: PujaFilterState,
    showL2Widget: Boolean,
    onStoreClick: (CtaMetaData?) -> Unit
): (StoreCardPayload, Int) -> Unit = { payload, index ->
    val ctaData = payload.cta?.action?.metaData
    val storeId = getStoreId(ctaData)
    val storeName = payload.title?.text ?: ""
    val storeDetailsJson = buildJsonObject {
        // This is the same payload as for the card body, so the two events are told apart only by
        // the elementType "CTA" and the widget name.
        put("store_name", storeName)
        put("store_id", storeId)
    }

    analytics.trackStoreCardClick(
        storeId = storeId,
        storeName = storeName,
        position = index,
        elementType = "CTA",
        elementDetails = storeDetailsJson,
        filterDetails = filterManager.filterDetails(),
        filterCategory = filterManager.filterCategory(),
        totalFiltersSelected = filterManager.totalFiltersSelected()
    )

    if (showL2Widget) {
        // Reports the click on the cart button widget
        trackWidgetClick(WidgetClickEvent("puja", "l1", "cart_button", 1))
    }

    onStoreClick(ctaData)
}
