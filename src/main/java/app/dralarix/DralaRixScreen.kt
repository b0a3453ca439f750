package app.dralarix

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.events.AddonEventTracker
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.addons.AddonsViewModel
import app.cart.addon.CartProceedAction
import app.cart.addon.addonSection
import app.cart.addon.billDetailsSection
import app.cart.addon.bottomBar
import app.cart.addon.faqSection
import app.cart.addon.favoriteOfferingsSection
import app.cart.addon.loadingState
import app.cart.addon.packageInfoSection
import app.cart.addon.tipSection
import app.cart.addon.topBar
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import dralarix.model.CartError
import dralarix.model.SuccessState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.JsonObject
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import text.AppText
import tracking.AddonTracker

/**
 * The puja cart review page (Screen.DralaRixPage): loads the cart of [productId] at [storeId] for
 * [serviceType] through AddonsViewModel, shows the package, the add-ons still to pick, favourite
 * offerings, the tip, the bill and the FAQ, and hands the place-order body (with the picked
 * add-ons merged in) to [onPlaceOrder]. [onBack] leaves the page.
 */
@Composable
fun DralaRixScreen(
    serviceType: String,
    storeId: String,
    productId: String,
    onBack: () -> Unit,
    onPlaceOrder: (JsonObject) -> Unit,
) {
    val viewModel = koinViewModel<AddonsViewModel>(
        key = "$serviceType/$storeId/$productId",
        parameters = { parametersOf(serviceType, storeId, productId) },
    )
    val state by viewModel.addonsFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.loadCart() }
    val context = LocalContext.current
    // Messages the view model raises (an add-on over its max count) show as a toast.
    LaunchedEffect(viewModel) {
        viewModel.eventsFlow.collect { message ->
            if (message is String) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    // The package card starts as the cart says and is then opened and closed here.
    var packageExpanded by remember { mutableStateOf<Boolean?>(null) }
    val data = (state as? SuccessState)?.data
    val addonTracker = koinInject<AnalyticsTracker>().let { remember(it) { AddonEventTracker(it) } }
    // The add-on cards' impressions and quantity clicks, as the first commit's section list sends them.
    val addonEvents = remember(addonTracker, storeId) { AddonTracker(storeId, addonTracker) }
    val listState = rememberLazyListState()
    // The package with the picked add-ons, as Proceed counts the cart's items.
    val cartItemCount = rememberUpdatedState(data?.addOnSections.orEmpty().flatMap { it.items }.filter { it.quantity > 0 }.sumOf { it.quantity } + 1)
    LaunchedEffect(listState) { trackScrollDepth(listState, addonTracker, cartItemCount::value) }

    Scaffold(
        topBar = { topBar(data?.pageTitle ?: "", onBack) },
        bottomBar = {
            if (data != null) {
                // While the cart reloads the button waits, so the body sent is the latest cart's.
                // Proceed is tracked (Puja_Cart CART_CTA) with the package and the picked add-ons
                // (their count with the package's one), and the total as the cart value.
                val picked = data.addOnSections.flatMap { it.items }.filter { it.quantity > 0 }
                val cartValue = data.bottomCta.totalAmount.filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
                val items = listOfNotNull(data.packageInfo?.title) + picked.map { it.title }
                bottomBar(
                    data.bottomCta, data.warningMessage, (state as SuccessState).isRefreshing,
                    CartProceedAction(addonTracker, picked.sumOf { it.quantity } + 1, cartValue, null, { body ->
                        onPlaceOrder(viewModel.mergeAddons(body as JsonObject))
                    }, data, items),
                )
            }
        },
    ) { padding ->
        val current = state
        when {
            current is SuccessState -> {
                val cart = current.data
                val onQuantity = { item: dralarix.model.CartAddOnItem, quantity: Int -> viewModel.setQuantity(item.id, quantity) }
                LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).testTag("dralarix_content_list"), state = listState) {
                    cart.packageInfo?.let { info ->
                        item(key = "package_info") {
                            val expanded = packageExpanded ?: info.isExpanded
                            packageInfoSection(
                                info.copy(isExpanded = expanded),
                                cart.specialSuggestions,
                                // Add-ons already picked are listed under the package.
                                cart.addOnSections.flatMap { it.items }.filter { it.quantity > 0 },
                                null,
                                { packageExpanded = !expanded },
                                onQuantity,
                            )
                        }
                    }
                    var position = 0
                    for (section in cart.addOnSections) {
                        val start = position
                        position += section.items.size
                        item(key = "addons_" + section.sectionId) {
                            addonSection(section, onQuantity, {}, addonEvents::trackImpression, addonEvents, start)
                        }
                    }
                    cart.favoriteOfferings?.let { favorites ->
                        item(key = "favorites") {
                            favoriteOfferingsSection(favorites, { viewModel.setQuantity(it.id, 1) }, {})
                        }
                    }
                    cart.tipSection?.let { tip ->
                        item(key = "tip") { tipSection(tip) { viewModel.setTip(it) } }
                    }
                    cart.billDetails?.let { bill ->
                        item(key = "bill") { billDetailsSection(bill) }
                    }
                    cart.faqSection?.let { faq ->
                        item(key = "faq") { faqSection(faq) }
                    }
                }
            }
            current is CartError -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).testTag("dralarix_error"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(text = current.message ?: "Something went wrong, please try again.", style = { it.bodyMedium })
                TextButton(onClick = { viewModel.loadCart() }, modifier = Modifier.padding(top = 8.dp).testTag("dralarix_retry")) {
                    AppText(text = "Retry", style = { it.labelLarge })
                }
            }
            else -> Column(modifier = Modifier.padding(padding)) { loadingState() }
        }
    }
}

