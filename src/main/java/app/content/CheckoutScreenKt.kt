package app.content

import app.ui6.ActionType
import androidx.lifecycle.viewModelScope
import f3.r_2
import app.ui3.s3_2
import i1.x0_2
import i5.d0_2
import app.mandir2.b2_2
import j80.n_2
import app.lorsanix.detail.t_2
import namesheet.NameSheet
import app.compose3.t4_2
import orchestrator.PaymentFlowState
import app.payment2.PaymentViewModel
import app.lanvomex.model.c2_2
import app.coroutines3.r0
import payment.PaymentDetails
import paywall.CheckoutViewModel
import paywall3.PaywallCheckoutState
import app.state4.d2_2
import app.state4.e0_2
import app.dispatch6.y_2
import r1.m2
import r1.q_2
import app.compose4.f1_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import status.PaymentStatusScreen
import wb.h0_2
import xb.p_2

@JvmField
val checkoutContentLambda: z2.d_2 = z2.d_2(c2_2(27), false, -310881317)

/**
 * Shows [message] in a popup.
 */
fun MessagePopup(message: String?, composer: o_2?, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.f0(578540539)
    val dirty = (if (composerImpl.g(message)) 4 else 2) or changed
    if (composerImpl.U(dirty and 1, (dirty and 3) != 2)) {
        i5.m_2.b(f3.c_2.h, 0L, null, d0_2(false, 14), z2.e_2.d(115208312, b2_2(message, 4), composerImpl), composerImpl, 27654, 6)
    } else {
        composerImpl.X()
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = b2_2(message, changed, 3)
    }
}

