package app.cart

import analytics4.AnalyticsTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.analytics2.FormEventTracker
import app.analytics2.TeltazaAnalytics2
import app.checkout.StoreSelectViewModel
import app.navigation2.CtaComponent
import app.recommendations.TeltazaApi
import app.teltaza.CheckoutBar
import app.teltaza.LocalSkuCardHost
import app.teltaza.RenderTeltazaElement
import app.teltaza.SkuCardHost
import app.teltaza.TeltazaPage
import app.teltaza.rememberTeltazaApi
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.widgets.SkuCardWidget
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import functions.ActionCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paywall.showFormDialog
import popup.PopupData
import teltaza.data.SkuBottomSheetData
import teltaza.data.TeltazaCartData
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartRequest
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaStoreDetails
import text.AppText

/**
 * The SKU whose detail sheet is open on the store page: its item id (the card's s_id, else its id),
 * the sheet's data, the card's place among the store's cards, and the store it belongs to.
 */
data class SkuDetailSelection(
    val skuId: String,
    val sheetData: SkuBottomSheetData,
    val position: Int,
    val title: String,
    val storeId: String,
    val serviceFfType: String?,
)

/**
 * The Teltaza store page (L2): loads the store and the cart kept for it, and holds the states that
 * [TeltazaScreenContent] draws. CTAs of action type "add_to_cart" / "remove_from_cart" change the
 * quantity of the item the CTA names; an SKU card's stepper and add button, and its detail sheet,
 * set its item's quantity; every change is posted as the store's cart, whose answer gives the bar.
 * Proceeding goes to the Pitru details for a Pitru store, else to the checkout; with
 * [collectUsername] (the deeplink's collect_username) the name form first asks the devotee's name,
 * which the checkout takes. [moveToDralaRix] (the deeplink's move_to_cart_review) goes straight on
 * to the cart review once the store has loaded.
 */
