/*
 * Builds tracking callbacks for the Puja L1 screen: each factory captures the tracker, the filter
 * state and the showL2Widget flag, and returns a lambda that the UI calls once per click or
 * impression. When the flag is false, the returned lambdas do nothing. Filter state is read inside
 * the lambda, so each event carries the filters that are active when it fires, not those active
 * when the callback was built.
 */
package app.puja2

import analytics4.EventAction
import analytics.puja.PujaEventTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import puja.model.StoreCardPayload
import viewmodel.PujaFilterState

// Tracks the "select all" filter click on the Puja L1 screen.
fun onFilterSelectAllClick(
    analytics: PujaEventTracker,
    filterState: PujaFilterState,
    showL2Widget: Boolean
): (String, Int) -> Unit =
    { categorySlug: String, totalCount: Int ->
        if (showL2Widget) {
            // Track filter click
            val selectedNames = filterState.filterDetails()
            // The event is sent only through analytics.tracker, with the screen, widget and action
            // constants passed first and the property map last.
            analytics.tracker.track(
                com.a4b.cam.constants.ScreenName.PUJA_L1,
                com.a4b.cam.constants.Widget.FILTER,
                com.a4b.cam.constants.Action.CLICK,
                buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, "Filter")
                    put(EventProperty.SECTION_NAME, "Filters")
                    // Positions are sent as strings, so this records "1" rather than the integer.
                    put(EventProperty.SECTION_POSITION, "1")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.SERVICE_TYPE, "puja")
                    put(EventProperty.FILTER_CATEGORY, categorySlug)
                    // The caller supplies the total, so it can differ from the count implied by
                    // the selected names read above.
                    put(EventProperty.TOTAL_FILTERS_SELECTED, totalCount.toString())
                    put(EventProperty.CLICK_TYPE, "Select_all")
                    // The raw filter details are not stored directly; they pass through
                    // PujaEventTracker.parseFilterDetails first.
                    put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(selectedNames))
                }
            )
        }
    }

// Tracks a store card impression in the store section together with the active filters.
fun onStoreImpression(
    analytics: PujaEventTracker,
    filterState: PujaFilterState,
    showL2Widget: Boolean
): (StoreCardPayload, Int) -> Unit =
    { payload: StoreCardPayload, position: Int ->
        if (showL2Widget) {
            // metaData is null when the card has no cta or the cta has no action, and getStoreId
            // receives that null as is.
            val ctaData = payload.cta?.action?.metaData
            val storeId = getStoreId(ctaData)
            // A card without a title text is reported with an empty store name rather than being
            // skipped.
            val storeName = payload.title?.text ?: ""
            // The JSON object repeats the name and id that are also sent as separate STORE_NAME
            // and STORE_ID properties below.
            val storeDetailsJson = buildJsonObject {
                put("store_name", storeName)
                put("store_id", storeId)
            }
            // All three filter values are read at impression time, so a card seen before and after
            // a filter change reports different filters.
            val filterDetails = filterState.filterDetails()
            val filterCategory = filterState.filterCategory()
            val totalFiltersSelected = filterState.totalFiltersSelected()
            analytics.tracker.track(
                ScreenName.PUJA_L1,
                Widget.STORE,
                Action.IMPRESSION,
                buildMap<EventProperty, Any> {
                    // ACTION_TYPE takes its value from Action.IMPRESSION here, whereas the filter
                    // click takes it from EventAction.CLICKED.
                    put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                    put(EventProperty.ELEMENT_TYPE, "Card")
                    put(EventProperty.ELEMENT_NAME, storeName)
                    put(EventProperty.ELEMENT_ID, storeId)
                    // The position is sent exactly as the caller passes it; this code applies no
                    // offset for index base.
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    put(EventProperty.ELEMENT_DETAILS, storeDetailsJson)
                    put(EventProperty.SECTION_NAME, "store_section")
                    // The store section's position is fixed at "3", regardless of the card's own
                    // position.
                    put(EventProperty.SECTION_POSITION, 3.toString())
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.STORE_ID, storeId)
                    put(EventProperty.STORE_NAME, storeName)
                    put(EventProperty.STORE_POSITION, position.toString())
                    put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(filterDetails))
                    // A blank category means no category filter is applied
                    put(EventProperty.FILTER_CATEGORY, if (filterCategory.isBlank()) "all" else filterCategory)
                    // This is converted to a string, like the positions above.
                    put(EventProperty.TOTAL_FILTERS_SELECTED, totalFiltersSelected.toString())
                }
            )
        }
    }
