/*
 * Handles a participate action on a store: it merges the tapped store's metadata with the screen's
 * navigation data, logs a participate click with store, tab and price details, then hands the
 * merged data to onNavigate. When disabled it only calls onFallback and logs nothing.
 */
package app.puja2

import analytics.puja.PujaEventTracker2
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState as MutableState2
import app.flow2.CheckoutSuccessState
import app.payload2.L2StoreCard as StoreCard
import com.fennevia.common.navigation.CtaMetaData
import puja.payload.TabItem

internal class StoreMetaNavigator(
    private val enabled: Boolean,
    private val navigation: CtaMetaData?,
    private val pageData: CheckoutSuccessState?,
    private val analytics: PujaEventTracker2,
    private val onNavigate: (CtaMetaData) -> Unit,
    private val onFallback: () -> Unit,
    private val selectedTab: MutableState2<String?>,
    private val tabs: MutableState2<List<TabItem>>,
    private val tabLookup: IntStateHolder,
    private val tabCount: IntStateHolder,
    private val referrer: String,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(storeMeta: Map<String, Any?>) {
        if (!enabled) {
            onFallback()
            return
        }
        val navData = navigation
        // Entries from storeMeta override query entries with the same key, since the right side of
        // a map plus wins; store and product IDs use storeMeta values unless missing or blank,
        // then fall back to the navigation data.
        val query = navData?.query ?: emptyMap()
        val mergedMeta =
            CtaMetaData(
                query = query + storeMeta,
                storeId =
                    (storeMeta["store_id"] as String?)?.takeIf { it.isNotBlank() }
                        ?: navData?.storeId,
                productId =
                    (storeMeta["product_id"] as String?)?.takeIf { it.isNotBlank() }
                        ?: navData?.productId,
            )
        val storeId = resolveStoreId(navData, storeMeta)
        val storeName =
            pageData?.page
                ?.cards
                ?.filterIsInstance<StoreCard>()
                ?.firstOrNull()
                ?.payload
                ?.title
                ?.text
                .orEmpty()
        // The store category is the selectedTab state's raw value, while the selectedTab argument
        // is looked up by index in the tab list, so the two can differ.
        val tabName = selectedTab.value.orEmpty()
        val price = parsePrice(storeMeta["price"] as String?)

        analytics.trackParticipateClick(
            storeId = storeId,
            storeCategory = tabName,
            price = price,
            storeDetails = mapOf(
                "store_name" to storeName,
                "store_id" to storeId,
            ),
            availableTabs = tabs.value.joinToString(",") { tab -> tab.name },
            selectedTab = tabs.value.getOrNull(tabLookup.current)?.text.orEmpty(),
            tabsCount = tabCount.current,
            pujaId = getPujaId(queryParams = navData, referrer = referrer),
            analyticsProperties = getAnalyticsParams(queryParams = navData, referrer = referrer),
        )
        // Navigation happens after tracking, so the click is logged before the screen changes.
        onNavigate(mergedMeta)
    }
}