@Composable
fun TeltazaScreen(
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
    val cartStore = koinInject<TeltazaCartStore>()
    val storeSelectViewModel = koinViewModel<StoreSelectViewModel>()
    val scope = rememberCoroutineScope()
    var state by remember { mutableStateOf<DownloadState>(LoadingState) }
    var attempt by remember { mutableIntStateOf(0) }
    // Saved with the entry: back from the cart review shows the store, not the review again.
    var movedOn by rememberSaveable { mutableStateOf(false) }
    // The screen the store page was opened from, fixed on first composition.
    val source = remember { CurrentScreenHolder.previousScreen }
    val screenName = ScreenName.TELTAZA_L2.value
    val tracker = koinInject<AnalyticsTracker>()
    val analytics = remember(tracker) { TeltazaAnalytics2(tracker) }
    val formTracker = remember(tracker) { FormEventTracker(tracker, cartStore) }
    val listState = rememberLazyListState()
    val cartItems = remember { mutableStateOf(mapOf<String, TeltazaCartItem>()) }
    val cartAnswer = remember { mutableStateOf<TeltazaCartData?>(null) }
    // Cart posts run one at a time, in the order they were made.
    val cartMutex = remember { Mutex() }
    val checkoutCta = cartStore.checkoutCtaFlow.collectAsState()
    val showFormDialog = remember { mutableStateOf(false) }
    val checkoutInProgress = remember { mutableStateOf(false) }
    val popup = remember { mutableStateOf<PopupData?>(null) }
    val selectedSku = remember { mutableStateOf<SkuDetailSelection?>(null) }
    val expandedCardId = remember { mutableStateOf<String?>(null) }
    val viewedCardIds = remember { mutableSetOf<String>() }
    val lastLoggedQuantity = remember { mutableStateOf(0) }
    val cartBarExpanded = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The name form: its field, what was typed, and its error.
    val formText = remember { mutableStateOf("") }
    val formName = remember { mutableStateOf("name_field") }
    val formPhone = remember { mutableStateOf("") }
    val formError = remember { mutableStateOf<String?>(null) }

    // Read when called, so that effects and callbacks see the store as it is then.
    fun details() = (state as? ApiStateSuccess<*>)?.data as? TeltazaStoreDetails
    fun skuCards() = details()?.cards.orEmpty().filterIsInstance<SkuCardWidget>()
    fun itemIdOf(card: SkuCardWidget) = card.sId ?: card.id.orEmpty()

    // Sets an item's quantity and posts the store's cart.
    val setQuantity: (String, Int) -> Unit = { itemId, quantity ->
        val card = skuCards().firstOrNull { itemIdOf(it) == itemId }
        cartItems.value = cartItems.value + (itemId to TeltazaCartItem(id = itemId, quantity = quantity.coerceAtLeast(0), price = card?.amount))
        scope.launch { cartMutex.withLock { postCart(api, cartStore, storeId, serviceFfType, cartItems.value, cartAnswer) } }
    }
    // A change of an SKU's quantity (CartQuantityChange): the sku_card event, "Add" for a rise, else
    // "Remove", with the card's place among the store's cards, then the change itself.
    val onQuantityChange = rememberUpdatedState<(String, Int) -> Unit> { itemId, quantity ->
        val cards = details()?.cards.orEmpty()
        val card = skuCards().firstOrNull { itemIdOf(it) == itemId }
        val current = cartItems.value[itemId]?.quantity ?: 0
        if (card != null) {
            analytics.trackQuantityUpdate(
                storeId, itemId, card.title, cards.indexOf(card), card.amount.toString(), current, quantity,
                if (quantity > current) "Add" else "Remove", null, null, source.takeUnless { it.isBlank() }, serviceFfType, null,
            )
        }
        setQuantity(itemId, quantity)
    }
    // An SKU card's tap opens its detail sheet.
    val onCardClick = rememberUpdatedState<(String) -> Unit> { cardId ->
        val cards = details()?.cards.orEmpty()
        skuCards().firstOrNull { it.id == cardId || itemIdOf(it) == cardId }?.let { card ->
            selectedSku.value = SkuDetailSelection(itemIdOf(card), SkuBottomSheetData.fromCard(card), cards.indexOf(card), card.title, storeId, serviceFfType)
        }
    }
    // An SKU card seen for the first time sends its impression.
    val onCardViewed = rememberUpdatedState<(String) -> Unit> { cardId ->
        val cards = details()?.cards.orEmpty()
        skuCards().firstOrNull { it.id == cardId }?.let { card ->
            if (viewedCardIds.add(cardId)) {
                analytics.trackSkuImpression(
                    storeId, itemIdOf(card), card.title, cards.indexOf(card), card.amount.toString(), card.deliverable,
                    null, null, source.takeUnless { it.isBlank() }, serviceFfType, null,
                )
            }
        }
    }
    // The page's CTAs: a link opens, a CTA with no link shows its text, add and remove change the
    // quantity of the item the CTA names.
    val actionCallback: ActionCallback = { cta, shown, _ ->
        if (cta is CtaComponent) {
            val itemId = cta.id
            val change = when (cta.actionType) {
                "add_to_cart" -> 1
                "remove_from_cart" -> -1
                else -> 0
            }
            if (!cta.deeplink.isNullOrBlank()) {
                deeplinkHandler.openDeeplink(cta.deeplink, false)
            } else if (itemId != null && change != 0) {
                setQuantity(itemId, (cartItems.value[itemId]?.quantity ?: 0) + change)
            } else if (shown is MutableState<*> && !cta.text.isNullOrBlank()) {
                @Suppress("UNCHECKED_CAST")
                (shown as MutableState<PopupData?>).value = PopupData(cta.text, null)
            }
        }
        Unit
    }

    val proceed: (String?) -> Unit = { name ->
        if (details()?.isPitru == true || details()?.metaInfo?.isPitru == true) {
            navController.navigate(Screen.TeltazaPitruDetails(storeId, source.takeUnless { it.isBlank() }, screenName))
        } else if (collectUsername && name == null) {
            showFormDialog.value = true
        } else {
            navController.navigate(Screen.TeltazaCheckout(storeId, name ?: cartAnswer.value?.checkoutCta?.storeName, serviceFfType))
        }
    }
    val latestProceed = rememberUpdatedState(proceed)
    // The cart bar's CTA flags the checkout; the page goes on from here.
    LaunchedEffect(checkoutInProgress.value) {
        if (checkoutInProgress.value) {
            checkoutInProgress.value = false
            proceed(null)
        }
    }
    // The view model's navigation: a name from the form goes on to the checkout, null is back.
    LaunchedEffect(storeSelectViewModel) {
        storeSelectViewModel.navigation.collect { target ->
            if (target is String) latestProceed.value(target) else navController.navigateBack()
        }
    }

    LaunchedEffect(attempt) {
        state = LoadingState
        val loaded = api.getStoreDetails(storeId, productId, actionType, serviceFfType)
        // The cart already kept for the store fills the bar and the quantities.
        val kept = (api.getCart(storeId, serviceFfType) as? ApiStateSuccess<*>)?.data as? TeltazaCartData
        if (kept != null) {
            cartAnswer.value = kept
            cartStore.setCheckoutCta(kept.checkoutCta)
            // The order body lists the kept items with their quantities.
            kept.placeOrderBody?.let { body -> cartItems.value = body.items.associate { item -> item.storeItemId to TeltazaCartItem(id = item.storeItemId, quantity = item.quantity) } }
            // The cart page's view model starts from the cart store's items.
            cartStore.setItems(cartItems.value.values.filter { it.quantity > 0 })
        }
        state = loaded
        if (moveToDralaRix && !movedOn && loaded is ApiStateSuccess<*>) {
            movedOn = true
            proceed(null)
        }
    }

    val cartBarMessage = remember { derivedStateOf { cartAnswer.value?.warningMessage } }
    val back: () -> Unit = { navController.navigateBack() }
    // Once loaded, the page's own top bar has the back.
    TeltazaPage(title = "", state = state, onBack = back.takeIf { state !is ApiStateSuccess<*> }, onRetry = { attempt++ }, tag = "teltaza_l2_page") {
        TeltazaScreenContent(
            data = it as TeltazaStoreDetails,
            formText = formText,
            formTracker = formTracker,
            source = source,
            showFormDialog = showFormDialog,
            actionCallback = actionCallback,
            storeSelectViewModel = storeSelectViewModel,
            analytics = analytics,
            listState = listState,
            onQuantityChange = onQuantityChange,
            navigator = navController,
            onCardClick = onCardClick,
            onCardViewed = onCardViewed,
            expandedCardId = expandedCardId,
            screenName = screenName,
            cartItems = cartItems,
            checkoutInProgress = checkoutInProgress,
            popup = popup,
            viewedCardIds = viewedCardIds,
            selectedSku = selectedSku,
            expandedCardIds = setOfNotNull(expandedCardId.value),
            lastLoggedQuantity = lastLoggedQuantity,
            cartBarMessage = cartBarMessage,
            cartBarExpanded = cartBarExpanded,
            ctaLabel = checkoutCta.value?.buttonText.orEmpty(),
            cartStore = cartStore,
            errorMessage = errorMessage,
            formName = formName,
            formPhone = formPhone,
            formError = formError,
        )
    }
}