/**
 * The cart list's scroll depth, as the first commit's ScrollTrackingRoutine and PageScrollCollector
 * send it: until the list is scrolled its reach (the last visible item's share of the items, in
 * percent) is only kept as the start; then each of 25, 50, 75 and 100 that the reach newly passes
 * above the start sends one Page swipe, with the direction against the reach before, the count so
 * far and the first visible item's position.
 */
private suspend fun trackScrollDepth(listState: LazyListState, tracker: AddonEventTracker, cartItemCount: () -> Int) {
    val thresholds = setOf(25, 50, 75, 100)
    var current = -1
    var start = 0
    var previous = 0
    var swipeCount = 0
    snapshotFlow {
        val info = listState.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
        (if (info.totalItemsCount > 0) (last + 1) * 100 / info.totalItemsCount else 0) to listState.isScrollInProgress
    }.distinctUntilChanged().collect { (percent, scrolling) ->
        if (current < 0) {
            if (scrolling) {
                current = start
            } else {
                start = percent
                previous = percent
                return@collect
            }
        }
        val direction = if (percent >= previous) "down" else "up"
        previous = percent
        val threshold = thresholds.firstOrNull { current + 1 <= it && it <= percent } ?: return@collect
        current = threshold
        swipeCount += 1
        val position = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { it.index + 1 } ?: 0
        (tracker.analytics as CamAnalyticsTracker).trackWidget(
            ScreenName.PUJA_CART, Widget.PAGE, Action.SWIPE,
            mapOf(
                EventProperty.ACTION_TYPE to EventAction.VERTICAL_SCROLLED.value,
                EventProperty.ELEMENT_TYPE to "page_scroll",
                EventProperty.ELEMENT_NAME to "page_scroll",
                EventProperty.ELEMENT_POSITION to position.toString(),
                EventProperty.SECTION_NAME to "Page",
                EventProperty.SECTION_POSITION to "0",
                EventProperty.CURRENT_SCREEN to "Puja_Cart",
                EventProperty.SCROLL_DEPTH_PERCENTAGE to threshold.toString(),
                EventProperty.SWIPE_PERCENTAGE to threshold.toString(),
                EventProperty.SWIPE_DIRECTION to direction,
                EventProperty.SWIPE_COUNT to swipeCount.toString(),
                EventProperty.CART_ITEM_COUNT to cartItemCount().toString(),
            ),
        )
    }
}
