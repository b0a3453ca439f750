/*
 * Builds the checkout screen from a view model's state flows and passes the screen's callbacks
 * into CheckoutLayout and CheckoutContent. Nullable route arguments become an entry-parameter map,
 * which the view model receives through applyParams whenever the map changes. A tracker is
 * remembered per analytics instance, and its analytics and effects are rebuilt from the loaded
 * checkout data. When an order completes, a one-shot flag lets navigation happen only once: the
 * purchase is logged, then handleDeepLink either follows the deeplink or opens booking history for
 * the order.
 */
package app.content

import app.engine.suspend.ReminderSyncer as OrderStatusTrackerRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.membership.AdPlatform
import app.payment2.LiveSlotIneligible
import com.a4b.cam.constants.ScreenProperty
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.launch
import app.paywall.PaywallAnalytics as CheckoutOrchestrator
import app.paywall.PaywallTracker as PaywallAnalytics
import app.paywall.paywallCallbacks
import app.paywall.paywallEffects
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paywall.model.PaywallData as CheckoutData
import analytics4.AnalyticsTracker as Analytics
import app.ui6.CtaClickHandler as CtaHandler
import app.ui6.ApiStateSuccess as SuccessState
import app.ui6.ScreenNameResolver.resolveScreenName as screenName
import paywall3.PaywallViewModel2 as CheckoutViewModel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

val timeout: Duration = 5.seconds

/**
 * Calls resume on the repository before either branch runs. A non-empty deeplink pops the stack
 * back to Home, keeping Home because inclusive is false, and the handler then takes over. A null
 * or empty deeplink opens the booking history web view instead.
 */
fun NavController.handleDeepLink(
    deeplink: String?,
    deeplinkHandler: DeeplinkHandler,
    serviceParam: String?,
    orderStatusTrackerRepository: OrderStatusTrackerRepository
) {
    orderStatusTrackerRepository.resume()

    if (!deeplink.isNullOrEmpty()) {
        popBackStack(Screen.Home::class, false)
        deeplinkHandler.handle(deeplink, false)
        return
    }
    // launchSingleTop stops a second booking history copy from being pushed when one is already on
    // top.
    navigate(Screen.BookingHistoryWebView(serviceParam)) {
        launchSingleTop = true
    }
}