/**
 * Posts the quantities above zero as the store's cart; the answer fills [cart] and the cart store:
 * the pending cart (summary) that the L1 page's cart nudge shows, the items for the cart page, and
 * the checkout CTA of the bar. An empty cart clears the pending one.
 */
private suspend fun postCart(
    api: TeltazaApi,
    cartStore: TeltazaCartStore,
    storeId: String,
    serviceFfType: String?,
    quantities: Map<String, TeltazaCartItem>,
    cart: MutableState<TeltazaCartData?>,
) {
    val items = quantities.values.filter { it.quantity > 0 }.map { TeltazaCartItem(id = it.id, quantity = it.quantity) }
    val answer = api.updateCart(TeltazaCartRequest(storeId = storeId, items = items, serviceFfType = serviceFfType))
    val data = (answer as? ApiStateSuccess<*>)?.data as? TeltazaCartData ?: return
    cart.value = data
    val checkoutCta = data.checkoutCta
    // This page asks for no members.
    cartStore.updateCart(
        storeId, items.sumOf { it.quantity }, 0, checkoutCta?.storeName ?: data.pageTitle.orEmpty(),
        checkoutCta?.totalAmount.orEmpty(), checkoutCta?.processDateUnix, serviceFfType.orEmpty(), data.warningMessage,
    )
    // The cart store keeps the items (and saves them) for the cart page.
    cartStore.setItems(items)
    cartStore.setCheckoutCta(checkoutCta)
}

