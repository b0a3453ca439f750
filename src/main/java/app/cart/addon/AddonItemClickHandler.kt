/*
 * Handles a tap on an add-on item in the cart. It works out the item's section title and its
 * position across all sections, sends a click event and then a bottom-sheet impression event with
 * the same element details, records the current time and finally stores the tapped item in shared
 * state. The section lookup goes through indexById, which maps an item id to an index in the
 * cart's section list. Both events go through the add-on tracker's underlying analytics tracker.
 */
package app.cart.addon

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics.events.AddonEventTracker
import app.compose4.ClockState
import app.compose4.MutableState2
import dralarix.model.CartAddOnItem
import dralarix.model.CartAddOnSection
import dralarix.model.LocalityRequest
import app.text.split.putNumber
import app.text.split.putString
import z90.JsonObject2
import z90.JsonObjectBuilder2

class AddonItemClickHandler(
    private val indexById: Map<String, Int>,
    private val cartState: LocalityRequest,
    private val analytics: AddonEventTracker,
    private val cartDetails: JsonObject2?,
    private val storeDetails: JsonObject2?,
    private val sectionPosition: String,
    private val timeTracker: ClockState,
    private val selectedAddonState: MutableState2
) : (CartAddOnItem) -> Unit {

    override fun invoke(item: CartAddOnItem) {
        val sections = cartState.sections
        val itemId = item.id
        val itemTitle = item.title
        val sectionIndex = indexById[itemId]
        // Empty when the id has no entry in indexById or the index is past the end of the section
        // list; a blank title later keeps section_title out of the element details.
        val sectionTitle = sectionIndex?.let { index -> sections.getOrNull(index)?.sectionTitle }.orEmpty()

        val flatItems = sections.flatMap(CartAddOnSection::items)
        // Position within all sections' items joined in order: with sections of 2 and 3 items, the
        // second item of the second section gives 3. An id that is not found gives -1, which
        // coerceAtLeast turns into 0, the same value as the first item.
        val itemPosition = flatItems.indexOfFirst { addon ->
            addon.id == itemId
        }.coerceAtLeast(0)

        val elementDetails = JsonObjectBuilder2().apply {
            putString("id", itemId)
            putString("title", itemTitle)
            putNumber("price", item.price)
            if (sectionTitle.isNotBlank()) {
                putString("section_title", sectionTitle)
            }
        }.build()

        with(analytics.tracker as CamAnalyticsTracker) {
            trackWidget(
                screen = ScreenName.PUJA_CART,
                widget = Widget.READ_MORE,
                componentType = Action.CLICK,
                eventDetails = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    // A blank title is reported as "View_details" here and as "Add_ons" in the
                    // impression event below.
                    put(EventProperty.ELEMENT_NAME, itemTitle.ifBlank { "View_details" })
                    put(EventProperty.ELEMENT_POSITION, itemPosition.toString())
                    put(EventProperty.SECTION_NAME, "Add_ons")
                    put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                    put(EventProperty.TOUCHPOINT, "cart_review")
                    put(EventProperty.SECTION_POSITION, sectionPosition.ifBlank { "NA" })
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    // Cart and store details are added only when they are non-null.
                    cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                    storeDetails?.let { put(EventProperty.STORE_DETAILS, it) }
                }
            )
        }

        // The time is stored after the click event is sent and before the bottom-sheet impression
        // is sent.
        timeTracker.setLongValue(System.currentTimeMillis())

        with(analytics.tracker as CamAnalyticsTracker) {
            trackWidget(
                screen = ScreenName.PUJA_CART,
                widget = Widget.BOTTOMSHEET,
                componentType = Action.IMPRESSION,
                eventDetails = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                    put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                    put(EventProperty.ELEMENT_NAME, itemTitle.ifBlank { "Add_ons" })
                    put(EventProperty.ELEMENT_POSITION, itemPosition.toString())
                    put(EventProperty.SECTION_NAME, "Add_ons")
                    put(EventProperty.SECTION_POSITION, sectionPosition.ifBlank { "NA" })
                    put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                    put(EventProperty.TOUCHPOINT, "cart_review")
                    put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                    storeDetails?.let { put(EventProperty.STORE_DETAILS, it) }
                }
            )
        }

        // The selected item is written last, after both events have been sent.
        selectedAddonState.value = item
    }
}