@Composable
fun CheckoutScreen(
    navController: NavController,
    serviceParam: String?,
    from: String?,
    user: String?,
    getTime: String?,
    getDay: String?,
    schemeProcessSafeId: String?,
    deeplinkUrl: String?,
    modifier: Modifier = Modifier,
    viewModel: CheckoutViewModel = koinViewModel(),
    ctaHandler: CtaHandler = koinInject(),
    frequencyManager: Analytics = koinInject(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
    adPlatform: AdPlatform = koinInject(),
    orderStatusTrackerRepository: OrderStatusTrackerRepository = koinInject(),
    onBack: @Composable (LiveSlotIneligible, () -> Unit, () -> Unit) -> Unit
) {
    // Read once, on the first composition. It is the resolved name of the previous destination, or
    // an empty string at the root of the stack.
    val previousScreenName = remember {
        navController.previousBackStackEntry?.destination?.let { screenName(it) } ?: ""
    }

    // Rebuilt only when the analytics instance changes. The other captured arguments are not keys,
    // so later changes to them do not rebuild the tracker.
    val paywallTracker = remember(frequencyManager) {
        // For the "all" service the source is derived from the entry source prefix or the deeplink path
        val source = if (serviceParam == "all") {
            // With no ':' in the string, substringBefore returns the whole string, so "ringtone"
            // stays "ringtone".
            val entryPrefix = schemeProcessSafeId?.substringBefore(':')
            val deeplinkPath = deeplinkUrl
                ?.substringAfter("://")
                ?.substringAfter('/')
                ?.substringBefore('?')
                ?.substringBefore('/')
            // The entry prefix is checked before the deeplink path.
            listOf(entryPrefix, deeplinkPath).firstNotNullOfOrNull { part ->
                when {
                    part == null -> null
                    part.startsWith("ringtone") -> ""
                    part.startsWith("wallpaper") -> ""
                    part == "status" -> ""
                    else -> null
                }
            } ?: ""
        } else {
            null
        }
        // The previous-screen property is set only while this remember block runs, and only when a
        // name was found.
        CheckoutOrchestrator(frequencyManager, source).also {
            if (previousScreenName.isNotBlank()) {
                frequencyManager.setScreenProperties(mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreenName))
            }
        }
    }

    // Each collectAsState subscribes for as long as this composable is on screen, and every
    // emission triggers a recomposition.
    val paymentState = viewModel.productState.collectAsState()
    val createOrderState = viewModel.screenUi.collectAsState()
    val currentStep = viewModel.filterState.collectAsState()
    val isRazorpaySuccess by viewModel.isSubscription.collectAsState()
    val sheetError by viewModel.serviceFfType.collectAsState()

    // Only non-null arguments are put in the map, under renamed keys. For example, getTime becomes
    // "store_id" and getDay becomes "sku_id". A change to any key argument builds a new map, and
    // that new map relaunches the applyParams effect.
    val entryDetails = remember(serviceParam, from, user, getTime, getDay, schemeProcessSafeId) {
        buildMap {
            if (serviceParam != null) put("service", serviceParam)
            if (from != null) put("paywall_type", from)
            if (user != null) put("god_id", user)
            if (getTime != null) put("store_id", getTime)
            if (getDay != null) put("sku_id", getDay)
            if (schemeProcessSafeId != null) put("entry_source", schemeProcessSafeId)
        }
    }

    val isExitDialogVisible = remember { mutableStateOf(false) }

    // Null until the state is a SuccessState. Its data must be CheckoutData or null, because any
    // other type throws ClassCastException.
    val checkoutData = (paymentState.value as? SuccessState<*>)?.data as CheckoutData?
    val summary = checkoutData?.popup

    // A blank "variant" value is treated the same as a missing one.
    val variantId = remember(checkoutData) {
        checkoutData?.pageConfig?.eventParams?.get("variant")?.takeIf { it.isNotBlank() }
    }

    val plans = remember(checkoutData) {
        // The order is header, then widgets, then footer. The list is empty while nothing is
        // loaded.
        checkoutData?.let { it.header + (it.widgets + it.footer) } ?: emptyList()
    }

    val paywallAnalytics = remember(from, paywallTracker, plans, variantId) {
        PaywallAnalytics(paywallTracker, from, plans, variantId, checkoutData?.pageConfig?.eventParams)
    }

    (paymentState.value as? SuccessState<*>)?.let { loaded ->
        paywallTracker.paywallEffects(
            entryDetails,
            loaded,
            serviceParam,
            from,
            schemeProcessSafeId,
            variantId,
            { viewModel.params?.get("god_id") ?: user }
        )
    }

    // Selects the membership title here and the plan flag passed to logPurchase.
    val isPlanPurchase = serviceParam == "all"
    val scope = rememberCoroutineScope()
    // Remembered, so the guard survives recomposition. Nothing shown resets it.
    val isNavigatingAway = remember { mutableStateOf(false) }

    LaunchedEffect(entryDetails) {
        viewModel.applyParams(entryDetails)
    }

    // Hides the exit dialog before popping, so the dialog is not left visible.
    val onClose: () -> Unit = {
        isExitDialogVisible.value = false
        navController.popBackStack()
    }

    val ctaClick = ctaClickHandler(viewModel, ctaHandler)
    // Same handler as ctaClick, but also given onClose.
    val ctaClickWithClose = ctaClickHandler(viewModel, ctaHandler, onClose)

    val interactionCallbacks = paywallTracker.paywallCallbacks(variantId)

    CheckoutLayout(
        currentStep.value,
        viewModel.placedOrders,
        serviceParam ?: "",
        isRazorpaySuccess,
        if (isPlanPurchase) "Temple Plus VIP Membership" else "Teltaza Booking",
        { paymentMethod ->
            paywallTracker.trackFormClick("Proceed_cta", "CTA", paymentMethod, null)
            // The click is tracked before the order is placed.
            viewModel.placeOrder(paymentMethod)
        },
        { viewModel.retry() },
        { orderId ->
            // Guards against handling the completed order more than once
            if (!isNavigatingAway.value) {
                // The flag is set synchronously before the coroutine starts, so a second
                // completion that arrives meanwhile is ignored.
                isNavigatingAway.value = true
                scope.launch {
                    adPlatform.logPurchase(serviceParam, isPlanPurchase)
                    // The order id is passed as serviceParam, so it becomes the booking history
                    // route argument when there is no deeplink.
                    navController.handleDeepLink(deeplinkUrl, deeplinkHandler, orderId, orderStatusTrackerRepository)
                }
            }
        },
        { navController.popBackStack() },
        { paywallTracker.trackBottomsheetImpression(variantId) },
        { name -> paywallTracker.trackFormClick("Name_field", "Widget", name, variantId) },
        { exitType, name -> paywallTracker.trackBottomsheetDismiss(exitType, name, variantId) },
        null,
        modifier,
        null,
        null,
        sheetError,
        onBack,
        viewModel::retryOrder,
        viewModel.liveSlotIneligible
    ) {
        // Content slot for the layout. It receives the same view model, states and handlers that
        // were built above.
        CheckoutContent(
            paywallAnalytics,
            summary,
            navController,
            paywallTracker,
            from,
            variantId,
            interactionCallbacks,
            isExitDialogVisible,
            currentStep,
            viewModel,
            paymentState,
            createOrderState,
            modifier,
            ctaClick,
            onClose,
            ctaClickWithClose
        )
    }
}
