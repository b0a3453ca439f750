package analytics.puja

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import analytics4.AnalyticsTracker
import analytics4.EventAction
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builds and sends Puja_L2 analytics events through the given tracker. Each event is a property
 * map keyed by EventProperty, and optional keys are left out instead of being sent empty.
 */
class PujaEventTracker(private val tracker: AnalyticsTracker) {

    private fun buildStoreDetails(
        storeId: String,
        storeName: String
    ): JsonObject {
        return buildJsonObject {
            put("store_name", storeName)
            put("store_id", storeId)
        }
    }

    // Turns a comma-separated tab list into {"tabs": [...]}, or null when no tab is left
    private fun buildTabDetails(tabs: String): JsonObject? {
        // A blank entry is dropped after trimming, so " a, ,b ," gives ["a","b"]. An empty or
        // all-comma string gives no tabs.
        val tabList = tabs.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // Returning null lets callers leave out TAB_DETAILS rather than send an empty array.
        return if (tabList.isNotEmpty()) {
            buildJsonObject {
                put("tabs", buildJsonArray {
                    tabList.forEach { add(it) }
                })
            }
        } else {
            null
        }
    }

    fun trackParticipateClick(
        storeId: String,
        packageName: String,
        packagePrice: Double,
        storeDetails: Map<String, Any>,
        tabDetails: String,
        selectedTab: String,
        position: Int,
        sourceLocation : String,
        consultationDetails : JsonObject?
    ) {
        // The map keeps insertion order, so keys appear in the order they are put. Putting a key
        // twice keeps only the last value.
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_NAME, packageName)
            // Position is sent as a string at the top level but as a number inside
            // ELEMENT_DETAILS.
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("package_name", packageName)
                put("package_price", packagePrice)
                put("position", position)
            })
            // This is the Double's own text, so 501.0 is sent as "501.0" and not "501".
            put(EventProperty.CART_VALUE, packagePrice.toString())
            put(EventProperty.SECTION_NAME, "Package_listing")
            put(EventProperty.SECTION_POSITION, "3")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.CLICK_TYPE, "participate")
            put(EventProperty.SELECTED_PACKAGE_NAME, packageName)
            put(EventProperty.INTERACTION_TYPE, "participate")
            // An empty map omits STORE_DETAILS entirely instead of sending {}.
            if (storeDetails.isNotEmpty()) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
            // A blank or whitespace-only tab name is treated as absent.
            if (selectedTab.isNotBlank()) {
                put(EventProperty.SELECTED_TAB, selectedTab)
            }
            val tabs = buildTabDetails(tabDetails)
            if (tabs != null) {
                put(EventProperty.TAB_DETAILS, tabs)
            }
            if (sourceLocation.isNotBlank()) {
                put(EventProperty.SOURCE_LOCATION, sourceLocation)
            }
            if (consultationDetails != null) {
                put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.PACKAGE,
            action = Action.CLICK,
            properties = properties
        )
    }

    fun trackBannerImpression(
        storeId: String,
        bannerName: String,
        position: Int,
        storeName: String = "",
        deeplinkUrl: String = "",
        sectionName: String = "Puja_details_banner",
        sourceLocation : String = "",
        consultationDetails: JsonObject? = null
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Banner")
            // ELEMENT_NAME falls back to the default banner label when the name is blank, while
            // BANNER_NAME below keeps the raw value, blank or not.
            put(EventProperty.ELEMENT_NAME, bannerName.ifBlank { "Puja_details_banner" })
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.BANNER_NAME, bannerName)
            put(EventProperty.BANNER_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, sectionName)

            if (sourceLocation.isNotBlank()) {
                put(EventProperty.SOURCE_LOCATION, sourceLocation)
            }

            if (consultationDetails != null) {
                put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
            }

            // These keys are always set, whatever the optional arguments were.
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.FILTER_DETAILS, "NA")
            // The deeplink is put unconditionally, so the default value is sent as given.
            put(EventProperty.DEEPLINK, deeplinkUrl)
            // Store details need a non-blank name. A store id alone only fills STORE_ID.
            if (storeName.isNotBlank()) {
                put(EventProperty.STORE_DETAILS, buildStoreDetails(storeId, storeName))
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BANNER,
            action = Action.IMPRESSION,
            properties = properties
        )
    }

     fun trackBottomsheetDismiss(
        storeId: String,
        elementName: String = "Temple_details"
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.SECTION_NAME, elementName)
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            if ("".isNotBlank()) {
                put(EventProperty.DISMISS_TYPE, "")
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.DISMISS,
            properties = properties
        )
    }

    fun trackReviewsImpression(
        storeId: String,
        reviewCount: Int,
        averageRating: Float,
        storeDetails: Map<String, Any>,
        selectedTab: String,
        tabDetails: String
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Section")
            put(EventProperty.ELEMENT_NAME, "Reviews")
            put(EventProperty.ELEMENT_POSITION, "5")
            // Inside ELEMENT_DETAILS the count and rating keep their numeric JSON types. The
            // top-level copies below are strings.
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("review_count", reviewCount)
                put("average_rating", averageRating)
            })
            put(EventProperty.SECTION_NAME, "Reviews")
            put(EventProperty.SECTION_POSITION, "5")
            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.REVIEW_COUNT, reviewCount.toString())
            // The Float's text form is used, so 4.5f becomes "4.5".
            put(EventProperty.AVERAGE_RATING, averageRating.toString())
            if (storeDetails.isNotEmpty()) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
            if (selectedTab.isNotBlank()) {
                put(EventProperty.SELECTED_TAB, selectedTab)
            }
            val tabs = buildTabDetails(tabDetails)
            if (tabs != null) {
                put(EventProperty.TAB_DETAILS, tabs)
            }
        }

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.REVIEWS,
            action = Action.IMPRESSION,
            properties = properties
        )
    }
    fun trackBottomsheetImpression(
        storeId: String,
        elementName: String
    ) {
        // This event has a fixed key set with no optional properties, so an immutable map is
        // enough.
        val properties = mapOf(
            EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
            EventProperty.ELEMENT_TYPE to "Bottomsheet",
            EventProperty.ELEMENT_NAME to elementName,
            EventProperty.SECTION_NAME to elementName,
            EventProperty.CURRENT_SCREEN to "Puja_L2",
            EventProperty.STORE_ID to storeId
        )

        tracker.trackWidget(
            screen = ScreenName.PUJA_L2,
            widget = Widget.BOTTOMSHEET,
            action = Action.IMPRESSION,
            properties = properties
        )
    }
}
