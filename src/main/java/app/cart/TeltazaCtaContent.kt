/*
 * Draws one of two bodies inside an animated visibility block, chosen by variant: the CTA section
 * with its label, click and option handler, or the L2 checkout button. Both public constructors
 * fill the same generic slots with different objects, so each branch first casts the slots back to
 * its own types. Callbacks use the composer's remember pattern. A cached value is read, and a new
 * one is built and stored only when one of its inputs changed or nothing was cached yet. Each
 * branch reads and stores its cached values in a fixed order on every pass, which this pattern
 * depends on.
 */
package app.cart

import actions.CtaAction
import analytics.ChadhavaEventTracker
import analytics.CtaEventTracker
import animation.VisibilityScope
import teltaza.CheckoutClick
import checkout.ChadhavaListModel
import checkout.CheckoutCtaModel
import com.fennevia.common.navigation.DeeplinkHandler
import functions.Callback3
import handlers.CtaSelectHandler
import kotlinx.coroutines.CoroutineScope
import lazylist.ListScrollState
import measure.MeasuredSize
import modifiers.EmptyModifier
import androidx.navigation.NavController as Navigator
import runtime.ComposerConstants
import runtime.GroupComposer
import runtime.GroupComposerImpl
import app.compose4.MutableState2
import runtime.State2
import semantics.Tags
import sheets.CtaSheetState
import units.PixelDensity
import viewmodel.ChadhavaListState
import viewmodel.CheckoutCtaData
import viewmodel.CheckoutFormViewModel
import widgets.CtaConfig
import wrappers.CallbackWrapper

/**
 * Content shown inside an animated visibility block: the CTA section (variant 0)
 * or the L2 checkout button (variant 1).
 */
