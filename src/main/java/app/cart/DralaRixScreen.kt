package app.cart

import cart.AstroAddOnPayload
import app.analytics2.CartEventTracker
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import cartlist.CartListState
import teltaza.data.CartState
import app.checkout.CheckoutViewModel
import checks.Preconditions
import com.fennevia.common.navigation.DeeplinkHandler
import focus.FocusStateHolder
import functions.ActionCallback
import gestures.PointerClickHandler
import helpers.KeyHashHelper
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.Paddings
import layout.Sizing
import layout.WeightModifier
import lazylist.ListState
import androidx.navigation.NavController as Navigator
import node.NodeOps
import analytics.transaction.PaymentEventTracker
import platform.TestTags
import platform.UiLocals
import pointer.PointerInputs
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierMaterializer

/**
 * Composable body of the cart review screen: a top bar, a weighted list and an optional pay
 * footer, inside a box and a column.
 */
class DralaRixScreen(
    cartIdState: MutableState2,
    itemIdState: MutableState2,
    val cartData: CartEventTracker,
    val title: String,
    val quantities: Map<String, Any>,
    val viewModel: CheckoutViewModel,
    val paymentState: Navigator,
    val listState: ListState,
    val onCheckout: CartListState,
    val resources: AstroAddOnPayload,
    selectedItem: MutableState2,
    val navController: DeeplinkHandler,
    val orderLabel: String,
    val cartItems: MutableState2,
    val totalState: MutableState2,
    val discountState: MutableState2,
    val couponState: MutableState2,
    val payState: MutableState2,
    val addressState: MutableState2,
    val errorState: MutableState2,
    val paymentController: PaymentEventTracker,
    val payNowEnabled: MutableState2,
) : ActionCallback {
    /**
     * Kept as read-only State views of the mutable holders passed in.
     */
    val cartIdState: State = cartIdState
    val itemIdState: State = itemIdState
    val selectedItem: State = selectedItem

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 must be CartState and p2 a ComposerImpl, or the casts throw.
        val data = p1 as CartState
        val composer = p2 as Composer
        val composerImpl = composer as ComposerImpl
        val focusManager = composerImpl.consume(UiLocals.focusManager) as FocusStateHolder
        val empty = ModifierCompanion
        val paddedModifier = Paddings.insetsPadding(Sizing.fillMaxSize(empty, 1.0f))
        val unit = Unit
        val focusChanged = composerImpl.changedInstance(focusManager)
        var clickHandler = composerImpl.rememberedValue()
        val emptyMarker = Composer.Empty
        // The pointer handler is rebuilt only when the focus manager instance changes, so
        // recompositions reuse the remembered one.
        if (focusChanged || clickHandler === emptyMarker) {
            clickHandler = PointerClickHandler(focusManager, 2)
            composerImpl.updateRememberedValue(clickHandler)
        }
        val boxModifier = PointerInputs.pointerInput(paddedModifier, unit, clickHandler as PointerInputEventHandler)

        // Outer box node
        val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composerImpl)
        val nodeFactory = NodeOps.factory
        // The node is created on first insertion and reused on recomposition. The measure policy,
        // locals, key hash and modifier are then updated on it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        ComposeUtils.update(boxPolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = NodeOps.setLocalMap
        ComposeUtils.update(boxLocals, setLocalMap, composerImpl)
        val setKeyHash = NodeOps.setKeyHash
        ComposeUtils.updateKeyHash(composerImpl, boxKeyHash, setKeyHash)
        val applyReuse = NodeOps.applyReuse
        ComposeUtils.updateNode(composerImpl, applyReuse)
        val setModifier = NodeOps.setModifier
        ComposeUtils.update(boxMaterialized, setModifier, composerImpl)

        // Inner column node
        val columnModifier = Sizing.fillMaxSize(empty, 1.0f)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composerImpl)
        // The column node goes through the same create-or-reuse step inside the box.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.update(columnPolicy, setMeasurePolicy, composerImpl)
        ComposeUtils.update(columnLocals, setLocalMap, composerImpl)
        KeyHashHelper.apply(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyReuse)
        ComposeUtils.update(columnMaterialized, setModifier, composerImpl)

        // A null header title falls back to "Review Order".
        val title2 = data.headerTitle ?: "Review Order"
        // "or" rather than "||" makes every changed() call run, so the composer records each
        // input's slot even when an earlier one has already changed.
        val backChanged = composerImpl.changed(cartIdState) or
            composerImpl.changed(itemIdState) or
            composerImpl.changedInstance(cartData) or
            composerImpl.changed(title) or
            composerImpl.changedInstance(quantities) or
            composerImpl.changedInstance(viewModel) or
            composerImpl.changedInstance(paymentState)
        var onBack = composerImpl.rememberedValue()
        // The back callback is rebuilt only when one of its captured inputs changes, or on first
        // composition.
        if (backChanged || onBack === emptyMarker) {
            onBack = CartActionLambda(
                cartData, title, orderLabel, quantities, viewModel, paymentState, cartIdState, itemIdState, cartItems
            )
            composerImpl.updateRememberedValue(onBack)
        }
        checkoutTopBar(0, title2, onBack as () -> Unit, composerImpl)

        val listBase = Sizing.fillMaxWidth(empty, 1.0f)
        // The weight must be positive. A constant 1.0 always passes this check.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill lets the list take the height left over after the top bar and footer.
        val listModifier = TestTags.testTag(listBase.then(WeightModifier(1.0f, true)), "teltaza_cart_list")
        val listPadding = Paddings.paddingValues(0.0f, 0.0f, 0.0f, 16, 7)
        // The list content captures many states, and any change among them rebuilds the lambda.
        // Every changed() is evaluated for slot bookkeeping.
        val listChanged = composerImpl.changedInstance(data) or
            composerImpl.changed(itemIdState) or
            composerImpl.changedInstance(cartData) or
            composerImpl.changed(title) or
            composerImpl.changed(onCheckout) or
            composerImpl.changedInstance(viewModel) or
            composerImpl.changedInstance(resources) or
            composerImpl.changed(cartIdState) or
            composerImpl.changed(selectedItem) or
            composerImpl.changedInstance(quantities) or
            composerImpl.changedInstance(navController)
        var listContent = composerImpl.rememberedValue()
        if (listChanged || listContent === emptyMarker) {
            listContent = CartLazyColumnLambda(
                data,
                itemIdState,
                cartData,
                title,
                onCheckout,
                viewModel,
                resources,
                cartIdState,
                quantities,
                navController,
                orderLabel,
                totalState,
                discountState,
                couponState,
                payState,
                addressState,
                errorState,
                selectedItem
            )
            composerImpl.updateRememberedValue(listContent)
        }
        androidx.room.p0_2.c(
            listModifier, listState, listPadding, null, null, null, false, null,
            listContent as (Any?) -> Unit, composerImpl, 384, 504
        )

        val footer = data.footer
        // Each branch opens its own replace group with a distinct key. This keeps the slot layout
        // steady when the footer appears or disappears.
        if (footer == null) {
            composerImpl.startReplaceGroup(262464441)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(262464442)
            val payModifier = TestTags.testTag(empty, "teltaza_cart_cta_pay_now")
            // The CTA flag is passed inverted from payNowEnabled.
            val ctaEnabled = !(payNowEnabled.value as Boolean)
            val payChanged = composerImpl.changed(cartIdState) or
                composerImpl.changed(itemIdState) or
                composerImpl.changedInstance(cartData) or
                composerImpl.changed(title) or
                composerImpl.changedInstance(quantities) or
                composerImpl.changedInstance(viewModel) or
                composerImpl.changedInstance(paymentController) or
                composerImpl.changedInstance(data)
            var onPay = composerImpl.rememberedValue()
            // The pay callback is rebuilt when one of its inputs changes, including the CartState
            // itself.
            if (payChanged || onPay === emptyMarker) {
                onPay = CartActionLambda(
                    cartData, title, orderLabel, quantities, viewModel, paymentController, data, cartIdState, itemIdState
                )
                composerImpl.updateRememberedValue(onPay)
            }
            ShowCartBar(footer, onPay as () -> Unit, payModifier, ctaEnabled, false, composerImpl, 384, 16)
            composerImpl.end(false)
        }
        // Closes the column node, then the box node, in reverse order of opening.
        composerImpl.end(true)
        composerImpl.end(true)
        return unit
    }
}
