package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import analytics4.AnalyticsTracker
import analytics4.EventAction
import app.analytics2.TeltazaAnalytics
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.navigation2.BannerComponent
import app.navigation2.ScreenElement
import app.preferences.AppPreferences
import app.teltaza.RenderTeltazaElement
import app.teltaza.TeltazaElementColumn
import app.ui6.AppException
import app.ui6.ErrorSource
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.flow.getAndUpdate
import org.koin.compose.koinInject
import paywall.model.PaywallData
import store.network.StoreRepository
import teltaza.data.BillingInfo
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaStoresResponse
import text.AppText

/**
 * The first commit's Teltaza L1 screen (the store listing), in the source form of its decompiled
 * content (TeltazaL1Content kinds 0-1, its list TeltazaListContent, its header taps HeaderIconClick):
 * the scaffold over the screen box, the list of the listing's header, cards and widgets from
 * gw3/smbff/external/v1/teltaza/stores (keyed el_id_/el_idx_; the cards paged by TeltazaPagingSource
 * as the list is scrolled, the header and footer from the first page, the footer as its last row),
 * the toolbar over it with back (while [toolbarEnabled]), Search and Bookings, the pending cart's nudge card at the bottom (it opens the cart).
 */
@Composable
fun TeltazaL1Screen(navController: NavController, onBackClick: () -> Unit, toolbarEnabled: Boolean) {
    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val preferences = koinInject<AppPreferences>()
    val tracker = koinInject<AnalyticsTracker>()
    val teltazaAnalytics = remember(tracker) { TeltazaAnalytics(tracker) }
    // The pending cart (kept by the store page), read again each time the page comes back.
    var pendingCart by remember { mutableStateOf<BillingInfo?>(null) }
    LaunchedEffect(Unit) { pendingCart = preferences.getTeltazaCart() }
    val listState = rememberLazyListState()
    // The cards come from the paging source, built again on each attempt; through its callback the first
    // page's response (which gives the header and footer) and a paywall page's widgets.
    var firstPage by remember { mutableStateOf<TeltazaStoresResponse?>(null) }
    var attempt by remember { mutableIntStateOf(0) }
    var toolbarHeight by remember { mutableIntStateOf(0) }
    var paywall by remember { mutableStateOf<PaywallData?>(null) }
    val repository = koinInject<StoreRepository>()
    val cards = remember(repository, attempt) {
        repository.getTeltazaStores(null, emptyMap()) { if (it is TeltazaStoresResponse) firstPage = it else paywall = it as? PaywallData }
    }.collectAsLazyPagingItems()
    // On resume the place-order result the cart page left is taken once: the page reloads and the
    // cart nudge goes (ScreenLifecycleObserver case 0).
    val cartStore = koinInject<TeltazaCartStore>()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !cartStore.placeOrderResult.getAndUpdate { null }?.message.isNullOrEmpty()) {
                attempt++
                pendingCart = null
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Kind 0: the scaffold in the theme's background colour.
    Scaffold(containerColor = MaterialTheme.colorScheme.background, contentWindowInsets = WindowInsets(0, 0, 0, 0)) { inner ->
        // Kind 1: the screen box holding the list, the toolbar and the cart nudge.
        Box(modifier = Modifier.padding(inner).fillMaxSize().testTag("teltaza_l1_screen")) {
            val state = cards.loadState.refresh
            when (state) {
                is LoadState.NotLoading -> {
                    val first = firstPage
                    val snapshot = cards.itemSnapshotList
                    // The header's elements, then the paged cards: the n-th card stands at headerSize + n.
                    val headerSize = first?.data?.header.orEmpty().size + paywall?.widgets.orEmpty().size
                    val elements = remember(first, paywall, snapshot) {
                        first?.data?.header.orEmpty() + paywall?.widgets.orEmpty() + snapshot.filterIsInstance<ScreenElement>()
                    }
                    val visible = remember(elements) { elements.withIndex().mapNotNull { (at, element) -> element.copyElement()?.let { at to it } } }
                    val footer = first?.data?.footer.orEmpty()
                    // The list's top padding follows the toolbar's height, so its content begins below it.
                    val topInset = with(LocalDensity.current) { toolbarHeight.toDp() }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).testTag("teltaza_l1_list"),
                        state = listState,
                        contentPadding = PaddingValues(top = topInset),
                    ) {
                        // Items with an id already shown are skipped; the prefixes keep index keys and id keys apart.
                        val seenIds = HashSet<String>()
                        visible.forEachIndexed { index, (at, element) ->
                            val itemId = when (element) {
                                is SkuCardWidget -> element.id ?: ""
                                is SkuComboCardWidget -> element.id ?: ""
                                else -> ""
                            }
                            if (itemId.isEmpty() || seenIds.add(itemId)) {
                                item(key = if (itemId.isEmpty()) "el_idx_$index" else "el_id_$itemId") {
                                    // Reading a card through the paging items lets the source load the next page near the end.
                                    if (at >= headerSize) cards[at - headerSize]
                                    RenderTeltazaElement(
                                        element, deeplinkHandler, {},
                                        // The banner CTA click (PaywallContentRestart branch 2): logged with the banner's
                                        // place among the banners and its banner_name (else the section's name); a pooja
                                        // link records the L1 banners as its source before the link opens.
                                        { cta, banner ->
                                            val bannerName = banner.eventParams?.get("banner_name")
                                            teltazaAnalytics.trackBannerClick(
                                                sectionPosition = elements.indexOf(banner),
                                                previousScreen = CurrentScreenHolder.previousScreen,
                                                bannerPosition = elements.filterIsInstance<BannerComponent>().indexOf(banner).coerceAtLeast(0),
                                                bannerName = if (bannerName.isNullOrBlank()) "Promotional_Banner" else bannerName,
                                                deeplinkUrl = cta.deeplink.orEmpty(),
                                            )
                                            if (PoojaHistoryUtils.isPoojaUrl(cta.deeplink)) PoojaHistoryUtils.addRecentItem(TransactionSource(1, "teltaza", "l1", "banners"))
                                        },
                                        // The store card click (ClickAction): a "card" or "cta" tap with the card's place
                                        // in the list, before the click's own handling; the listing applies no filter.
                                        { cta, card ->
                                            teltazaAnalytics.trackStoreCardClick(
                                                card.title, elements.indexOf(card), card.storeId, "", "", if (cta == null) "card" else "cta",
                                                false, null, "", "", card.title, CurrentScreenHolder.previousScreen,
                                            )
                                        },
                                    )
                                }
                            }
                        }
                        // The load-more row comes after all items and before the footer, while the next page loads.
                        if (cards.loadState.append is LoadState.Loading) {
                            item(key = "l2-load-more") {
                                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator(modifier = Modifier.testTag("teltaza_l1_append_loader"))
                                }
                            }
                        }
                        // The footer has no key, so it is kept by position as the last row.
                        if (footer.isNotEmpty()) item { TeltazaElementColumn(footer, deeplinkHandler) }
                    }
                }
                is LoadState.Error -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    val error = state.error
                    ErrorScreen(if ((error as? AppException)?.errorType == ErrorSource.NETWORK) NoInternetError else GenericError(error.message), { attempt++ })
                }
                // Loading, and any state before the first request.
                else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.testTag("teltaza_l1_screen_loader"))
                }
            }
            // The toolbar at the top: its measured height pads the list.
            Box(
                modifier = Modifier.align(Alignment.TopCenter).onSizeChanged { toolbarHeight = it.height }.testTag("teltaza_l1_solid_toolbar"),
            ) {
                Toolbar(
                    onBackClick,
                    { trackHeaderIconClick(tracker, CurrentScreenHolder.previousScreen, 0); navController.navigate(Screen.Search(null, null, "offerings")) },
                    { trackHeaderIconClick(tracker, CurrentScreenHolder.previousScreen, 1); navController.navigate(Screen.BookingHistoryWebView("teltaza")) },
                    toolbarEnabled,
                )
            }
            // The pending cart's nudge at the bottom; a tap opens the cart.
            pendingCart?.let { cart ->
                // The countdown shows only when processing starts within the next 48 hours (seconds since the
                // epoch); each process date sends the cart urgency strip's impression once (androidx.lifecycle.s_2 kind 18).
                val now = System.currentTimeMillis() / 1000L
                val processDate = cart.processDateUnix
                if (processDate != null && processDate > now && processDate - now <= 172800L) {
                    LaunchedEffect(processDate) { trackCartStripImpression(tracker, CurrentScreenHolder.previousScreen) }
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable { navController.navigate(Screen.TeltazaCheckout(cart.storeId, cart.storeName.takeUnless { it.isBlank() }, cart.serviceFfType)) }
                        .testTag("teltaza_l1_cart_nudge_card"),
                ) {
                    AppText(text = cart.message?.takeUnless { it.isBlank() } ?: cart.storeName, style = { it.titleSmall })
                    AppText(text = listOf(cart.itemCount.toString(), cart.baseAmount).filter { it.isNotBlank() }.joinToString(" · "), style = { it.bodySmall })
                }
            }
        }
    }
}

