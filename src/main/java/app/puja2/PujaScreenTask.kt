/*
 * Runs the analytics and last-viewed bookkeeping for a puja screen once its state is available,
 * with screenKey choosing the branch. The L1 branch waits for resume, logs an entry and an
 * impression event, then refreshes or clears the stored last-viewed puja against the listed cards.
 * The L2 branch saves or clears the last-viewed puja and may drop a selected package. It then
 * waits for isGuru to be true before logging a page impression. The checkout keys log a cart
 * impression with item titles, count and amount. The snapshot pair of states is shared with the
 * caller, so the L1 screen snapshot is captured once.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.CtaMetaData
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.lastviewed.CartStore
import app.lastviewed.LastViewedPuja
import app.lastviewed.LastViewedPujaRepository
import app.payload2.L2StoreCard as StoreCard
import payload.StoreHeaderItem
import analytics4.AnalyticsTracker
import analytics4.EventAction

internal class PujaScreenTask(
    private val store: CheckoutSuccessState?,
    private val screenKey: String,
    private val timings: PujaViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val analytics: PujaEventTracker,
    private val viewModel: LastViewedPujaRepository,
    private val navParams: CtaMetaData?,
    private val stateHolder: CartStore,
    private val cartTracker: PujaEventTracker2,
    private val tracker: AnalyticsTracker,
    private val snapshotTaken: MutableState<Boolean>,
    private val snapshot: MutableState<Map<ScreenProperty, String>?>,
    private val source: String
) {
    /**
     * Must be called from a coroutine. It returns with no effect when store is null or screenKey
     * matches no branch. Load times run from timings.initialTimeMillis to the moment each branch
     * reads the clock: a start of 1000 and a now of 1450 give 450.
     */
    suspend fun run() {
        val state = store ?: return
        val storeId = state.data.storeId
        val isPooja = state.data.isPooja
        val storeItems = state.data.storeItems

        when (screenKey) {
            "puja-l1" -> {
                // The load time is read before the resume wait below, so any time spent waiting
                // for resume is not counted.
                val loadTime = Clock.System.now().toEpochMilliseconds() - timings.initialTimeMillis
                // The page view is logged only once the screen is resumed.
                lifecycleOwner.lifecycle.withResumed {}
                runL1Tail(storeItems, loadTime)
            }
            "puja-l2" -> {
                val header = storeItems.filterIsInstance<StoreHeaderItem>().firstOrNull()?.payload
                val screenStoreName = header?.title?.text ?: ""
                // The image falls back in order: the header media url, then the first child of
                // media, then the first mediaList entry, then "".
                val screenImageUrl = header?.media?.url
                    ?: header?.media?.children?.firstOrNull()?.url
                    ?: header?.mediaList?.firstOrNull()?.url
                    ?: ""
                // The navigation store id, not the state's storeId, is the key used when saving
                // the last-viewed puja.
                val screenStoreId = resolveStoreIdFromNav(navParams)
                // A puja is saved only with a non-blank id and title, and its deeplink is stored
                // empty. A non-puja store clears the saved entry instead. A puja missing its id or
                // title leaves the saved entry untouched.
                if (screenStoreId.isNotBlank() && screenStoreName.isNotBlank() && isPooja) {
                    viewModel.saveLastViewedPuja(
                        LastViewedPuja(
                            storeId = screenStoreId,
                            title = screenStoreName,
                            imageUrl = screenImageUrl,
                            deeplink = ""
                        )
                    )
                } else if (!isPooja) {
                    viewModel.clearLastViewedPuja()
                    // The state's storeId is preferred, and the navigation id is used only when
                    // that is blank.
                    val currentStoreId = storeId.takeIf { it.isNotBlank() } ?: screenStoreId
                    if (currentStoreId.isNotBlank()) {
                        // The selection is dropped only when it belongs to this store, so a
                        // package chosen for another store survives.
                        if (stateHolder.selectedPackageName.value?.storeId == currentStoreId) {
                            stateHolder.clearSelectedPackage()
                        }
                    }
                }
                val loadTime = Clock.System.now().toEpochMilliseconds() - timings.initialTimeMillis
                val resolvedStoreId = storeId.takeIf { it.isNotBlank() } ?: screenStoreId
                // This suspends until isGuru emits true. If that never happens, the L2 impression
                // below is never logged.
                stateHolder.isGuru.first { it }
                runL2Tail(resolvedStoreId, screenStoreId, screenStoreName, loadTime)
            }
            "checkout", "checkout-add-on" -> {
                // Sums the cart quantities, with a floor of 1: {a=2, b=3} gives 5, while a null
                // map, an empty map (sum 0) or any total below 1 gives 1.
                val cartItemCount = (state.cartData?.values?.sum() ?: 1).takeIf { it >= 1 } ?: 1
                val pujaId = resolveStoreIdFromNav(navParams)
                val serviceType = navParams?.tab ?: ""
                val amount = parseAmount(state.amountToCharge)
                val now = Clock.System.now().toEpochMilliseconds()
                val loadTime = now - timings.initialTimeMillis
                // Only StoreCard items with non-blank title text become cart item names; every
                // other item is skipped.
                val cartItems = storeItems.mapNotNull {
                    (it as? StoreCard)?.payload?.title?.text.takeIf { t -> !t.isNullOrBlank() }
                }
                // This nested JSON goes out under CART_DETAILS, next to the flat count and amount
                // fields, which carry the same values.
                val props = buildJsonObject {
                    put("items", buildJsonArray { cartItems.forEach { add(it) } })
                    put("cart_item_count", cartItemCount)
                    put("cart_value", amount)
                }
                tracker.track(
                    ScreenName.PUJA_CART,
                    Widget.PAGE,
                    Action.IMPRESSION,
                    buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                        put(EventProperty.ELEMENT_TYPE, "Page")
                        put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                        put(EventProperty.QUANTITY, cartItemCount.toString())
                        put(EventProperty.CART_ITEM_COUNT, cartItemCount.toString())
                        put(EventProperty.AMOUNT, amount.toString())
                        put(EventProperty.CART_VALUE, amount.toString())
                        put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.toString())
                        put(EventProperty.CART_DETAILS, props)
                        put(EventProperty.ENTRY_SOURCE,"direct")
                        // The store id and store details are added only when pujaId is non-blank;
                        // otherwise the event has neither key.
                        if (pujaId.isNotBlank()) {
                            put(EventProperty.STORE_ID, pujaId)
                            put(
                                EventProperty.STORE_DETAILS,
                                buildJsonObject { put("store_id", pujaId) }
                            )
                        }
                        // The tab keys are added only for a non-blank tab, and both carry the same
                        // raw tab value.
                        if (serviceType.isNotBlank()) {
                            put(EventProperty.SELECTED_TAB, serviceType)
                            put(EventProperty.TAB_DETAILS, serviceType)
                        }
                    }
                )
            }
            "checkout-address-form" -> Unit
        }
    }

    private fun runL1Tail(
        storeItems: List<Any>,
        loadTime: Long
    ) {
        // snapshotTaken is shared state set to true right after, so only the first run captures a
        // snapshot and later runs keep it.
        if (!snapshotTaken.value) {
            snapshot.value = CurrentScreenHolder.snapshotFor(ScreenName.PUJA_L1.value)
        }
        snapshotTaken.value = true

        // Each L1 run logs two page events in this order, ENTRY and then IMPRESSION. Only the
        // second carries the load time and uses the impression action as its ACTION_TYPE.
        val trackerWidget = analytics.tracker
        trackerWidget.track(
            ScreenName.PUJA_L1,
            Widget.PAGE,
            Action.ENTRY,
            buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Puja_L1")
                put(EventProperty.ELEMENT_ID, "Puja_L1")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "NA")
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
            }
        )

        trackerWidget.track(
            ScreenName.PUJA_L1,
            Widget.PAGE,
            Action.IMPRESSION,
            buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                put(EventProperty.ELEMENT_TYPE, "Page")
                put(EventProperty.ELEMENT_NAME, "Puja_L1")
                put(EventProperty.ELEMENT_ID, "Puja_L1")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.toString())
            }
        )

        // Both events are already logged before this point, so returning early here skips only the
        // last-viewed refresh.
        val lastViewed = viewModel.lastViewed.value ?: return
        val lastViewedId = lastViewed.storeId
        val lastViewedTitle = lastViewed.title
        val lastViewedImageUrl = lastViewed.imageUrl
        val lastViewedDeeplink = lastViewed.deeplink

        // A card matches when the store id in its CTA metadata, or failing that the "store_id"
        // query value, equals the stored id.
        val matchingCard = storeItems
            .filterIsInstance<StoreCard>()
            .firstOrNull { card ->
                val meta = card.payload.cta?.action?.metaData
                (meta?.storeId ?: meta?.query?.get("store_id")) == lastViewedId
            }
            ?.payload

        // The stored puja is cleared when no listed card carries it. Otherwise it is rewritten
        // only if the card's title or image differs, keeping the stored id and deeplink. Blank
        // card values fall back to the stored ones, so they never overwrite them.
        if (matchingCard == null) {
            viewModel.clearLastViewedPuja()
        } else {
            val freshTitle = matchingCard.title?.text?.takeIf { it.isNotBlank() } ?: lastViewedTitle
            val freshMedia = matchingCard.media?.url?.takeIf { it.isNotBlank() } ?: lastViewedImageUrl

            if (freshTitle != lastViewedTitle || freshMedia != lastViewedImageUrl) {
                viewModel.saveLastViewedPuja(
                    LastViewedPuja(
                        storeId = lastViewedId,
                        title = freshTitle,
                        imageUrl = freshMedia,
                        deeplink = lastViewedDeeplink
                    )
                )
            }
        }
    }

    private fun runL2Tail(
        resolvedStoreId: String,
        screenStoreId: String,
        screenStoreName: String,
        loadTime: Long
    ) {
        // This JSON becomes ELEMENT_DETAILS only when sourceLocation is blank.
        val pujaTitleFromNav = buildJsonObject {
            put("store_name", screenStoreName)
            put("store_id", screenStoreId)
        }
        // The selected package name is reported only when its store matches resolvedStoreId;
        // otherwise it is "" and the key is left out below.
        val selectedPackageName = stateHolder.selectedPackageName.value
            ?.takeIf { selectedPackage -> selectedPackage.storeId == resolvedStoreId }
            ?.packageName
            .orEmpty()

        val entrySource = ""

        val sourceLocation = getPujaId(navParams, source)
        val consultation = getAnalyticsParams(navParams, source)

        val pujaTracker = cartTracker
        val trackerWidget = pujaTracker.tracker
        // A non-blank sourceLocation switches the event to its "Page_load" form, with placeholder
        // position and detail values.
        val isSourceLocation = sourceLocation.isNotBlank()
        trackerWidget.track(
            ScreenName.PUJA_L2,
            Widget.PAGE,
            Action.IMPRESSION,
            buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
                put(EventProperty.ELEMENT_TYPE, if (isSourceLocation) "Page_load" else "Page")
                // The element name is "Puja_L2" when a source location is present or the store
                // name is blank; otherwise it is the store name itself.
                put(EventProperty.ELEMENT_NAME, if (isSourceLocation || screenStoreName.isBlank()) "Puja_L2" else screenStoreName)
                put(EventProperty.SECTION_NAME, "NA")
                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                put(EventProperty.STORE_ID, screenStoreId)
                put(EventProperty.STORE_NAME, screenStoreName)
                put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.toString())
                if (screenStoreId.isNotBlank()) {
                    put(EventProperty.ELEMENT_ID, screenStoreId)
                }
                // With a source location, the element position, element details and section
                // position are all "NA". Otherwise only the element details are set, to the store
                // name and id JSON.
                if (isSourceLocation) {
                    put(EventProperty.ELEMENT_POSITION, "NA")
                    put(EventProperty.ELEMENT_DETAILS, "NA")
                    put(EventProperty.SECTION_POSITION, "NA")
                } else {
                    put(EventProperty.ELEMENT_DETAILS, pujaTitleFromNav)
                }
                if (entrySource.isNotBlank()) {
                    put(EventProperty.ENTRY_SOURCE, entrySource)
                }
                if (selectedPackageName.isNotBlank()) {
                    put(EventProperty.SELECTED_PACKAGE_NAME, selectedPackageName)
                }
                if (sourceLocation.isNotBlank()) {
                    put(EventProperty.SOURCE_LOCATION, sourceLocation)
                }
                // Consultation details are added only when getAnalyticsParams returned a non-null
                // value.
                if (consultation != null) {
                    put(EventProperty.CONSULTATION_DETAILS, consultation)
                }
            }
        )
    }
}
