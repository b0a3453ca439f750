package app.teltaza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import analytics4.AnalyticsTracker
import app.analytics2.TeltazaAnalytics
import app.navigation2.BannerComponent
import app.navigation2.ScreenElement
import app.preferences.AppPreferences
import app.recommendations.TeltazaL1PageKey
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import teltaza.data.BillingInfo
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaStoresResponse
import text.AppText

/**
 * The Teltaza store listing (the L1 page): the listing's header, cards and widgets from
 * gw3/smbff/external/v1/teltaza/stores, page after page as the list is scrolled to its end, with
 * the footer below. Store cards open their store through their deeplink. A pending cart (kept by
 * the store page) shows as the cart nudge card on top, which opens the cart through [onOpenCart].
 * [onBack] null shows no top bar.
 */
@Composable
fun TeltazaStoreList(onBack: (() -> Unit)?, tag: String, onOpenCart: (BillingInfo) -> Unit) {
    val api = rememberTeltazaApi()
    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val preferences = koinInject<AppPreferences>()
    val tracker = koinInject<AnalyticsTracker>()
    val analytics = remember(tracker) { TeltazaAnalytics(tracker) }
    // The pending cart, read again each time the page comes back (after the store or cart pages).
    var pendingCart by remember { mutableStateOf<BillingInfo?>(null) }
    LaunchedEffect(Unit) { pendingCart = preferences.getTeltazaCart() }
    val scope = rememberCoroutineScope()
    // The first page's state; later pages are appended to [pages] without a full-screen loader.
    var firstPage by remember { mutableStateOf<DownloadState>(LoadingState) }
    val pages = remember { mutableStateOf(listOf<TeltazaStoresResponse>()) }
    var nextKey by remember { mutableStateOf<TeltazaL1PageKey?>(null) }
    var loadingMore by remember { mutableStateOf(false) }
    var attempt by remember { mutableIntStateOf(0) }

    LaunchedEffect(attempt) {
        firstPage = LoadingState
        val state = api.getTeltazaStores(FIRST_PAGE, null, emptyMap(), null, null)
        val page = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoresResponse
        if (page != null) {
            pages.value = listOf(page)
            nextKey = page.nextKey(FIRST_PAGE)
        }
        firstPage = state
    }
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

    TeltazaPage(
        title = "",
        state = firstPage,
        onBack = onBack,
        onRetry = { attempt++ },
        tag = tag,
        bottomBar = {
            val footer = pages.value.firstOrNull()?.data?.footer.orEmpty()
            if (footer.isNotEmpty()) TeltazaElementColumn(footer, deeplinkHandler)
        },
    ) {
        val first = pages.value.firstOrNull()
        val elements = ArrayList<ScreenElement>()
        first?.data?.header?.let(elements::addAll)
        for (page in pages.value) {
            elements.addAll(page.data.cards)
            page.data.widgets?.let(elements::addAll)
        }
        val key = nextKey
        Column {
        pendingCart?.let { cart -> CartNudgeCard(cart) { onOpenCart(cart) } }
        TeltazaElements(
            elements,
            deeplinkHandler,
            modifier = Modifier.fillMaxSize().testTag("teltaza_l1_list"),
            onEndReached = if (key == null) null else {
                {
                    if (!loadingMore) {
                        loadingMore = true
                        scope.launch {
                            val state = api.getTeltazaStores(key.page, null, emptyMap(), key.yodaCount, key.hermesCount)
                            val page = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoresResponse
                            if (page != null) {
                                pages.value = pages.value + page
                                nextKey = page.nextKey(key.page)
                            }
                            loadingMore = false
                        }
                    }
                }
            },
            // The banner CTA click (PaywallContentRestart branch 2): logged with the banner's place
            // among the banners and its banner_name (else the section's name); a pooja link records the
            // L1 banners as its source before the page opens the link.
            onBannerClick = { cta, banner ->
                val bannerName = banner.eventParams?.get("banner_name")
                analytics.trackBannerClick(
                    sectionPosition = elements.indexOf(banner),
                    previousScreen = CurrentScreenHolder.previousScreen,
                    bannerPosition = elements.filterIsInstance<BannerComponent>().indexOf(banner).coerceAtLeast(0),
                    bannerName = if (bannerName.isNullOrBlank()) "Promotional_Banner" else bannerName,
                    deeplinkUrl = cta.deeplink.orEmpty(),
                )
                if (PoojaHistoryUtils.isPoojaUrl(cta.deeplink)) PoojaHistoryUtils.addRecentItem(TransactionSource(1, "teltaza", "l1", "banners"))
            },
            // The store card click (ClickAction): a "card" or "cta" tap with the card's place in the
            // list, before the click's own handling; the listing applies no filter.
            onStoreCardClick = { cta, card ->
                analytics.trackStoreCardClick(
                    card.title, elements.indexOf(card), card.storeId, "", "", if (cta == null) "card" else "cta",
                    false, null, "", "", card.title, CurrentScreenHolder.previousScreen,
                )
            },
        )
        }
    }
}

/** The pending cart: its message (else the store) and its item count and amount; a tap opens it. */
@Composable
private fun CartNudgeCard(cart: BillingInfo, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = onClick)
            .testTag("teltaza_l1_cart_nudge_card"),
    ) {
        AppText(text = cart.message?.takeUnless { it.isBlank() } ?: cart.storeName, style = { it.titleSmall })
        AppText(text = listOf(cart.itemCount.toString(), cart.baseAmount).filter { it.isNotBlank() }.joinToString(" · "), style = { it.bodySmall })
    }
}

/** The listing's pages count from 1, as its paging source does. */
private const val FIRST_PAGE = 1

/** The key of the page after [page], or null when this was the last one. */
private fun TeltazaStoresResponse.nextKey(page: Int): TeltazaL1PageKey? =
    if (isLastPage) null else TeltazaL1PageKey(page + 1, nextYodaCount, nextHermesCount)
