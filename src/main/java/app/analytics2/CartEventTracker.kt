/*
 * Records cart-screen taps as analytics events. Each public method fills a fresh EventBuilder with
 * one tap's properties and sends it to the tracker as a CLICK on ScreenName.TELTAZA_CART. The
 * methods differ in the widget they report (FORM, SKU_CARD, RECOMMENDATION, or the generic WIDGET)
 * and in their fixed section and screen labels. No state is kept between calls apart from the
 * tracker, so the calls do not depend on each other or on their order. Numbers are sent as
 * strings, and optional properties are left out rather than sent as placeholders.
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
import event.EventBuilder
import kotlinx.serialization.json.JsonObject

/**
 * Builds TELTAZA_CART widget events and sends them through the tracker, which every method casts
 * to CamAnalyticsTracker; any other AnalyticsTracker makes these calls throw ClassCastException.
 */
class CartEventTracker(
    private val tracker: AnalyticsTracker,
) {

    /**
     * Sends a tap on the cart's form. Unlike the other methods here, storeId may be null or blank,
     * and in that case the STORE_ID key is left out entirely.
     */
    fun trackFieldClick(
        storeId: String?,
        fieldName: String,
        clickType: String,
        fieldValue: String?,
        memberDetails: Map<String, String>?,
        previousScreen: String?,
        elementPosition: Int?,
        fulfilmentType: String?,
        poweredBy: String?

    ) {
        // The event's screen argument stays TELTAZA_CART, while the CURRENT_SCREEN property below
        // is fixed to "Address_form".
        val screenName = ScreenName.TELTAZA_CART
        val widget = Widget.FORM
        val action = Action.CLICK
        val event = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            // The match is exact and case-sensitive: clickType "CTA" gives "CTA", but "cta" or
            // "Save" both give "data_field".
            put(
                EventProperty.ELEMENT_TYPE,
                if (clickType == "CTA") "CTA" else "data_field"
            )
            put(EventProperty.ELEMENT_NAME, fieldName)
            put(EventProperty.SECTION_NAME, "Form")
            put(EventProperty.CURRENT_SCREEN, "Address_form")
            put(EventProperty.CLICK_TYPE, clickType)
            // isNullOrBlank leaves out null, "" and whitespace-only ids alike, so the key is
            // either a real value or absent.
            if (!storeId.isNullOrBlank()) {
                put(EventProperty.STORE_ID, storeId)
            }
            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }
            // A position is sent only when given, as text; for example, 3 becomes "3".
            elementPosition?.let { put(EventProperty.ELEMENT_POSITION, it.toString()) }
            // Null, "" or "   " are all sent as the word "empty", so ELEMENT_NAME_FIELD is always
            // present, unlike the optional keys around it.
            val nameValue = if (fieldValue.isNullOrBlank()) "empty" else fieldValue
            put(EventProperty.ELEMENT_NAME_FIELD, nameValue)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            // The member map is passed as it stands; it is omitted only on null, and an empty map
            // is still sent.
            memberDetails?.let { put(EventProperty.MEMBER_DETAILS_JSON, it) }
        }.build()

        (tracker as CamAnalyticsTracker).trackWidget(
            screen = screenName,
            widget = widget,
            action = action,
            properties = event,
        )
    }

    /**
     * Sends a tap on a cart item card, such as a quantity change, with the item's old and new
     * counts and the cart's tip state.
     */
    fun trackSkuCardClick(
        storeId: String,
        skuId: String,
        skuName: String,
        elementPosition: Int,
        currentQuantity: Int,
        updatedQuantity: Int,
        clickType: String,
        sectionPosition: Int,
        elementDetails: EventBuilder?,
        tipFlag: String,
        quantity: Int,
        previousScreen: String?,
        cartItems: ArrayList<Map<String, String>>?,
        tipSelected: Boolean?,
        tipAmount: String?,
        itemPrice: String?,
        fulfilmentType: String?,
        poweredBy: String?

    ) {
        val screenName = ScreenName.TELTAZA_CART
        val widget = Widget.SKU_CARD
        val action = Action.CLICK

        // Every required argument is written unconditionally. Only the nullable ones below are
        // guarded.
        val event = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_ID, skuId)
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, elementPosition.toString())
            put(EventProperty.SECTION_NAME, "Cart_items")
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
            put(EventProperty.STORE_ID, storeId)

            // A blank poweredBy or fulfilmentType adds no key, the same rule used in each method
            // of this class.
            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }

            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.CURRENT_QUANTITY, currentQuantity.toString())
            put(EventProperty.UPDATED_QUANTITY, updatedQuantity.toString())
            // ITEM_QUANTITY carries the same updated count as UPDATED_QUANTITY. QUANTITY on the
            // next line takes the separate quantity argument, so currentQuantity 1,
            // updatedQuantity 2 and quantity 5 send "1", "2", "2" and "5".
            put(EventProperty.ITEM_QUANTITY, updatedQuantity.toString())
            put(EventProperty.QUANTITY, quantity.toString())

            put(EventProperty.TIP_FLAG, tipFlag)

            // This passes the caller's EventBuilder itself, not a built result, nested under
            // ELEMENT_DETAILS.
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            itemPrice?.let { put(EventProperty.ITEM_PRICE, it) }

            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            // The cart list is sent only when non-null. An empty list is still written.
            cartItems?.let { put(EventProperty.CART_ITEMS, it) }
            // Tip selection is sent only when given; no placeholder is written for null.
            tipSelected?.let { put(EventProperty.TIP_SELECTED, it.toString()) }
            tipAmount?.let { put(EventProperty.TIP_AMOUNT, it) }

        }.build()

        (tracker as CamAnalyticsTracker).trackWidget(
            screen = screenName,
            widget = widget,
            action = action,
            properties = event,
        )
    }

    /**
     * Sends a tap on a recommended item in the "Populars" section, optionally with prasad box
     * details and the tapped item's own details.
     */
    fun trackRecommendationClick(
        storeId: String,
        skuName: String,
        position: Int,
        quantity: Int,
        clickType: String,
        elementDetails: EventBuilder?,
        sectionPosition: Int?,
        previousScreen: String?,
        prasadBoxName: String?,
        prasadBoxPrice: String?,
        prasadBoxDiscountedPrice: String?,
        itemPosition: Int?,
        itemName: String?,
        itemPrice: String?,
        itemQuantity: Int?,
        fulfilmentType: String?,
        poweredBy: String?,
    ) {
        val screenName = ScreenName.TELTAZA_CART
        val widget = Widget.RECOMMENDATION
        val action = Action.CLICK

        val event = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, "Populars")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
            put(EventProperty.STORE_ID, storeId)

            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }

            // QUANTITY is always written from the required quantity. ITEM_QUANTITY further down is
            // written only when itemQuantity is non-null.
            put(EventProperty.QUANTITY, quantity.toString())
            put(EventProperty.CLICK_TYPE, clickType)
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            // Each prasad box field is added independently, so any subset of name, price and
            // discounted price may appear.
            prasadBoxName?.let { put(EventProperty.PRASAD_BOX_NAME, it) }
            prasadBoxPrice?.let { put(EventProperty.PRASAD_BOX_PRICE, it) }
            prasadBoxDiscountedPrice?.let {
                put(
                    EventProperty.PRASAD_BOX_DISCOUNTED_PRICE,
                    it
                )
            }
            put(EventProperty.ITEM_POSITION, itemPosition.toString())
            itemName?.let { put(EventProperty.ITEM_NAME, it) }
            itemPrice?.let { put(EventProperty.ITEM_PRICE, it) }
            itemQuantity?.let { put(EventProperty.ITEM_QUANTITY, it.toString()) }
        }.build()

        (tracker as CamAnalyticsTracker).trackWidget(
            screen = screenName,
            widget = widget,
            action = action,
            properties = event,
        )
    }

    /**
     * Records a tap on the cart's astro add-on (add or remove), with the quantity it goes to and the
     * cart's items before the tap.
     */
    fun trackAstroAddOnClick(
        storeId: String,
        itemName: String,
        clickType: String,
        quantity: Int,
        elementDetails: JsonObject?,
        previousScreen: String?,
        cartSnapshot: List<Map<String, Any>>?,
        poweredBy: String?,
        fulfilmentType: String?,
    ) {
        // Unlike the other methods, this one writes no SECTION_NAME or positions and reports the
        // generic Widget.WIDGET.
        val event = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, itemName)
            put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
            put(EventProperty.STORE_ID, storeId)
            // Blank strings count as absent here too: " " for poweredBy adds nothing.
            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.QUANTITY, quantity.toString())
            // Here the details arrive as a JsonObject, whereas the other methods take an
            // EventBuilder.
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            cartSnapshot?.let { put(EventProperty.CART_ITEMS, it) }
        }.build()

        (tracker as CamAnalyticsTracker).trackWidget(
            screen = ScreenName.TELTAZA_CART,
            widget = Widget.WIDGET,
            action = Action.CLICK,
            properties = event,
        )
    }
}
