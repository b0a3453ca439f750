package app.teltaza

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import analytics4.AnalyticsTracker
import app.analytics2.FormEventTracker
import app.analytics2.TeltazaAnalytics2
import app.preferences.AppPreferences
import app.recommendations.TeltazaApi
import app.ui.button.AppButton
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.cart.showSkuDetailSheet
import app.widgets.SkuCardWidget
import teltaza.data.SkuBottomSheetData
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.refreshIfResumed as navigateBack
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.compose.koinInject
import paywall.showFormDialog
import status.network.HttpClientHolder
import teltaza.data.BillingInfo
import teltaza.data.CheckoutCta
import teltaza.data.TeltazaCartData
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartRequest
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaStoreDetails
import text.AppText

/** The Teltaza store listing as its own page, with back. */
@Composable
fun TeltazaHomeScreen(navController: NavHostController) {
    TeltazaStoreList(onBack = { navController.navigateBack() }, tag = "teltaza_home_screen") { cart ->
        navController.navigate(Screen.TeltazaCheckout(cart.storeId, cart.storeName.takeUnless { it.isBlank() }, cart.serviceFfType))
    }
}

/**
 * The store page (L2): the store's cards, with the cart bar while the cart holds items. CTAs of
 * action type "add_to_cart" / "remove_from_cart" change the quantity of the item the CTA names;
 * an SKU card's stepper and add button set its item's quantity, and its tap opens the item's detail
 * sheet (showSkuDetailSheet), whose stepper does the same; every change is posted as the store's
 * cart, whose answer gives the bar. Proceeding goes to the
 * Pitru details for a Pitru store, else to the checkout; with [collectUsername] (the deeplink's
 * collect_username) the name sheet (Bottomsheet/Name_form) first asks the devotee's name, which the
 * checkout takes. [moveToDralaRix] (the deeplink's
 * move_to_cart_review) goes straight on to the cart review once the store has loaded.
 */
@Composable
fun TeltazaStoreDetailsScreen(
    navController: NavHostController,
    storeId: String,
    productId: String?,
    actionType: String?,
    moveToDralaRix: Boolean,
    collectUsername: Boolean,
    serviceFfType: String?,
) {
    val api = rememberTeltazaApi()
    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val preferences = koinInject<AppPreferences>()
    val cartStore = koinInject<TeltazaCartStore>()
    val scope = rememberCoroutineScope()
    var state by remember { mutableStateOf<DownloadState>(LoadingState) }
    val cart = remember { mutableStateOf<TeltazaCartData?>(null) }
    val quantities = remember { mutableStateOf(mapOf<String, Int>()) }
    var attempt by remember { mutableIntStateOf(0) }
    // Saved with the entry: back from the cart review shows the store, not the review again.
    var movedOn by rememberSaveable { mutableStateOf(false) }
    // The SKU card whose detail sheet is open.
    var skuSheet by remember { mutableStateOf<SkuCardWidget?>(null) }
    // Sets an item's quantity and posts the store's cart.
    val setQuantity: (String, Int) -> Unit = { itemId, quantity ->
        quantities.value = quantities.value + (itemId to quantity.coerceAtLeast(0))
        scope.launch { postCart(api, preferences, cartStore, storeId, serviceFfType, quantities, cart) }
    }
    // The screen the store page was opened from, fixed on first composition.
    val previousScreen = remember { CurrentScreenHolder.previousScreen.takeUnless { it.isBlank() } }
    val tracker = koinInject<AnalyticsTracker>()
    val analytics = remember(tracker) { TeltazaAnalytics2(tracker) }
    val formTracker = remember(tracker) { FormEventTracker(tracker, cartStore) }
    var askName by remember { mutableStateOf(false) }
    // An SKU card's stepper (CartQuantityChange): the sku_card event, "Add" for a rise, else
    // "Remove", with the card's place among the store's cards, then the change itself.
    val changeSkuQuantity: (String, Int) -> Unit = { itemId, quantity ->
        val cards = ((state as? ApiStateSuccess<*>)?.data as? TeltazaStoreDetails)?.cards.orEmpty()
        val card = cards.firstOrNull { it is SkuCardWidget && (it.sId ?: it.id.orEmpty()) == itemId } as SkuCardWidget?
        val current = quantities.value[itemId] ?: 0
        if (card != null) {
            analytics.trackQuantityUpdate(
                storeId, itemId, card.title, cards.indexOf(card), card.amount.toString(), current, quantity,
                if (quantity > current) "Add" else "Remove", null, null, previousScreen, serviceFfType, null,
            )
        }
        setQuantity(itemId, quantity)
    }

    val proceed: () -> Unit = {
        val details = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoreDetails
        if (details?.isPitru == true || details?.metaInfo?.isPitru == true) {
            navController.navigate(Screen.TeltazaPitruDetails(storeId, previousScreen, ScreenName.TELTAZA_L2.value))
        } else if (collectUsername) {
            askName = true
        } else {
            navController.navigate(Screen.TeltazaCheckout(storeId, cart.value?.checkoutCta?.storeName, serviceFfType))
        }
    }

    LaunchedEffect(attempt) {
        state = LoadingState
        val loaded = api.getStoreDetails(storeId, productId, actionType, serviceFfType)
        // The cart already kept for the store fills the bar and the quantities.
        val kept = (api.getCart(storeId, serviceFfType) as? ApiStateSuccess<*>)?.data as? TeltazaCartData
        if (kept != null) {
            cart.value = kept
            // The order body lists the kept items with their quantities.
            kept.placeOrderBody?.let { body -> quantities.value = body.items.associate { item -> item.storeItemId to item.quantity } }
            // The cart page's view model starts from the cart store's items.
            cartStore.setItems(quantities.value.filterValues { it > 0 }.map { (id, quantity) -> TeltazaCartItem(id = id, quantity = quantity) })
        }
        state = loaded
        if (moveToDralaRix && !movedOn && loaded is ApiStateSuccess<*>) {
            movedOn = true
            proceed()
        }
    }

    TeltazaPage(
        // The store's name comes with its cart.
        title = cart.value?.pageTitle.orEmpty(),
        state = state,
        onBack = { navController.navigateBack() },
        onRetry = { attempt++ },
        tag = "teltaza_l2_screen",
        bottomBar = {
            val store = it as TeltazaStoreDetails
            store.whatsappCta?.let { cta -> TeltazaElementColumn(listOf(cta), deeplinkHandler) }
            val checkoutCta = cart.value?.checkoutCta
            if (checkoutCta != null && quantities.value.values.any { q -> q > 0 }) CheckoutBar(checkoutCta, proceed)
        },
    ) {
        val store = it as TeltazaStoreDetails
        CompositionLocalProvider(LocalSkuCardHost provides SkuCardHost(quantities.value, changeSkuQuantity) { skuSheet = it }) {
            TeltazaElements(store.cards, deeplinkHandler, onAction = { cta ->
                val itemId = cta.id
                val change = when (cta.actionType) {
                    "add_to_cart" -> 1
                    "remove_from_cart" -> -1
                    else -> 0
                }
                if (itemId != null && change != 0) setQuantity(itemId, (quantities.value[itemId] ?: 0) + change)
            })
        }
    }
    skuSheet?.let { card ->
        val key = card.sId ?: card.id.orEmpty()
        showSkuDetailSheet(SkuBottomSheetData.fromCard(card), quantities.value[key] ?: 0, { setQuantity(key, it) }, null, { skuSheet = null })
    }
    if (askName) {
        // The name's event details; a blank name is sent as null, the details keep the raw text.
        val details: (String) -> String = { name -> buildJsonObject { put("name", name); put("fill_type", "manual") }.toString() }
        showFormDialog(
            onDismiss = { askName = false },
            onConfirm = { name ->
                formTracker.trackFieldClick(storeId, ScreenName.TELTAZA_L2, previousScreen, "name_field", "CTA", name.takeUnless { it.isBlank() }, details(name))
                askName = false
                // The checkout takes the name as the order's devotee name.
                navController.navigate(Screen.TeltazaCheckout(storeId, name, serviceFfType))
            },
            isError = false,
            hint = null,
            onSubmit = {},
            onValidate = {},
            onChange = { type, name ->
                formTracker.trackDismiss(storeId, ScreenName.TELTAZA_L2, previousScreen, name.takeUnless { it.isBlank() }, details(name), if (type == "swipe") "outside" else type)
            },
        )
    }
}