/** The store page's top bar: back, and the store's CTA when it carries one. */
@Composable
internal fun TeltazaTopBar(onBack: () -> Unit, onCtaClick: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack, modifier = Modifier.testTag("teltaza_l2_back")) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.weight(1f))
        if (onCtaClick != null) {
            IconButton(onClick = onCtaClick, modifier = Modifier.testTag("teltaza_l2_top_cta")) {
                Icon(Icons.Filled.Phone, contentDescription = null)
            }
        }
    }
}

/**
 * The store page's cards, hidden ones left out. An SKU card holds its item's quantity from
 * [cartItems]; its stepper goes to [onQuantityChange], its tap to [onCardClick], and an id'd card
 * reports its first showing to [onCardViewed]. A CTA with a link opens it; others go to
 * [actionCallback].
 */
internal fun LazyListScope.teltazaL2Items(
    data: TeltazaStoreDetails,
    widgetIndexById: Map<String, Int>,
    headerTitle: Any,
    indexedCardCount: Int,
    analytics: TeltazaAnalytics2,
    source: String,
    actionCallback: ActionCallback,
    onQuantityChange: State<(String, Int) -> Unit>,
    navigator: NavController,
    storeSelectViewModel: StoreSelectViewModel,
    viewedCardIds: Set<String>,
    screenName: String,
    cartItems: MutableState<Map<String, TeltazaCartItem>>,
    selectedSku: MutableState<SkuDetailSelection?>,
    expandedCardIds: Set<String>,
    onCardClick: State<(String) -> Unit>,
    onCardViewed: State<(String) -> Unit>,
    skuCardsById: Map<String, SkuCardWidget>,
    expandedCardId: MutableState<String?>,
) {
    val visible = data.cards.mapNotNull { it.copyElement() }
    items(visible) { element ->
        val cardId = (element as? SkuCardWidget)?.id
        if (cardId != null && cardId in widgetIndexById && cardId in skuCardsById) {
            LaunchedEffect(cardId) { if (cardId !in viewedCardIds) onCardViewed.value(cardId) }
        }
        val host = SkuCardHost(cartItems.value.mapValues { it.value.quantity }, { itemId, quantity -> onQuantityChange.value(itemId, quantity) }) { card ->
            onCardClick.value(card.id ?: card.sId.orEmpty())
        }
        CompositionLocalProvider(LocalSkuCardHost provides host) {
            RenderTeltazaElement(element, koinInject(), { cta -> actionCallback(cta, null, null) })
        }
    }
}

/**
 * The bar under the store page while the cart holds items: the cart's message, then the total and
 * the checkout CTA of the cart's answer; its tap flags the checkout ([checkoutInProgress]).
 */
@Composable
internal fun TeltazaCartBar(
    cartBarMessage: State<String?>,
    analytics: TeltazaAnalytics2,
    source: String,
    cartBarExpanded: MutableState<Boolean>,
    ctaLabel: String,
    actionCallback: ActionCallback,
    data: TeltazaStoreDetails,
    cartStore: TeltazaCartStore,
    storeSelectViewModel: StoreSelectViewModel,
    showFormDialog: MutableState<Boolean>,
    screenName: String,
    cartItems: MutableState<Map<String, TeltazaCartItem>>,
    checkoutInProgress: MutableState<Boolean>,
) {
    val cta by cartStore.checkoutCtaFlow.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        cartBarMessage.value?.takeUnless { it.isBlank() }?.let { message ->
            AppText(text = message, style = { it.bodySmall }, modifier = Modifier.padding(horizontal = 16.dp))
        }
        cta?.let { checkoutCta ->
            CheckoutBar(checkoutCta) {
                if (!showFormDialog.value) checkoutInProgress.value = true
            }
        }
    }
}

