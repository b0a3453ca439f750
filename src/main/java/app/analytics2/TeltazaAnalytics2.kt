/*
 * Builds analytics events for the Teltaza_L2 screen and sends them through a shared
 * AnalyticsTracker. Each public method turns its arguments into a property map with buildMap. It
 * then passes the map to trackWidget, with the screen fixed to ScreenName.TELTAZA_L2 and a widget
 * and action chosen for that event. Every method casts the tracker to CamAnalyticsTracker, so the
 * injected tracker must be that type or the call throws ClassCastException. Null or blank
 * poweredBy and fulfilmentType are always left out, while other optional values are either dropped
 * or sent as the text "null", depending on the method.
 */
package app.analytics2

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Tracks analytics events for the Teltaza L2 screen.
 */
class TeltazaAnalytics2(private val tracker: AnalyticsTracker) {

    /**
     * Sends a READ_MORE click on the Teltaza_L2 screen, tagged with the card and section that
     * were tapped.
     */
    fun trackReadMoreClick(
        storeId: String,
        cardName: String,
        sectionName: String,
        elementPosition: Int?,
        elementDetails: String?,
        sectionPosition: Int?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?
    ) {
        // Keys go in the order listed, and every value is a String, so numbers are converted with
        // toString. Here a null elementPosition or sectionPosition becomes the literal text "null"
        // rather than being left out: sectionPosition = null sends SECTION_POSITION = "null".
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Button")
            put(EventProperty.ELEMENT_NAME, cardName)
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            // isNullOrBlank drops both null and whitespace-only values, so poweredBy = "  " sends
            // no POWERED_BY key.
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            // PREVIOUS_SCREEN comes from ScreenProperty, not EventProperty. It is added only when
            // previousScreen is non-null, so an empty string is still sent.
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_L2,
            widget = Widget.READ_MORE,
            action = Action.CLICK,
            properties = properties
        )
    }

    /**
     * Sends a RECOMMENDATION widget click for one SKU card, with ELEMENT_TYPE "Widget" and
     * SECTION_NAME "sku_card".
     */
    fun trackRecommendationClick(
        storeId: String,
        skuId: String,
        skuName: String,
        clickType: String,
        quantity: Int,
        itemQuantity: Int?,
        elementPosition: Int?,
        elementFlag: String?,
        elementDetails: String?,
        sectionPosition: Int?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?
    ) {
        // quantity is always sent, but itemQuantity, elementPosition, elementFlag and
        // elementDetails are added only when non-null. For example, quantity = 2 with itemQuantity
        // = null gives QUANTITY = "2" and no ITEM_QUANTITY key.
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_ID, skuId)
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.SECTION_NAME, "sku_card")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.QUANTITY, quantity.toString())
            itemQuantity?.let { put(EventProperty.ITEM_QUANTITY, it.toString()) }
            elementPosition?.let { put(EventProperty.ELEMENT_POSITION, it.toString()) }
            elementFlag?.let { put(EventProperty.ELEMENT_FLAG, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            // Unlike elementPosition above, sectionPosition is written unconditionally, so null
            // becomes "null".
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_L2,
            widget = Widget.RECOMMENDATION,
            action = Action.CLICK,
            properties = properties
        )
    }

    /**
     * Sends a BOTTOMSHEET click for a SKU; elementPosition and quantity are non-nullable here and
     * are always sent.
     */
    fun trackBottomsheetClick(
        storeId: String,
        skuId: String,
        skuName: String,
        elementPosition: Int,
        quantity: Int,
        clickType: String,
        elementDetails: String?,
        sectionPosition: Int?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?
    ) {
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_ID, skuId)
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, "sku_card")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.QUANTITY, quantity.toString())
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.CLICK,
            properties = properties
        )
    }

    /**
     * Reports that a SKU card was shown. It uses Action.IMPRESSION both as the ACTION_TYPE value
     * and as the trackWidget action, where the click methods use EventAction.CLICKED.
     */
    fun trackSkuImpression(
        storeId: String,
        skuId: String,
        skuName: String,
        elementPosition: Int,
        amount: String?,
        deliverable: Boolean,
        elementDetails: String?,
        sectionPosition: Int?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?
    ) {
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_ID, skuId)
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, "sku_card")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            // The deliverable flag is mapped to the text "deliverable" or "non_deliverable" under
            // TYPE.
            put(EventProperty.TYPE, if (deliverable) "deliverable" else "non_deliverable")
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            // amount is passed through unformatted and is skipped when null.
            amount?.let { put(EventProperty.AMOUNT, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_L2,
            widget = Widget.SKU_CARD,
            action = Action.IMPRESSION,
            properties = properties
        )
    }

    /**
     * @param currentQuantity  Quantity before the update
     * @param updatedQuantity  Quantity after the update
     */
    fun trackQuantityUpdate(
        storeId: String,
        skuId: String,
        skuName: String,
        elementPosition: Int,
        amount: String?,
        currentQuantity: Int,
        updatedQuantity: Int,
        clickType: String,
        elementDetails: String?,
        sectionPosition: Int?,
        previousScreen: String?,
        fulfilmentType: String?,
        poweredBy: String?
    ) {
        // Both quantities are always sent, so a change from 1 to 2 carries CURRENT_QUANTITY = "1"
        // and UPDATED_QUANTITY = "2". The event goes to the same SKU_CARD widget as
        // trackSkuImpression but with a CLICK action.
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_ID, skuId)
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, "sku_card")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.CURRENT_QUANTITY, currentQuantity.toString())
            put(EventProperty.UPDATED_QUANTITY, updatedQuantity.toString())
            amount?.let { put(EventProperty.AMOUNT, it) }
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_L2,
            widget = Widget.SKU_CARD,
            action = Action.CLICK,
            properties = properties
        )
    }
}