/** The bar with the total and the button of [cta]; a disabled CTA shows its reason instead. */
@Composable
internal fun CheckoutBar(cta: CheckoutCta, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("teltaza_checkout_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = cta.totalAmount, style = { it.titleMedium })
            val sub = if (cta.enabled) cta.subLabel else cta.disabledReason
            if (!sub.isNullOrBlank()) AppText(text = sub, style = { it.bodySmall })
        }
        AppButton(text = cta.buttonText, onClick = onClick, enabled = cta.enabled, modifier = Modifier.testTag("teltaza_checkout_cta"))
    }
}

/** The Teltaza API on the app's shared client. */
@Composable
internal fun rememberTeltazaApi(): TeltazaApi {
    val client = koinInject<HttpClient>()
    return remember(client) { TeltazaApi(HttpClientHolder(client)) }
}

/**
 * Posts the quantities above zero as the store's cart; the answer replaces [cart] and is kept in
 * the preferences as the pending cart (summary, items, checkout CTA) that the L1 page's cart nudge
 * shows. An empty cart clears the pending one.
 */
private suspend fun postCart(
    api: TeltazaApi,
    preferences: AppPreferences,
    cartStore: TeltazaCartStore,
    storeId: String,
    serviceFfType: String?,
    quantities: MutableState<Map<String, Int>>,
    cart: MutableState<TeltazaCartData?>,
) {
    val items = quantities.value.filterValues { it > 0 }.map { (id, quantity) -> TeltazaCartItem(id = id, quantity = quantity) }
    val answer = api.updateCart(TeltazaCartRequest(storeId = storeId, items = items, serviceFfType = serviceFfType))
    val data = (answer as? ApiStateSuccess<*>)?.data as? TeltazaCartData ?: return
    cart.value = data
    val itemCount = items.sumOf { it.quantity }
    val checkoutCta = data.checkoutCta
    val summary = if (itemCount > 0) {
        BillingInfo(
            storeId = storeId,
            itemCount = itemCount,
            // This page asks for no members.
            maxPersonCount = 0,
            storeName = checkoutCta?.storeName ?: data.pageTitle.orEmpty(),
            baseAmount = checkoutCta?.totalAmount.orEmpty(),
            processDateUnix = checkoutCta?.processDateUnix,
            serviceFfType = serviceFfType.orEmpty(),
            message = data.warningMessage,
        )
    } else {
        null
    }
    preferences.saveTeltazaCart(storeId, summary, itemCount)
    // The cart store keeps the items (and saves them) for the cart page.
    cartStore.setItems(items)
    preferences.saveTeltazaCheckoutCta(checkoutCta)
}