/** The SKU's detail sheet ([showSkuDetailSheet]): its stepper, its events and its close. */
@Composable
internal fun SkuDetailSheet(
    sheetData: SkuBottomSheetData,
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    onEvent: (Int) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier?,
) {
    showSkuDetailSheet(sheetData, quantity, onQuantityChange, onEvent, onClose, modifier ?: Modifier)
}

/**
 * The name form ([showFormDialog]): [onSubmit] takes the name, [onValueChange] each name handed on,
 * [onFocus] the form's showing; a swipe or tap outside is [onDismiss], its close icon [onClose].
 */
@Composable
internal fun TeltazaFormDialog(
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
    modifier: Modifier?,
    initialText: String,
    onFocus: () -> Unit,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
) {
    showFormDialog(
        onDismiss = {},
        onConfirm = { name ->
            onValueChange(name)
            onSubmit(name)
        },
        modifier = modifier ?: Modifier,
        initialText = initialText,
        isError = false,
        hint = null,
        onSubmit = onFocus,
        onValidate = {},
        onChange = { type, name ->
            onValueChange(name)
            if (type == "close_icon") onClose() else onDismiss()
        },
    )
}

/** The store's CTA (its top bar's): a link opens through the page's callback, a CTA without one shows its text in [popup]. */
fun ActionCallback.openCta(data: TeltazaStoreDetails, popup: MutableState<PopupData?>) {
    data.whatsappCta?.let { cta -> invoke(cta, popup, null) }
}

/** Back from the store page; no event of the tree stands for it. */
fun TeltazaAnalytics2.logBackClicked(source: String, screenName: String, actionCallback: ActionCallback, cartItems: Map<String, TeltazaCartItem>) {}

/** The store's CTA tap; no event of the tree stands for it. */
fun TeltazaAnalytics2.logCtaClicked(data: TeltazaStoreDetails, source: String, screenName: String, actionCallback: ActionCallback, cartItems: Map<String, TeltazaCartItem>) {}

/** A change of the cart's total quantity; no event of the tree stands for it (the sku_card event goes with each change). */
fun TeltazaAnalytics2.logCartUpdated(source: String, screenName: String, totalQuantity: Int, totalPrice: Double, itemsJson: String?, actionCallback: ActionCallback) {}

/** The SKU's detail sheet shown; no event of the tree stands for it. */
fun TeltazaAnalytics2.logSkuDetailShown(source: String, selection: SkuDetailSelection, screenName: String, actionCallback: ActionCallback, cartItems: Map<String, TeltazaCartItem>) {}

/** A quantity picked in the SKU's detail sheet: the sheet's click, "Add" for a rise, else "Remove", with the new quantity. */
fun TeltazaAnalytics2.logSkuQuantityChanged(source: String, selection: SkuDetailSelection, screenName: String, actionCallback: ActionCallback, cartItems: Map<String, TeltazaCartItem>, newQuantity: Int) {
    val current = cartItems[selection.skuId]?.quantity ?: 0
    trackBottomsheetClick(
        selection.storeId, selection.skuId, selection.title, selection.position, newQuantity,
        if (newQuantity > current) "Add" else "Remove", null, null, source.takeUnless { it.isBlank() }, selection.serviceFfType, null,
    )
}

/** An event of the SKU's detail sheet; no event of the tree stands for it. */
fun TeltazaAnalytics2.logSkuDetailEvent(source: String, selection: SkuDetailSelection, screenName: String, actionCallback: ActionCallback, event: Int) {}

/** The SKU's detail sheet closed; no event of the tree stands for it. */
fun TeltazaAnalytics2.logSkuDetailClosed(source: String, selection: SkuDetailSelection, screenName: String, actionCallback: ActionCallback, cartItems: Map<String, TeltazaCartItem>) {}