class TeltazaCtaContent private constructor(
    val variant: Int,
    val tracker: Any,
    val context: Any,
    val controller: Any,
    val environment: Any,
    val model: Any,
    val selectedIdState: MutableState2,
    val host: Any,
    val navigation: Any,
    val key: String,
    val contentState: State2,
    val sizeState: MutableState2,
    val pendingState: MutableState2,
    val busyState: MutableState2,
) : Callback3 {

    /**
     * In variant 0, context is the coroutine scope, controller the sheet state, environment the
     * pixel density, model the CTA model, host the scroll state and navigation the deeplink
     * handler.
     */
    constructor(
        tracker: CtaEventTracker,
        scope: CoroutineScope,
        sheetState: CtaSheetState,
        density: PixelDensity,
        ctaModel: CheckoutCtaModel,
        selectedIdState: MutableState2,
        listState: ListScrollState,
        deeplinkHandler: DeeplinkHandler,
        key: String,
        contentState: State2,
        sizeState: MutableState2,
        pendingState: MutableState2,
        busyState: MutableState2,
    ) : this(
        0,
        tracker,
        scope,
        sheetState,
        density,
        ctaModel,
        selectedIdState,
        listState,
        deeplinkHandler,
        key,
        contentState,
        sizeState,
        pendingState,
        busyState,
    )

    /**
     * In variant 1, context is the product id, controller the list model, environment the list
     * state, model the form view model, host the navigator and navigation the label.
     */
    constructor(
        contentState: State2,
        tracker: ChadhavaEventTracker,
        key: String,
        selectedIdState: MutableState2,
        productId: String,
        listModel: ChadhavaListModel,
        listState: ChadhavaListState,
        viewModel: CheckoutFormViewModel,
        navigator: Navigator,
        sizeState: MutableState2,
        label: String,
        pendingState: MutableState2,
        busyState: MutableState2,
    ) : this(
        1,
        tracker,
        productId,
        listModel,
        listState,
        viewModel,
        selectedIdState,
        navigator,
        label,
        key,
        contentState,
        sizeState,
        pendingState,
        busyState,
    )

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue returns this sentinel when nothing is cached yet, and every remember
        // step compares against it by identity.
        val empty = ComposerConstants.EMPTY
        when (variant) {
            0 -> {
                val ctaTracker = tracker as CtaEventTracker
                val scope = context as CoroutineScope
                val sheetState = controller as CtaSheetState
                val density = environment as PixelDensity
                val ctaModel = model as CheckoutCtaModel
                val listState = host as ListScrollState
                val deeplinkHandler = navigation as DeeplinkHandler
                // Only the receiver type is checked, and p3 is not read.
                p1 as VisibilityScope
                val composer = p2 as GroupComposer
                val composerImpl = composer as GroupComposerImpl
                // or is the non-short-circuit form, so all three comparisons run on every pass
                // even after one of them reports a change.
                val actionChanged = composerImpl.changedInstance(ctaTracker) or
                    composerImpl.changedInstance(scope) or
                    composerImpl.changedInstance(sheetState)
                var rememberedAction = composerImpl.rememberedValue()
                if (actionChanged || rememberedAction === empty) {
                    // The action is rebuilt when the tracker, scope or sheet state instance
                    // changed. The new action is cached and also used right away in this pass.
                    val action = CtaAction(15, key, ctaTracker, scope, sheetState)
                    composerImpl.updateRememberedValue(action)
                    rememberedAction = action
                }
                val onAction = rememberedAction as Function0<*>
                val config = contentState.value as CtaConfig?
                val selectedId = selectedIdState.value as String?
                var label: String? = null
                // The selected option's label wins, then the default label, then the first option's label.
                if (selectedId != null) {
                    // For example, selectedId "b" with options a→"One" and b→"Two" gives "Two". If
                    // no option has id "b", the default label is used, and if that is null too,
                    // the result is "One".
                    label = (contentState.value as CtaConfig?)?.options?.firstOrNull { it.id == selectedId }?.label
                }
                if (label == null) {
                    label = (contentState.value as CtaConfig?)?.defaultLabel
                    if (label == null) {
                        label = (contentState.value as CtaConfig?)?.options?.firstOrNull()?.label
                    }
                }
                // sizeState must hold a MeasuredSize, because a null value makes this cast fail.
                // The stored height is converted to pixels with the current density.
                val height = density.toPx((sizeState.value as MeasuredSize).height)
                // The wrapper is rebuilt only when onAction differs from the one compared on the
                // previous pass.
                val wrapperChanged = composerImpl.changed(onAction)
                var rememberedClick = composerImpl.rememberedValue()
                if (wrapperChanged || rememberedClick === empty) {
                    rememberedClick = CallbackWrapper(4, onAction)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as Function0<*>
                // onAction is part of this check, so a rebuilt action also rebuilds the select
                // handler that holds it.
                val selectChanged = composerImpl.changedInstance(ctaModel) or
                    composerImpl.changed(selectedIdState) or
                    composerImpl.changedInstance(scope) or
                    composerImpl.changed(listState) or
                    composerImpl.changedInstance(deeplinkHandler) or
                    composerImpl.changed(onAction)
                var rememberedSelect = composerImpl.rememberedValue()
                if (selectChanged || rememberedSelect === empty) {
                    // The handler receives the pending, busy, selection and scroll holders
                    // themselves, not their current values.
                    val selectHandler = CtaSelectHandler(
                        pendingState,
                        busyState,
                        ctaModel,
                        scope,
                        deeplinkHandler,
                        onAction,
                        selectedIdState,
                        listState,
                    )
                    composerImpl.updateRememberedValue(selectHandler)
                    rememberedSelect = selectHandler
                }
                val onSelect = rememberedSelect as Function1<*, *>
                // config and label may both be null here, and ctaSection receives them as they
                // are.
                CtaSectionViews.ctaSection(config, label, height, onClick, onSelect, composerImpl, 8)
                return Unit
            }
            else -> {
                val teltazaTracker = tracker as ChadhavaEventTracker
                val productId = context as String
                val listModel = controller as ChadhavaListModel
                val listState = environment as ChadhavaListState
                val viewModel = model as CheckoutFormViewModel
                val navigator = host as Navigator
                val label = navigation as String
                p1 as VisibilityScope
                val composer = p2 as GroupComposer
                // A null value means there is no button data. That pass draws nothing but still
                // opens and closes a group.
                val data = contentState.value as CheckoutCtaData?
                val composerImpl = composer as GroupComposerImpl
                if (data == null) {
                    // The empty and filled branches use distinct group keys, so each state keeps
                    // its own group, and the cached click lives only in the filled one.
                    composerImpl.startReplaceGroup(-661752193)
                    // Each startReplaceGroup is matched by end(false) in the same branch. Leaving
                    // one out would leave the groups unbalanced.
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-661752192)
                    // The test tag lets UI tests find the checkout button.
                    val modifier = Tags.testTag(EmptyModifier.INSTANCE, "teltaza_l2_cta_checkout")
                    // All ten comparisons run on every pass because this or does not
                    // short-circuit, and any reported change rebuilds the click handler.
                    val clickChanged = composerImpl.changedInstance(teltazaTracker) or
                        composerImpl.changed(key) or
                        composerImpl.changed(selectedIdState) or
                        composerImpl.changed(productId) or
                        composerImpl.changedInstance(listModel) or
                        composerImpl.changedInstance(listState) or
                        composerImpl.changedInstance(viewModel) or
                        composerImpl.changedInstance(navigator) or
                        composerImpl.changed(sizeState) or
                        composerImpl.changed(label)
                    var rememberedClick = composerImpl.rememberedValue()
                    if (clickChanged || rememberedClick === empty) {
                        // The click receives the pending, selection, busy and size holders
                        // themselves, not their current values.
                        val click = CheckoutClick(
                            teltazaTracker,
                            key,
                            label,
                            listModel,
                            listState,
                            viewModel,
                            navigator,
                            pendingState,
                            selectedIdState,
                            productId,
                            busyState,
                            sizeState,
                        )
                        composerImpl.updateRememberedValue(click)
                        rememberedClick = click
                    }
                    // data is known to be non-null in this branch, and both boolean flags are
                    // passed as false.
                    CheckoutButtons.TeltazaCheckoutButton(
                        data,
                        rememberedClick as Function0<*>,
                        modifier,
                        false,
                        false,
                        composerImpl,
                        384,
                        24,
                    )
                    composerImpl.end(false)
                }
                // Both variants return Unit, and all drawing happens through the composer calls
                // above.
                return Unit
            }
        }
    }
}
