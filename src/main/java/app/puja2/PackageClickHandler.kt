/*
 * Handles a click on a package CTA. When isAvailable is false, only onDefault runs. Otherwise it
 * reads the current tab, package and selection states and sends a PUJA_L2 package-click widget
 * event, then a participate-click event. It then either navigates with a CtaMetaData built from
 * the navigation state merged with the selected tab's parameters, or hands the current selection
 * to onFallback. All state values are read at click time, so they reflect the latest Compose
 * state.
 */
package app.puja2

import analytics.puja.PujaEventTracker2
import analytics4.EventAction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.flow2.CheckoutSuccessState
import app.payload2.L2StoreCard as StoreCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import puja.payload.TabItem

class PackageClickHandler(
    val isAvailable: Boolean,
    val navigationState: CtaMetaData?,
    val tabState: CheckoutSuccessState?,
    val pujaAnalytics: PujaEventTracker2,
    val onNavigate: (CtaMetaData) -> Unit,
    val onFallback: (String?, Map<String, String>, String) -> Unit,
    val onDefault: () -> Unit,
    val selectedTabState: MutableState<Map<String, String>>,
    val tabListState: MutableState<List<TabItem>>,
    val packageNameState: MutableState<String?>,
    val packageList: MutableIntState,
    val sourceId: String,
    val packageListSource: MutableIntState,
    val enabledState: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isAvailable) {
            val selectedParams = selectedTabState.value
            // The store id is resolved from both the navigation state and the selected tab's
            // parameter map.
            val storeId = ApiClient.resolveStoreId(navigationState, selectedParams)
            val storeName = tabState?.page?.storeCards
                ?.filterIsInstance<StoreCard>()
                ?.firstOrNull()
                ?.payload?.title?.text
            // storeDetails always holds both keys; store_name is empty when no StoreCard title is
            // found.
            val storeDetails = mapOf("store_name" to (storeName ?: ""), "store_id" to storeId)
            // Tab texts are joined with commas, e.g. tabs "A" and "B" give "A,B"; an empty tab
            // list gives "".
            val tabDetails = tabListState.value.joinToString(",") { it.text }
            val packageName = packageNameState.value ?: ""
            // packageList holds the index of the selected tab; an out-of-range index such as -1
            // gives "", and SELECTED_TAB is then omitted.
            val selectedTab = tabListState.value.getOrNull(packageList.intValue)?.text ?: ""
            val sourceLocation = ApiClient.resolveSourceLocation(navigationState, sourceId)
            val consultationDetails = ApiClient.resolveConsultation(navigationState, sourceId)
            val properties = buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_NAME, packageName)
                put(EventProperty.ELEMENT_POSITION, 0.toString())
                put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                    put("package_name", packageName)
                })
                put(EventProperty.SECTION_NAME, "Package_listing")
                put(EventProperty.SECTION_POSITION, "3")
                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                put(EventProperty.STORE_ID, storeId)
                put(EventProperty.CLICK_TYPE, "CTA")
                put(EventProperty.SELECTED_PACKAGE, packageName)
                put(EventProperty.SELECTED_PACKAGE_NAME, packageName)
                put(EventProperty.INTERACTION_TYPE, "CTA")
                if (storeDetails.isNotEmpty()) {
                    put(EventProperty.STORE_DETAILS, storeDetails)
                }
                if (selectedTab.isNotBlank()) {
                    put(EventProperty.SELECTED_TAB, selectedTab)
                }
                // TAB_DETAILS is added only when buildTabDetails returns a non-null value for the
                // joined tab text.
                val tabDetailsJson = PujaEventTracker2.buildTabDetails(tabDetails)
                if (tabDetailsJson != null) {
                    put(EventProperty.TAB_DETAILS, tabDetailsJson)
                }
                if (sourceLocation.isNotBlank()) {
                    put(EventProperty.SOURCE_LOCATION, sourceLocation)
                }
                if (consultationDetails != null) {
                    put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
                }
            }
            pujaAnalytics.tracker.trackWidget(ScreenName.PUJA_L2, Widget.PACKAGE, Action.CLICK, properties)

            val selectedPackage = packageNameState.value ?: ""
            // The price comes from the "price" entry of the selected parameters, which may be
            // absent, so parsePrice receives null in that case.
            val price = ApiClient.parsePrice(selectedTabState.value["price"])
            val currentTab = tabListState.value.getOrNull(packageList.intValue)?.text
            // The participate event reuses storeId, storeDetails and tabDetails from the widget
            // event, and adds the index held in packageListSource.
            pujaAnalytics.trackParticipateClick(
                storeId,
                selectedPackage,
                price,
                storeDetails,
                tabDetails,
                currentTab ?: "",
                packageListSource.intValue,
                ApiClient.resolveSourceLocation(navigationState, sourceId),
                ApiClient.resolveConsultation(navigationState, sourceId)
            )
            // Navigation needs both a chosen package name and enabledState set to true; otherwise
            // the fallback runs.
            if (packageNameState.value != null && enabledState.value) {
                val baseDetails = navigationState?.storeDetails ?: emptyMap()
                // A non-blank "store_id" in the selected parameters wins over the navigation
                // state's store id; product id below follows the same rule.
                val storeIdParam = selectedTabState.value["store_id"]
                    ?.takeIf { it.isNotBlank() }
                    ?: navigationState?.storeId
                val productIdParam = selectedTabState.value["product_id"]
                    ?.takeIf { it.isNotBlank() }
                    ?: navigationState?.productId
                // Merging with + lets selected-tab entries overwrite base entries with the same
                // key, e.g. base price 100 plus selected price 150 gives 150.
                val metaData = CtaMetaData(
                    baseDetails + selectedTabState.value,
                    storeIdParam,
                    null,
                    productIdParam,
                    null,
                    423
                )
                onNavigate.invoke(metaData)
            } else {
                // The fallback receives the raw package name, which may be null, plus the
                // parameters and the tab text or "".
                val packageNameValue = packageNameState.value
                val params = selectedTabState.value
                val fallbackTab = tabListState.value.getOrNull(packageList.intValue)?.text ?: ""
                onFallback.invoke(packageNameValue, params, fallbackTab)
            }
        } else {
            onDefault()
        }
    }
}
