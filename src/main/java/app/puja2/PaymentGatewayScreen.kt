package app.puja2

import analytics.AnalyticsManager
import app.lastviewed.CartStore
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.features.payment.orchestrator.PaymentFlowState
import app.payment2.PaymentViewModel
import gatewaydialog.BackPressAction
import gatewayretry.StatusRetryAction
import gatewaystate.StateDerivation
import gatewaystate.StatusDismissAction
import h4.t1_2
import i1.x0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import navactions.NavigationAction
import navback.NavControllerAction
import app.compose3.t4_2
import paymentactions.ViewModelAction
import paymenteffects.DisposeEffect
import paymentanalytics.PaymentEvent
import paymentanalytics.PaymentEventTracker
import paymentorder.PaymentOrder
import paymentstatus.PaymentStatusScreens
import paymentui.PaymentComponents
import r1.m2
import app.compose4.d3_2
import androidx.compose.runtime.MutableState as z0_2
import recompose.ScreenRestartAction
import theme.AccentPalette

val pujaGatewayHolder: z90.u_2 = yo.a_2.c(PujaDefaultsFactory(5))

fun PujaPaymentGatewayScreen(
    route           : Screen.PujaPaymentGateway,
    navController   : ga.p_2,
    viewModel       : PaymentViewModel,
    cartStore       : CartStore,
    deeplinkHandler : DeeplinkHandler,
    analytics       : AnalyticsManager,
    composer        : r2.o_2,
    changed         : Int,
) {
    val composerImpl = composer as r2.s_2
    composerImpl.f0(-89675954)
    // Each argument takes a 3-bit field in the changed mask; when the caller gave no stability
    // information, the slot is compared against the previous value and marked as same (2) or
    // different (4).
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.g(route) else composerImpl.i(route)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(navController)) 32 else 16)
    }
    // The view model, cart store, deeplink handler and analytics slots are marked unchanged here
    // without comparison, since they may be replaced by default values below.
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or 0x10000
    }
    val activeViewModel: PaymentViewModel
    val activeCartStore: CartStore
    val activeDeeplinkHandler: DeeplinkHandler
    val activeAnalytics: AnalyticsManager
    // Composition is skipped only when the lowest bit is clear and all parameter fields report
    // unchanged; 0x12493 masks those fields and 74898 is the all-unchanged pattern.
    if (composerImpl.U(dirty and 1, (0x12493 and dirty) != 74898)) {
        composerImpl.Z()
        val empty = r2.n_2.a
        val dirtyAfterDefaults: Int
        // When the caller forced defaults to be kept and this is not the first composition, the
        // passed instances are reused instead of resolved again.
        if ((changed and 1) != 0 && !composerImpl.D()) {
            composerImpl.X()
            activeCartStore = cartStore
            activeDeeplinkHandler = deeplinkHandler
            activeAnalytics = analytics
            // The four resolved-dependency fields are cleared so later change checks never rely on
            // their stale bits.
            dirtyAfterDefaults = dirty and 0x7ff80.inv()
            activeViewModel = viewModel
        } else {
            // ── Dependencies resolved from the Koin scope ────────────────────────
            val viewModelScope = lc0.c_2.a(composerImpl)
            // Each dependency is cached in its own slot and resolved again only when the scope
            // changes; the four blocks must stay in this order because slots are read
            // positionally.
            val viewModelChanged = composerImpl.g(null) or composerImpl.g(viewModelScope)
            val cachedViewModel = composerImpl.R()
            activeViewModel = (if (viewModelChanged || cachedViewModel === empty) {
                x0_2.h(PaymentViewModel::class.java, viewModelScope, null, composerImpl)
            } else {
                cachedViewModel
            }) as PaymentViewModel
            val cartScope = lc0.c_2.a(composerImpl)
            val cartChanged = composerImpl.g(null) or composerImpl.g(cartScope)
            val cachedCart = composerImpl.R()
            activeCartStore = (if (cartChanged || cachedCart === empty) {
                x0_2.h(CartStore::class.java, cartScope, null, composerImpl)
            } else {
                cachedCart
            }) as CartStore
            val deeplinkScope = lc0.c_2.a(composerImpl)
            val deeplinkChanged = composerImpl.g(null) or composerImpl.g(deeplinkScope)
            val cachedDeeplink = composerImpl.R()
            activeDeeplinkHandler = (if (deeplinkChanged || cachedDeeplink === empty) {
                x0_2.h(DeeplinkHandler::class.java, deeplinkScope, null, composerImpl)
            } else {
                cachedDeeplink
            }) as DeeplinkHandler
            val analyticsScope = lc0.c_2.a(composerImpl)
            val analyticsChanged = composerImpl.g(null) or composerImpl.g(analyticsScope)
            val cachedAnalytics = composerImpl.R()
            activeAnalytics = (if (analyticsChanged || cachedAnalytics === empty) {
                x0_2.h(AnalyticsManager::class.java, analyticsScope, null, composerImpl)
            } else {
                cachedAnalytics
            }) as AnalyticsManager
            dirtyAfterDefaults = dirty and 0x7ff80.inv()
        }
        composerImpl.r()

        // The coroutine scope is created once and kept for the screen's lifetime, so launched work
        // survives recomposition.
        var cachedScope = composerImpl.R()
        if (cachedScope === empty) {
            cachedScope = r2.i_2.p(EmptyCoroutineContext, composerImpl)
            composerImpl.o0(cachedScope)
        }
        val scope = cachedScope as CoroutineScope

        val cashfreeUrl = r2.i_2.n(activeViewModel.paymentFlowState, composerImpl, 0)
        val isSuccess   = r2.i_2.n(activeViewModel.paymentOrder, composerImpl, 0)

        // ── Analytics tracker ────────────────────────────────────────────────────
        val trackerChanged = composerImpl.g(activeAnalytics)
        var cachedTracker = composerImpl.R()
        if (trackerChanged || cachedTracker === empty) {
            cachedTracker = PaymentEventTracker(activeAnalytics)
            composerImpl.o0(cachedTracker)
        }
        val tracker = cachedTracker as PaymentEventTracker

        // These four holders start as null, null, empty and empty and keep their values across
        // recompositions; the thank-you ids, coupon and deeplink record are shared by the effects
        // and actions below.
        var cachedPubId = composerImpl.R()
        if (cachedPubId === empty) {
            cachedPubId = r2.i_2.y(null)
            composerImpl.o0(cachedPubId)
        }
        val thankYouPubId = cachedPubId as z0_2
        var cachedOrderId = composerImpl.R()
        if (cachedOrderId === empty) {
            cachedOrderId = r2.i_2.y(null)
            composerImpl.o0(cachedOrderId)
        }
        val thankYouOrderId = cachedOrderId as z0_2
        var cachedCoupon = composerImpl.R()
        if (cachedCoupon === empty) {
            cachedCoupon = r2.i_2.y("")
            composerImpl.o0(cachedCoupon)
        }
        val couponCode = cachedCoupon as z0_2
        var cachedDeeplinks = composerImpl.R()
        if (cachedDeeplinks === empty) {
            cachedDeeplinks = r2.i_2.y("")
            composerImpl.o0(cachedDeeplinks)
        }
        val deeplinksUsed = cachedDeeplinks as z0_2
        var cachedShowStatus = composerImpl.R()
        if (cachedShowStatus === empty) {
            // The status flag is derived from the flow state and is computed only once, so it
            // re-evaluates as the state changes without a new holder.
            cachedShowStatus = r2.i_2.r(StateDerivation(cashfreeUrl, 13))
            composerImpl.o0(cachedShowStatus)
        }
        val showStatus = cachedShowStatus as d3_2

        // ── Effects keyed on the payment flow state ──────────────────────────────
        val currentFlowState = cashfreeUrl.value as PaymentFlowState?
        val flowEffectChanged = composerImpl.g(cashfreeUrl) or composerImpl.i(navController) or
            composerImpl.g(isSuccess) or composerImpl.i(tracker)
        var flowEffect = composerImpl.R()
        if (flowEffectChanged || flowEffect === empty) {
            // This effect restarts whenever the flow state value changes, because that value is
            // passed as the effect key below.
            flowEffect = PaymentFlowStateEffect(
                navController, tracker, cashfreeUrl, couponCode, deeplinksUsed, isSuccess, thankYouPubId, null
            )
            composerImpl.o0(flowEffect)
        }
        r2.i_2.h(currentFlowState, flowEffect as Function2<*, *, *>, composerImpl)

        // The route counts as changed when its field says different (4), or when it is uncertain
        // (bit 8) and an identity comparison finds a new instance.
        val startChanged = ((dirtyAfterDefaults and 0xe) == 4 || (dirtyAfterDefaults and 8) != 0 && composerImpl.i(route)) or
            composerImpl.i(activeViewModel) or composerImpl.i(scope)
        var startEffect = composerImpl.R()
        if (startChanged || startEffect === empty) {
            startEffect = StartPaymentEffect(route, activeViewModel, scope, null)
            composerImpl.o0(startEffect)
        }
        // Keyed on Unit, so the payment start runs once per entry into composition unless its
        // lambda instance is rebuilt.
        r2.i_2.h(Unit, startEffect as Function2<*, *, *>, composerImpl)

        val disposeChanged = composerImpl.i(activeViewModel)
        var disposeEffect = composerImpl.R()
        if (disposeChanged || disposeEffect === empty) {
            disposeEffect = DisposeEffect(activeViewModel, 1)
            composerImpl.o0(disposeEffect)
        }
        // The dispose effect cleans up on the active view model when the screen leaves
        // composition.
        r2.i_2.d(Unit, disposeEffect as Function1<*, *>, composerImpl)

        // The web view takes priority over the status screen; the loader shows only when neither
        // applies.
        val isXpayWebView = cashfreeUrl.value is PaymentFlowState.XpayWebViewRequired
        val modifierCompanion = f3.o_2.b
        if (isXpayWebView) {
            // ── Xpay web view ────────────────────────────────────────────────────
            composerImpl.d0(-61637445)
            val xpayState = cashfreeUrl.value as PaymentFlowState.XpayWebViewRequired
            val paymentUrl = xpayState.paymentUrl
            val callbackUrl = xpayState.callbackUrl
            val successChanged = composerImpl.i(activeViewModel)
            var onSuccess = composerImpl.R()
            if (successChanged || onSuccess === empty) {
                onSuccess = ViewModelAction(activeViewModel, 8)
                composerImpl.o0(onSuccess)
            }
            val onSuccessAction = onSuccess as Function0<*>
            val cancelChanged = composerImpl.i(activeViewModel)
            var onCancel = composerImpl.R()
            if (cancelChanged || onCancel === empty) {
                onCancel = ViewModelAction(activeViewModel, 9)
                composerImpl.o0(onCancel)
            }
            PaymentComponents.xpayWebView(
                paymentUrl,
                callbackUrl,
                onSuccessAction,
                onCancel as Function0<*>,
                t1_2.k(modifierCompanion, "puja_payment_gateway_screen_web_view"),
                composerImpl,
                24576,
            )
            composerImpl.q(false)
        } else if (showStatus.value as Boolean) {
            // ── Payment status ───────────────────────────────────────────────────
            composerImpl.d0(-61076717)
            val backChanged = composerImpl.g(isSuccess) or composerImpl.i(tracker) or composerImpl.i(navController)
            var onBack = composerImpl.R()
            if (backChanged || onBack === empty) {
                // This handler is reused by the back handler and the status screen's back
                // callback, so both record the same analytics.
                onBack = BackPressAction(tracker, navController, isSuccess, couponCode, deeplinksUsed, thankYouOrderId, 23)
                composerImpl.o0(onBack)
            }
            val onBackAction = onBack as Function0<*>
            // Back presses are intercepted while the status screen is showing so they go through
            // the tracker first.
            wb.h0_2.i(false, onBackAction, composerImpl, 0, 1)
            val flowValue = cashfreeUrl.value as PaymentFlowState?
            val orderValue = isSuccess.value as PaymentOrder?
            val navigateChanged = composerImpl.i(activeCartStore) or composerImpl.i(navController) or
                composerImpl.i(activeDeeplinkHandler)
            var onNavigate = composerImpl.R()
            if (navigateChanged || onNavigate === empty) {
                onNavigate = NavigationAction(activeCartStore, navController, activeDeeplinkHandler, 14)
                composerImpl.o0(onNavigate)
            }
            val onNavigateAction = onNavigate as Function1<*, *>
            val closeChanged = composerImpl.i(navController)
            var onClose = composerImpl.R()
            if (closeChanged || onClose === empty) {
                onClose = NavControllerAction(navController, 28)
                composerImpl.o0(onClose)
            }
            val onCloseAction = onClose as Function0<*>
            val dismissChanged = composerImpl.i(tracker) or composerImpl.g(isSuccess) or composerImpl.g(cashfreeUrl)
            var onDismiss = composerImpl.R()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = StatusDismissAction(
                    tracker, thankYouOrderId, thankYouPubId, isSuccess, couponCode, deeplinksUsed, cashfreeUrl, 13
                )
                composerImpl.o0(onDismiss)
            }
            val onDismissAction = onDismiss as Function0<*>
            val retryChanged = composerImpl.g(isSuccess) or composerImpl.i(tracker)
            var onRetry = composerImpl.R()
            if (retryChanged || onRetry === empty) {
                onRetry = StatusRetryAction(tracker, isSuccess, couponCode, deeplinksUsed, thankYouOrderId)
                composerImpl.o0(onRetry)
            }
            val onRetryAction = onRetry as Function0<*>
            val paymentActionChanged = composerImpl.i(activeViewModel)
            var onPaymentAction = composerImpl.R()
            if (paymentActionChanged || onPaymentAction === empty) {
                onPaymentAction = PaymentRetryAction(activeViewModel, null)
                composerImpl.o0(onPaymentAction)
            }
            PaymentStatusScreens.paymentStatusContent(
                flowValue,
                orderValue,
                onNavigateAction,
                onCloseAction,
                onBackAction,
                onDismissAction,
                onRetryAction,
                onPaymentAction as Function2<*, *, *>,
                null,
                composerImpl,
                64,
                256,
            )
            composerImpl.q(false)
        } else {
            // ── Loading overlay while the flow state is not ready yet ─────────────
            composerImpl.d0(-58891558)
            // The loader is laid out as a full-width Box with a background colour; the
            // node-creation steps below must run in this order, and the first q(true) closes the
            // node.
            val boxModifier = l1.m_2.g(
                t1_2.k(m2.d(modifierCompanion, 1.0f), "puja_payment_gateway_screen"),
                m3.w_2.d,
                m3.g0_2.b,
            )
            val measurePolicy = r1.q_2.d(f3.c_2.e, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = f3.a_2.c(boxModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            // New nodes are created only while inserting; on recomposition the existing node is
            // reused and its properties are updated.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materializedModifier, g4.i_2.d, composerImpl)
            val loaderColor = AccentPalette.progress
            t4_2.a(
                t1_2.k(modifierCompanion, "puja_payment_gateway_screen_loader"),
                loaderColor,
                0.0f,
                0L,
                0,
                0.0f,
                composerImpl,
                6,
                60,
            )
            composerImpl.q(true)
            composerImpl.q(false)
        }
    } else {
        composerImpl.X()
        // On a skipped pass the arguments are carried through unchanged so the restart lambda can
        // reproduce this call.
        activeViewModel = viewModel
        activeCartStore = cartStore
        activeDeeplinkHandler = deeplinkHandler
        activeAnalytics = analytics
    }
    // The restart callback captures the resolved dependencies so a scoped recomposition does not
    // resolve them again.
    val recomposeScope = composerImpl.v()
    if (recomposeScope != null) {
        recomposeScope.d = ScreenRestartAction(
            route, navController, activeViewModel, activeCartStore, activeDeeplinkHandler, activeAnalytics, changed, 17
        )
    }
}

fun buildPaymentRequest(
    cashfreeUrl : d3_2,
    orderId     : z0_2,
    promoCode   : z0_2
): PaymentEvent {
    // The first parameter is read as a payment order despite its name, and a null order is passed
    // through as is.
    val order = cashfreeUrl.value as PaymentOrder?
    var pubId = orderId.value as String
    // Falls back to the order's own pub id when none was stored
    if (pubId.isBlank()) {
        pubId = (cashfreeUrl.value as PaymentOrder?)?.details?.pubId ?: ""
    }
    // The event always has an empty first argument and is tagged with the "puja" type; the coupon
    // holder must also hold a String.
    return PaymentComponents.buildPaymentEvent("", order, pubId, "puja", promoCode.value as String)
}