fun CheckoutContent(
    checkoutState: PaywallCheckoutState,
    placedOrders: a90.i_2,
    serviceType: String,
    isNameSheetVisible: Boolean,
    userName: String?,
    onPlaceOrder: (String) -> Unit,
    onDismissNameSheet: () -> Unit,
    onPaymentSuccess: (String) -> Unit,
    onExitPayment: () -> Unit,
    onRetry: (() -> Unit)?,
    onItemClick: ((String) -> Unit)?,
    onValueChange: ((String, String) -> Unit)?,
    onClose: (() -> Unit)?,
    modifier: r_2?,
    viewModel: PaymentViewModel?,
    onSelect: ((String) -> Unit)?,
    paymentKey: String?,
    bridgeContext: n_2?,
    onConfirm: ((String) -> Unit)?,
    sheetCallback: a90.i_2?,
    content: z2.d_2,
    composer: o_2?,
    changed: Int,
    changed1: Int,
    default: Int
) {
    val composerImpl = composer as s_2
    composerImpl.f0(-1491702174)
    // Bit flags recording which parameters changed since the last composition.
    var dirty = (if (composerImpl.g(checkoutState)) 4 else 2) or changed or
        (if (composerImpl.i(placedOrders)) 32 else 16) or
        (if (composerImpl.g(serviceType)) 256 else 128)
    // Slots already set by the caller in changed are kept; only an empty slot is filled by
    // comparing the value here.
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composerImpl.h(isNameSheetVisible)) 2048 else 1024)
    }
    val titleDefaulted = default and 0x10
    // When userName is defaulted (bit 0x10 of default), its slot is marked static with 0x6000
    // rather than compared.
    dirty = if (titleDefaulted != 0) dirty or 0x6000 else dirty or (if (composerImpl.g(userName)) 16384 else 8192)
    dirty = dirty or (if (composerImpl.i(onPlaceOrder)) 131072 else 65536)
    dirty = dirty or (if (composerImpl.i(onDismissNameSheet)) 1048576 else 524288)
    dirty = dirty or (if (composerImpl.i(onPaymentSuccess)) 8388608 else 4194304)
    dirty = dirty or (if (composerImpl.i(onExitPayment)) 67108864 else 33554432)
    dirty = dirty or (if (composerImpl.i(onRetry)) 536870912 else 268435456)
    var dirty1 = if (changed1 and 6 == 0) changed1 or (if (composerImpl.i(onItemClick)) 4 else 2) else changed1
    if (changed1 and 0x30 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onValueChange)) 32 else 16)
    }
    if (changed1 and 0x180 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onClose)) 256 else 128)
    }
    val modifierDefaulted = default and 0x2000
    if (modifierDefaulted != 0) {
        dirty1 = dirty1 or 0xc00
    } else if (changed1 and 0xc00 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    if (changed1 and 0x6000 == 0) {
        dirty1 = dirty1 or (if (default and 0x4000 == 0 &&
                (if (changed1 and 0x8000 == 0) composerImpl.g(viewModel) else composerImpl.i(viewModel))) 16384 else 8192)
    }
    val onSelectDefaulted = default and 0x8000
    if (onSelectDefaulted != 0) {
        dirty1 = dirty1 or 0x30000
    } else if (changed1 and 0x30000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onSelect)) 131072 else 65536)
    }
    if (changed1 and 0x180000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.g(paymentKey)) 1048576 else 524288)
    }
    if (changed1 and 0xc00000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(bridgeContext)) 8388608 else 4194304)
    }
    if (changed1 and 0x6000000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(onConfirm)) 67108864 else 33554432)
    }
    if (changed1 and 0x30000000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.i(sheetCallback)) 536870912 else 268435456)
    }
    val orchestrator: PaymentViewModel?
    val onSelectAction: Function1<*, *>?
    val currentModifier: r_2?
    val title: String?
    if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
        composerImpl.Z()
        val empty = r2.n_2.a
        val resolvedTitle: String?
        if (changed and 1 != 0 && !composerImpl.D()) {
            composerImpl.X()
            if (default and 0x4000 != 0) {
                dirty1 = dirty1 and 0xe000.inv()
            }
            resolvedTitle = userName
            currentModifier = modifier
            orchestrator = viewModel
            onSelectAction = onSelect
        } else {
            // A defaulted userName becomes the fixed title "Teltaza Booking".
            resolvedTitle = if (titleDefaulted != 0) "Teltaza Booking" else userName
            currentModifier = if (modifierDefaulted != 0) f3.o_2.b else modifier
            if (default and 0x4000 != 0) {
                // The defaulted PaymentViewModel is looked up in the scope from lc0.c_2 and cached
                // in the slot table, so it is fetched again only when that scope changes.
                val koinScope = lc0.c_2.a(composerImpl)
                val scopeChanged = composerImpl.g(null) or composerImpl.g(koinScope)
                var cachedViewModel = composerImpl.R()
                if (scopeChanged || cachedViewModel === empty) {
                    cachedViewModel = x0_2.h(PaymentViewModel::class.java, koinScope, null, composerImpl)
                }
                orchestrator = cachedViewModel as PaymentViewModel
                // After resolving a default view model its dirty slot is cleared, so later checks
                // compare the instance itself instead of trusting the caller's bits.
                dirty1 = dirty1 and 0xe000.inv()
            } else {
                orchestrator = viewModel
            }
            if (onSelectDefaulted != 0) {
                var cachedOnSelect = composerImpl.R()
                if (cachedOnSelect === empty) {
                    cachedOnSelect = y_2(28)
                    composerImpl.o0(cachedOnSelect)
                }
                onSelectAction = cachedOnSelect as Function1<*, *>
            } else {
                onSelectAction = onSelect
            }
        }
        composerImpl.r()
        // The !! relies on viewModel being non-null whenever it is not defaulted; a null
        // non-defaulted viewModel throws here.
        val flowState = r2.i_2.n(orchestrator!!.flowState, composerImpl, 0)
        val paymentDetails = r2.i_2.n(orchestrator.paymentDetails, composerImpl, 0)
        // XOR with 0x6000 turns the slot into a value above 16384 only when the view model's
        // stability is unknown, which is when identity must be compared explicitly.
        val viewModelBits = (dirty1 and 0xe000) xor 0x6000
        val onSelectBits = 0x70000 and dirty1
        // The dispose effect is rebuilt when either the view model or onSelect changes, so it
        // never holds an outdated pair.
        val disposeChanged = ((viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384) or
            (onSelectBits == 131072)
        var cachedDispose = composerImpl.R()
        if (disposeChanged || cachedDispose === empty) {
            cachedDispose = r0(10, orchestrator, onSelectAction)
            composerImpl.o0(cachedDispose)
        }
        r2.i_2.d(Unit, cachedDispose as Function1<Any?, Any?>, composerImpl)
        val dirtyShr9 = dirty shr 9
        // Wrapping these values in state lets the running effect see their latest values without
        // being restarted for each change.
        val nameSheetVisibleState = r2.i_2.I(isNameSheetVisible, composerImpl)
        val onCloseState = r2.i_2.I(onClose, composerImpl)
        val serviceTypeState = r2.i_2.I(serviceType, composerImpl)
        val paymentKeyState = r2.i_2.I(paymentKey, composerImpl)
        // The orders effect is keyed on every input it captures; a missing key would leave it
        // reading stale state objects.
        val ordersEffectChanged = composerImpl.i(placedOrders) or composerImpl.g(onCloseState) or
            ((viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384) or
            composerImpl.g(serviceTypeState) or composerImpl.g(nameSheetVisibleState) or
            ((dirty and 0xe000) == 16384) or composerImpl.g(paymentKeyState)
        var cachedOrdersEffect = composerImpl.R()
        if (ordersEffectChanged || cachedOrdersEffect === empty) {
            val ordersEffect = ec0.b_2(placedOrders, orchestrator, resolvedTitle, onCloseState, serviceTypeState,
                nameSheetVisibleState, paymentKeyState, null)
            composerImpl.o0(ordersEffect)
            cachedOrdersEffect = ordersEffect
        }
        title = resolvedTitle
        r2.i_2.h(Unit, cachedOrdersEffect as Function2<Any?, Any?, Any?>, composerImpl)
        // defaultName may be replaced below by the prefilled name from checkoutState before it
        // reaches NameSheet.
        var defaultName: String? = p_2.L(wm.n_2.f(), composerImpl)
        var cachedMessage = composerImpl.R()
        if (cachedMessage === empty) {
            cachedMessage = r2.i_2.y(null)
            composerImpl.o0(cachedMessage)
        }
        val messageState = cachedMessage as z0_2
        val cachedCounter = composerImpl.R()
        // The counter is created once and reused; it keys the reset effect below.
        val counterState = (if (cachedCounter === empty) a30.c_2.w(0, composerImpl) else cachedCounter) as y0_2
        val sheetEffectChanged = composerImpl.i(sheetCallback) or composerImpl.g(defaultName)
        var cachedSheetEffect = composerImpl.R()
        if (sheetEffectChanged || cachedSheetEffect === empty) {
            val sheetEffect = ho.i_2(sheetCallback, defaultName, messageState, counterState, null, 24)
            composerImpl.o0(sheetEffect)
            cachedSheetEffect = sheetEffect
        }
        r2.i_2.h(sheetCallback, cachedSheetEffect as Function2<Any?, Any?, Any?>, composerImpl)
        val counter = (counterState as f1_2).h()
        var cachedReset = composerImpl.R()
        if (cachedReset === empty) {
            cachedReset = ax.a0_2(messageState, null, 21)
            composerImpl.o0(cachedReset)
        }
        // Each change of counter restarts the reset effect, which receives messageState.
        r2.i_2.h(counter, cachedReset as Function2<Any?, Any?, Any?>, composerImpl)
        // Every state here except AwaitingConfirmation and the idle ones counts as an active
        // payment flow, and this flag is handed to the onSelect side effect.
        val paymentFlowActive = flowState.value is PaymentFlowState.XpayWebViewRequired ||
            flowState.value is PaymentFlowState.Initializing ||
            flowState.value is PaymentFlowState.Processing ||
            flowState.value is PaymentFlowState.Verifying ||
            flowState.value is PaymentFlowState.Succeeded ||
            flowState.value is PaymentFlowState.Failed ||
            flowState.value is PaymentFlowState.Cancelled ||
            flowState.value is PaymentFlowState.Pending
        val activeChanged = (onSelectBits == 131072) or composerImpl.h(paymentFlowActive)
        var cachedSideEffect = composerImpl.R()
        if (activeChanged || cachedSideEffect === empty) {
            cachedSideEffect = s3_2(onSelectAction, paymentFlowActive, 3)
            composerImpl.o0(cachedSideEffect)
        }
        r2.i_2.j(cachedSideEffect as Function0<Unit>, composerImpl)
        // Branch order matters: Initializing shows a full-size loader, XpayWebViewRequired shows
        // the web view, the terminal and in-flight states fall to the status screen, and all
        // others show the checkout content.
        if (flowState.value is PaymentFlowState.Initializing) {
            composerImpl.d0(731789601)
            // 1.0f fills both dimensions so the loader covers the whole area.
            val fillModifier = m2.d(currentModifier, 1.0f)
            val measurePolicy = q_2.d(f3.c_2.e, false)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materializedModifier = f3.a_2.c(fillModifier, composerImpl)
            val nodeFactory = g4.i_2.b
            composerImpl.h0()
            // S is true while inserting, so a new layout node is created only then; otherwise the
            // existing one is reused.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
            r2.i_2.J(localMap, g4.i_2.e, composerImpl)
            r2.i_2.w(composerImpl, compositeKey, g4.i_2.g_2)
            r2.i_2.F(composerImpl, g4.i_2.h_2)
            r2.i_2.J(materializedModifier, g4.i_2.d, composerImpl)
            t4_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
            composerImpl.q(true)
            composerImpl.q(false)
        } else if (flowState.value is PaymentFlowState.XpayWebViewRequired) {
            composerImpl.d0(732020675)
            val webViewState = flowState.value as PaymentFlowState.XpayWebViewRequired
            val url = webViewState.url
            val returnUrl = webViewState.returnUrl
            val finishChanged = (viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384
            var cachedFinish = composerImpl.R()
            if (finishChanged || cachedFinish === empty) {
                cachedFinish = gp.m_2(orchestrator, 6)
                composerImpl.o0(cachedFinish)
            }
            val onWebViewFinished = cachedFinish as Function0<Unit>
            val closeChanged = (viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384
            var cachedClose = composerImpl.R()
            if (closeChanged || cachedClose === empty) {
                cachedClose = gp.m_2(orchestrator, 7)
                composerImpl.o0(cachedClose)
            }
            p_2.i(url, returnUrl, onWebViewFinished, cachedClose as Function0<Unit>, currentModifier, composerImpl,
                (dirty1 shl 3) and 0xe000)
            composerImpl.q(false)
        } else if (flowState.value !is PaymentFlowState.Processing &&
            flowState.value !is PaymentFlowState.Verifying &&
            flowState.value !is PaymentFlowState.Succeeded &&
            flowState.value !is PaymentFlowState.Failed &&
            flowState.value !is PaymentFlowState.Cancelled &&
            flowState.value !is PaymentFlowState.Pending
        ) {
            composerImpl.d0(733465461)
            content.invoke(composerImpl, 6)
            if (checkoutState.showNameSheet) {
                composerImpl.d0(733537939)
                val isPlacingOrder = checkoutState.isPlacingOrder
                // With usePrefilledName set, a null prefilledName keeps the remembered default
                // instead of clearing it; without it, no default name is shown.
                if (checkoutState.usePrefilledName) {
                    val prefilledName = checkoutState.prefilledName
                    if (prefilledName != null) {
                        defaultName = prefilledName
                    }
                } else {
                    defaultName = null
                }
                val dirty1Shl21 = dirty1 shl 21
                NameSheet(onDismissNameSheet, onPlaceOrder, null, null, isPlacingOrder, defaultName, onRetry, onItemClick,
                    onValueChange, composerImpl,
                    ((dirty shr 18) and 0xe) or ((dirty shr 12) and 0x70) or (dirtyShr9 and 0x380000) or
                        (0x1c00000 and dirty1Shl21) or (dirty1Shl21 and 0xe000000))
                composerImpl.q(false)
            } else {
                composerImpl.d0(734117856)
                composerImpl.q(false)
            }
            val confirmation = flowState.value as? PaymentFlowState.AwaitingConfirmation
            // The confirmation UI appears only when both the state is AwaitingConfirmation and a
            // bridgeContext was supplied; otherwise nothing is drawn.
            if (confirmation != null && bridgeContext != null) {
                composerImpl.d0(734276731)
                val confirmChanged = ((dirty1 and 0xe000000) == 67108864) or
                    ((viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384) or
                    composerImpl.i(confirmation)
                var cachedConfirm = composerImpl.R()
                if (confirmChanged || cachedConfirm === empty) {
                    cachedConfirm = e0_2(orchestrator, onConfirm, confirmation, 5)
                    composerImpl.o0(cachedConfirm)
                }
                val onConfirmed = cachedConfirm as Function0<Unit>
                val dismissChanged = (viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384
                var cachedDismiss = composerImpl.R()
                if (dismissChanged || cachedDismiss === empty) {
                    cachedDismiss = gp.m_2(orchestrator, 5)
                    composerImpl.o0(cachedDismiss)
                }
                bridgeContext.invoke(confirmation, onConfirmed, cachedDismiss as Function0<Unit>, composerImpl,
                    ((dirty1 shr 12) and 0x1c00) or 8)
                composerImpl.q(false)
            } else {
                composerImpl.d0(734558304)
                composerImpl.q(false)
            }
            // A non-null message shows the popup; the two group keys keep both cases distinct in
            // the slot table.
            val message = messageState.value as String?
            if (message == null) {
                composerImpl.d0(734590481)
            } else {
                composerImpl.d0(734590482)
                MessagePopup(message, composerImpl, 0)
            }
            composerImpl.q(false)
            composerImpl.q(false)
        } else {
            composerImpl.d0(732898316)
            // Only a change of onExitPayment rebuilds the back handler.
            val exitChanged = (dirty and 0xe000000) == 67108864
            var cachedBack = composerImpl.R()
            if (exitChanged || cachedBack === empty) {
                cachedBack = t_2(22, onExitPayment)
                composerImpl.o0(cachedBack)
            }
            // Back presses during the payment status view call onExitPayment.
            h0_2.i(false, cachedBack as Function0<Unit>, composerImpl, 0, 1)
            val currentState = flowState.value as PaymentFlowState?
            val details = paymentDetails.value as PaymentDetails?
            val statusActionChanged = (viewModelBits > 16384 && composerImpl.i(orchestrator)) || (dirty1 and 0x6000) == 16384
            var cachedStatusAction = composerImpl.R()
            if (statusActionChanged || cachedStatusAction === empty) {
                cachedStatusAction = ht.b_2(orchestrator, null, 1)
                composerImpl.o0(cachedStatusAction)
            }
            val onStatusAction = cachedStatusAction as Function2<Any?, Any?, Any?>
            val dirtyShr15 = dirty shr 15
            // onExitPayment is passed for two separate callbacks.
            PaymentStatusScreen(currentState, details, onPaymentSuccess, onExitPayment, onExitPayment, null, null,
                onStatusAction, currentModifier, composerImpl,
                (dirtyShr15 and 0x1c00) or ((dirtyShr15 and 0x380) or 0x40) or ((dirty shr 12) and 0xe000) or
                    ((dirty1 shl 15) and 0xe000000), 96)
            composerImpl.q(false)
        }
    } else {
        // On a skip the previous arguments are kept so the restart lambda recomposes with the same
        // values.
        composerImpl.X()
        title = userName
        currentModifier = modifier
        orchestrator = viewModel
        onSelectAction = onSelect
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart lambda receives the resolved title, modifier, view model and onSelect, not
        // the raw defaults.
        scope.d = b_2(checkoutState, placedOrders, serviceType, isNameSheetVisible, title, onPlaceOrder,
            onDismissNameSheet, onPaymentSuccess, onExitPayment, onRetry, onItemClick, onValueChange, onClose,
            currentModifier, orchestrator, onSelectAction, paymentKey, bridgeContext, onConfirm, sheetCallback, content,
            changed, changed1, default)
    }
}

fun handleCheckoutEvent(type: ActionType?, viewModel: CheckoutViewModel, userName: String?, onUnhandled: e0_2?, defaults: Int) {
    var onUnhandledAction: Function0<*>? = onUnhandled
    val state = viewModel.state
    var name = userName
    // Bit 4 of defaults replaces the name with an empty string.
    if (defaults and 4 != 0) {
        name = ""
    }
    // Bit 8 of defaults supplies a fallback handler; the !! below assumes one exists when no
    // default is used.
    if (defaults and 8 != 0) {
        onUnhandledAction = d2_2(18)
    }
    // Ordinal lookup table generated for the branch over ActionType.
    val branch = if (type == null) -1 else c_2.`$SwitchMap$rn$b_2`[type.ordinal]
    // Branch 2 places the order, any other value including null runs onUnhandled, and branch 1
    // resets the state.
    if (branch != 1) {
        if (branch != 2) {
            onUnhandledAction!!.invoke()
            return
        }
        // A tap while an order is already being placed is ignored, so no duplicate order is
        // launched.
        if ((state.value as PaywallCheckoutState).isPlacingOrder) {
            return
        }
        x80.d0_2.B(viewModel.viewModelScope, null, null, p2.m_2(24, name, viewModel, null), 3)
        return
    }
    // Branch 1 resets the state to a new PaywallCheckoutState built from 14.
    state.k(null, PaywallCheckoutState(14))
}