/**
 * The L1 toolbar: back while [enabled], then the Search and Bookings icons, tinted in the theme's
 * onBackground (the scaffold's content colour is the theme's onSecondary, white on this background).
 */
@Composable
private fun Toolbar(onBack: () -> Unit, onSearch: () -> Unit, onBookings: () -> Unit, enabled: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (enabled) {
            IconButton(onClick = onBack, modifier = Modifier.testTag("teltaza_l1_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onSearch, modifier = Modifier.testTag("teltaza_l1_search")) {
            Icon(Icons.Filled.Search, contentDescription = "Search", tint = MaterialTheme.colorScheme.onBackground)
        }
        IconButton(onClick = onBookings, modifier = Modifier.testTag("teltaza_l1_bookings")) {
            Icon(Icons.Filled.History, contentDescription = "Bookings", tint = MaterialTheme.colorScheme.onBackground)
        }
    }
}

/**
 * The header icon's click (HeaderIconClick): index 0 the Search icon, any other the Bookings icon,
 * on the TELTAZA_L1 screen, before the route opens. Both report place 0 for element and section;
 * the listing applies no filter, so the filter is sent as not applied and NA.
 */
private fun trackHeaderIconClick(tracker: AnalyticsTracker, previousScreen: String, index: Int) {
    val screenName = ScreenName.TELTAZA_L1
    tracker.trackWidget(
        screenName,
        if (index == 0) Widget.SEARCH else Widget.BOOKINGS,
        Action.CLICK,
        mapOf(
            EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
            EventProperty.ELEMENT_TYPE to "Icon",
            EventProperty.ELEMENT_NAME to if (index == 0) "Search" else "Bookings",
            EventProperty.SECTION_NAME to "Header",
            EventProperty.ELEMENT_POSITION to 0.toString(),
            EventProperty.SECTION_POSITION to 0.toString(),
            EventProperty.CURRENT_SCREEN to "Teltaza_L1",
            EventProperty.SOURCE to screenName.value,
            EventProperty.FILTER_APPLIED to false.toString(),
            EventProperty.FILTER_POSITION to "NA",
            EventProperty.FILTER_SELECTED to "NA",
            ScreenProperty.PREVIOUS_SCREEN to if (previousScreen.isBlank()) "NA" else previousScreen,
        ),
    )
}

/**
 * The cart urgency strip's impression (androidx.lifecycle.s_2 kind 18): the nudge's countdown strip,
 * type hurry_up_text, in the TELTAZA_L1 bottom section; a blank previous screen is sent as NA.
 */
private fun trackCartStripImpression(tracker: AnalyticsTracker, previousScreen: String) {
    tracker.trackWidget(
        ScreenName.TELTAZA_L1,
        Widget.CART_STRIP,
        Action.IMPRESSION,
        mapOf(
            EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
            EventProperty.ELEMENT_TYPE to "Nudge",
            EventProperty.ELEMENT_NAME to "CartUrgencyStrip",
            EventProperty.SECTION_NAME to "Bottom_Section",
            EventProperty.CURRENT_SCREEN to "Teltaza_L1",
            ScreenProperty.PREVIOUS_SCREEN to if (previousScreen.isBlank()) "NA" else previousScreen,
            EventProperty.TYPE to "hurry_up_text",
        ),
    )
}

