/*
 * Sends impression analytics for the Puja L2 screen's FAQ section or its reviews section,
 * depending on variant, when invoked as a no-argument callback. Each branch reads the first
 * matching card from the page's card list, the store name from the first store card of the
 * optional detail state, the store ID from the navigation metadata, and the selected tab and tab
 * names from shared Compose state. Disabled instances do nothing. Variant 0 builds the FAQ widget
 * event property by property; variant 1 and every other value send the same reviews impression
 * through a dedicated tracker method.
 */
package app.puja2

import analytics.puja.PujaEventTracker2
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState as MutableState2
import app.flow2.CheckoutSuccessState
import app.payload2.L2FaqPuja
import app.payload2.RatingCard
import app.payload2.ReviewCard
import app.payload2.L2StoreCard as StoreCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import puja.payload.TabItem

internal class ScreenAnalyticsTask(
    private val enabled: Boolean,
    private val pageData: CheckoutSuccessState,
    private val navigation: CtaMetaData?,
    private val detailData: CheckoutSuccessState?,
    private val analytics: PujaEventTracker2,
    private val tabs: MutableState2<List<TabItem>>,
    private val tabSource: IntStateHolder,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (!enabled) return
                // Only the first FAQ card counts; a missing card, payload or item list gives a
                // count of 0.
                val faq = pageData.page.cards.filterIsInstance<L2FaqPuja>().firstOrNull()
                val faqCount = faq?.payload?.items?.size ?: 0
                val storeId = resolveStoreIdFromNav(navigation)
                // Yields an empty string when the detail state, a store card or its title is
                // absent.
                val storeDetails = detailData?.page?.cards
                    ?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()
                    ?.payload
                    ?.title
                    ?.text
                    .orEmpty()
                val storeMap = mapOf(
                    "store_name" to storeDetails,
                    "store_id" to storeId,
                )
                // tabSource.current indexes the tab list; an out-of-range index yields no tab and
                // an empty selected tab, which is then left out of the event.
                val selectedTab = tabs.value.getOrNull(tabSource.current)?.text ?: ""
                // Tab names joined by commas, e.g. tabs named a and b give "a,b"; an empty list
                // gives an empty string.
                val availableTabs = tabs.value.joinToString(",") { tab -> tab.name }
                analytics.tracker.trackWidget(
                    screenName = ScreenName.PUJA_L2,
                    widget = Widget.FAQ,
                    action = Action.IMPRESSION,
                    properties = buildMap {
                        put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                        put(EventProperty.ELEMENT_TYPE, "Section")
                        put(EventProperty.ELEMENT_NAME, "FAQ")
                        // Position is the fixed string "4" here and for the section, not computed
                        // from the card layout.
                        put(EventProperty.ELEMENT_POSITION, "4")
                        put(
                            EventProperty.ELEMENT_DETAILS,
                            buildJsonObject {
                                put("faq_count", faqCount)
                            },
                        )
                        put(EventProperty.SECTION_NAME, "FAQ")
                        put(EventProperty.SECTION_POSITION, "4")
                        put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                        put(EventProperty.STORE_ID, storeId)
                        put(EventProperty.FAQ_COUNT, faqCount.toString())
                        if (storeMap.isNotEmpty()) {
                            put(EventProperty.STORE_DETAILS, storeMap)
                        }
                        if (selectedTab.isNotBlank()) {
                            put(EventProperty.SELECTED_TAB, selectedTab)
                        }
                        // Tab details are added only when the helper returns a non-null value for
                        // the joined names.
                        PujaEventTracker2.buildTabDetails(availableTabs)?.let { tabDetails ->
                            put(EventProperty.TAB_DETAILS, tabDetails)
                        }
                    },
                )
            }
            1 -> {
                if (!enabled) return
                // Average rating falls back to 0f when no rating card or payload exists, and
                // review count to 0 when no review card or item list exists.
                val overallRating = pageData.page.cards.filterIsInstance<RatingCard>()
                    .firstOrNull()?.payload
                val storeId = resolveStoreIdFromNav(navigation)
                val storeName = detailData?.page?.cards
                    ?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()
                    ?.payload
                    ?.title
                    ?.text
                    .orEmpty()
                val reviewCount = pageData.page.cards
                    .filterIsInstance<ReviewCard>()
                    .firstOrNull()
                    ?.payload
                    ?.items
                    ?.size
                    ?: 0
                val averageRating = overallRating?.rating ?: 0f
                // Unlike the FAQ branch, the selected tab is passed on even when empty.
                val selectedTab = tabs.value.getOrNull(tabSource.current)?.text.orEmpty()
                analytics.trackReviewsImpression(
                    storeId = storeId,
                    reviewCount = reviewCount,
                    averageRating = averageRating,
                    storeDetails = mapOf(
                        "store_name" to storeName,
                        "store_id" to storeId,
                    ),
                    selectedTab = selectedTab,
                    availableTabs = tabs.value.joinToString(",") { tab -> tab.name },
                )
            }
            else -> {
                if (!enabled) return
                // Reads the same values and sends the same reviews impression as variant 1.
                val overallRating = pageData.page.cards.filterIsInstance<RatingCard>()
                    .firstOrNull()?.payload
                val storeId = resolveStoreIdFromNav(navigation)
                val storeName = detailData?.page?.cards
                    ?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()
                    ?.payload
                    ?.title
                    ?.text
                    .orEmpty()
                val reviewCount = pageData.page.cards
                    .filterIsInstance<ReviewCard>()
                    .firstOrNull()
                    ?.payload
                    ?.items
                    ?.size
                    ?: 0
                val averageRating = overallRating?.rating ?: 0f
                val selectedTab = tabs.value.getOrNull(tabSource.current)?.text.orEmpty()
                analytics.trackReviewsImpression(
                    storeId = storeId,
                    reviewCount = reviewCount,
                    averageRating = averageRating,
                    storeDetails = mapOf(
                        "store_name" to storeName,
                        "store_id" to storeId,
                    ),
                    selectedTab = selectedTab,
                    availableTabs = tabs.value.joinToString(",") { tab -> tab.name },
                )
            }
        }
    }
}
