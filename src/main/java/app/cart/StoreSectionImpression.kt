/*
 * When invoked, logs an impression of one store card on the Teltaza_L1 screen. It reads the card's
 * title and id and combines them with section and filter context captured at construction. It also
 * reads the current filter selection at call time.
 */
package app.cart

import androidx.compose.runtime.MutableState
import app.analytics2.TeltazaAnalytics
import app.navigation2.ScreenElement
import app.widgets.StoreCardWidget
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

class StoreSectionImpression(
    val tracker: TeltazaAnalytics,
    val section: ScreenElement,
    val position: Int,
    val elementDetails: String,
    val sectionName: String,
    val filterPosition: Int?,
    val filterDetails: String,
    val previousScreen: String,
    val filterSelected: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The section must be a StoreCardWidget, or this cast throws.
        val store = section as StoreCardWidget
        val name = store.title
        val id = store.storeId
        val resolvedSection = sectionName.ifBlank { "Store_Section" }
        // A filter counts as applied whenever the state is non-null. An empty selection therefore
        // yields FILTER_APPLIED "true" together with FILTER_SELECTED "NA".
        val hasFilter = filterSelected.value != null
        val filterValue = filterSelected.value.orEmpty()

        val action = Action.IMPRESSION
        // Impression of a store card on the Teltaza L1 screen
        val properties = buildMap<Property, String> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_NAME, name)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            // Blank ids, element details and filter details are left out of the map entirely,
            // while missing previous screen, filter position and filter value are sent as "NA".
            if (id.isNotBlank()) {
                put(EventProperty.ELEMENT_ID, id)
            }
            if (elementDetails.isNotBlank()) {
                put(EventProperty.ELEMENT_DETAILS, elementDetails)
            }
            put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen.ifBlank { "NA" })
            if (resolvedSection.isNotBlank()) {
                put(EventProperty.SECTION_NAME, resolvedSection)
            }
            // The same position value is reported as both the element position and the section
            // position.
            put(EventProperty.SECTION_POSITION, position.toString())
            put(EventProperty.FILTER_APPLIED, hasFilter.toString())
            put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
            put(EventProperty.FILTER_SELECTED, filterValue.ifBlank { "NA" })
            if (filterDetails.isNotBlank()) {
                put(EventProperty.FILTER_DETAILS, filterDetails)
            }
        }

        // The event goes through the tracker held inside TeltazaAnalytics, and the same IMPRESSION
        // action appears both in the properties and as the action argument.
        tracker.tracker.trackEvent(
            ScreenName.TELTAZA_L1,
            Widget.STORE,
            action,
            properties,
        )
    }
}
