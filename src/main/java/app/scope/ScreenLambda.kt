/*
 * Runs one of 22 bodies (cases 0 to 20 plus a fallback), selected by switchIndex, behind a single
 * two-argument function type. Each body casts the two captured values and the two call arguments
 * to fixed types, so the caller must pair each index with matching captured values or a
 * ClassCastException is thrown. Most bodies are composable content: p1 is the composer and p2 an
 * int of changed flags. These either delegate to a named composable or build rows, columns and
 * boxes by driving the composer's node steps directly. The rest are plain callbacks for scroll
 * consumption, page index bookkeeping, coroutine context collection and a tag view-model update,
 * and every path returns Unit.
 */
package app.scope

import actions.ActionLambda
import androidx.lifecycle.viewModelScope
import banners.BannerState
import banners.BannerViews
import callbacks.ItemCallback
import cards.Cards
import cartactions.CartComposables
import cartactions.CartItemAction
import dralarix.model.CartSectionItem
import checks.Requirements
import clicks.Clickables
import clipping.Clips
import com.fennevia.common.navigation.NavRoute
import content.ContentWrapper
import counters.ListTracker
import counters.PageTracker
import deeplink.DeeplinkEffects
import dialogs.DialogComposables
import drawing.Backgrounds
import flows.LaunchedAction
import androidx.compose.material3.ShapeDefaults
import home.HomeComposables
import homemodels.HomeState
import icons.AppIcons
import androidx.compose.foundation.interaction.InteractionSource
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import labels.Labels
import lambdas.ComposableBody
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutBasics
import layout.LayoutScopes
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightElement
import material.ChipTheme
import material.IconComponents
import material.SurfaceProviders
import material.TabComponents
import models.PageData
import models.PageItem
import androidx.navigation.NavController as Navigator
import node.NodeSetters
import profile.ProfileComposables
import profile.ProfileLists
import profile.ProfileRows
import profile.TabSelectAction
import profilemodels.ProfileState
import referral.TabLabel
import renderer.WidgetRenderer
import resources.StringLookup
import runtime.ComposeOps
import runtime.ComposerSentinel
import runtime.IntHolder
import runtime.MutableIntHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import scrolling.ScrollDelegate
import semantics.LayoutHandle
import semantics.TestTags
import settings.SettingsEntry
import settings.SettingsRow
import shapes.Shapes
import shortcuts.ComposeShortcuts
import stepper.QuantityStepper
import styles.WidgetStyle
import tags.TagUiState
import tags.TagViewModel
import text.TextComponents
import textcallbacks.TextCallback
import app.theme.AppTheme
import theme.Palette
import theme.SheetColors
import net.norvilor.ThemeLocals
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import widgetmodels.WidgetItem
import widgets.WidgetConfig
import widgets.WidgetState
import widgetscreens.WidgetScreens
import app.cart.ContentLambda
import widgetviews.WidgetViews

/**
 * switchIndex picks the body in invoke, while firstArg and secondArg hold the captured values
 * whose expected types depend on that index.
 */
class ScreenLambda(val switchIndex: Int, val firstArg: Any?, val secondArg: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor and does not read isResult.
     */
    constructor(firstArg: Any?, secondArg: Any?, isResult: Int, switchIndex: Int) :
            this(switchIndex, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val switchIndex = this.switchIndex
        // Base modifier that every modifier built below starts its chain from.
        val modifier = EmptyModifier.instance
        // Sentinel compared by identity with rememberedValue() to detect a slot that has nothing
        // remembered yet, so each callback is built once and then reused.
        val empty = ComposerSentinel.empty
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        when (switchIndex) {
            // Consumes the change in position since the last call and records only what was
            // consumed. Example: ref 10 and p1 25 give a delta of 15; if the consumer takes 12,
            // ref becomes 22, and a later call with 25 offers the remaining 3.
            0 -> {
                val ref = firstArg as Ref.FloatRef
                val delegate = secondArg as ScrollDelegate
                val floatValue = p1 as Float
                p2 as Float
                val delta = floatValue - ref.element
                val consumed = delegate.consumer.consume(delta)
                ref.element += consumed
            }
            // Forwards the page data and modifier to the cart content composable, passing a
            // changed-flags value derived from 1 and ignoring the incoming one.
            1 -> {
                val pageData = firstArg as PageData
                val target = secondArg as UiModifier
                val composer = p1 as UiComposer
                p2 as Int
                CartComposables.cartContent(pageData, target, composer, ComposeOps.updateChangedFlags(1))
            }
            // Builds a cart section item card: a full-width row holding a weighted column (title,
            // optional text, price) followed by an optional quantity stepper.
            2 -> {
                val item = firstArg as CartSectionItem
                val function = secondArg as Function2<Any?, Any?, Any?>
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                // Only the low two bits of the flags matter here, and a value of 2 in them marks
                // the no-change case. Example: flags 2 give false, while 3 or 0 give true; the
                // result and bit 0 let shouldRender decide between emitting and skipping.
                val changed = (intValue and 3) != 2
                val impl = composer as UiComposerImpl
                // When rendering is not needed, skipToGroupEnd keeps the previously emitted row
                // untouched.
                if (impl.shouldRender(intValue and 1, changed)) {
                    val rowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val alignment = Alignments.rowAlignment
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, alignment, impl, 54)
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(rowModifier, impl)
                    val nodeFactory = NodeSetters.nodeFactory
                    // A node must be created while inserting, or reused otherwise, before the
                    // setters below run, because they update that current node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // Measure policy, locals and key hash are applied before the modifier,
                    // matching the order used for every node built in this class.
                    ComposeOps.update(rowPolicy, setMeasurePolicy, impl)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.update(locals, setLocals, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposeOps.updateKeyHash(impl, hashCode, setKeyHash)
                    val applyNode = NodeSetters.applyNode
                    ComposeOps.applyNode(impl, applyNode)
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.update(materialized, setModifier, impl)
                    // The weight is the constant 1.0f, so this check never fails here.
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set lets the column take the row width left over by
                    // the stepper.
                    val weight = WeightElement(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 0)
                    val columnHashCode = impl.compoundKeyHash.hashCode()
                    val columnLocals = impl.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(weight, impl)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(columnPolicy, setMeasurePolicy, impl)
                    ComposeOps.update(columnLocals, setLocals, impl)
                    ComposeShortcuts.updateKeyAndApply(columnHashCode, impl, setKeyHash, impl, applyNode)
                    ComposeOps.update(columnModifier, setModifier, impl)
                    val title = item.title
                    val titleColor = Palette.titleColor
                    val titleModifier = TestTags.testTag(modifier, "dralarix_cart_section_item_card_title")
                    // This callback has no inputs, so it is created on first composition and
                    // reused on every later one.
                    var titleCallback = impl.rememberedValue()
                    if (titleCallback === empty) {
                        titleCallback = TextCallback(25)
                        impl.updateRememberedValue(titleCallback)
                    }
                    // Title, text and price all use this same text call, differing only in
                    // content, callback, test tag and color.
                    TextComponents.text(title, null, titleCallback as Function1<Any?, Unit>, titleModifier, titleColor, null, 0, false, 0, 0, null, impl, 3456, 0, 2018)
                    val text = item.text
                    // Separate replace-group keys for the null and non-null cases make the
                    // composer treat the two layouts as distinct groups. The empty group keeps the
                    // group structure balanced when there is no text.
                    if (text == null) {
                        impl.startReplaceGroup(1182553416)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(1182553417)
                        LayoutBasics.spacer(SizeModifiers.height(modifier, 2), impl)
                        val bodyColor = Palette.bodyColor
                        val textModifier = TestTags.testTag(modifier, "dralarix_cart_section_item_card_text")
                        var textCallback = impl.rememberedValue()
                        if (textCallback === empty) {
                            textCallback = TextCallback(26)
                            impl.updateRememberedValue(textCallback)
                        }
                        // Body text sits 2 below the title and uses the body color instead of the
                        // title color.
                        TextComponents.text(text, null, textCallback as Function1<Any?, Unit>, textModifier, bodyColor, null, 0, false, 0, 0, null, impl, 3456, 0, 2018)
                        impl.endGroup(false)
                    }
                    LayoutBasics.spacer(SizeModifiers.height(modifier, 6), impl)
                    val priceDisplay = item.priceDisplay
                    impl.consume(ThemeLocals.localTheme) as AppTheme
                    val priceColor = AppTheme.colors.priceColor
                    val priceModifier = TestTags.testTag(modifier, "dralarix_cart_section_item_card_price_display")
                    var priceCallback = impl.rememberedValue()
                    if (priceCallback === empty) {
                        priceCallback = TextCallback(27)
                        impl.updateRememberedValue(priceCallback)
                    }
                    TextComponents.text(priceDisplay, null, priceCallback as Function1<Any?, Unit>, priceModifier, priceColor, null, 0, false, 0, 0, null, impl, 3456, 0, 2018)
                    // Closes the column node so the stepper below becomes a sibling of the column
                    // inside the row.
                    impl.endGroup(true)
                    // The stepper is emitted only when the item asks for it; otherwise an empty
                    // group with its own key takes its place.
                    if (item.showQuantity) {
                        impl.startReplaceGroup(-917505069)
                        val quantity = item.quantity
                        // Both actions are rebuilt whenever the callback or the item changes, so
                        // the stepper never invokes a stale item. The discriminators 0 and 1
                        // distinguish the first and second stepper callbacks.
                        val firstChanged = impl.changed(function) or impl.changed(item)
                        var firstAction = impl.rememberedValue()
                        if (firstChanged || firstAction === empty) {
                            firstAction = CartItemAction(function, item, 0)
                            impl.updateRememberedValue(firstAction)
                        }
                        val secondChanged = impl.changed(function) or impl.changed(item)
                        var secondAction = impl.rememberedValue()
                        if (secondChanged || secondAction === empty) {
                            secondAction = CartItemAction(function, item, 1)
                            impl.updateRememberedValue(secondAction)
                        }
                        QuantityStepper.stepper(quantity, firstAction as Function0<Unit>, secondAction as Function0<Unit>, impl, 0)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-917217730)
                        impl.endGroup(false)
                    }
                    // Closes the row node opened at the start of this case.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Stores the received index plus one under key s, replacing any earlier value for that
            // key. Example: index 0 is stored as 1. The list argument is only type-checked.
            3 -> {
                val tracker = firstArg as PageTracker
                val s = secondArg as String
                val intValue = p1 as Int
                p2 as List<*>
                tracker.pageIndexes.put(s, intValue + 1)
            }
            // Does the same bookkeeping as case 3, but on a ListTracker.
            4 -> {
                val tracker = firstArg as ListTracker
                val s = secondArg as String
                val intValue = p1 as Int
                p2 as List<*>
                tracker.pageIndexes.put(s, intValue + 1)
            }
            // Emits one tab per string in the list. A tab is selected when the holder's current
            // int equals its index, and clicking it passes that index to TabSelectAction.
            5 -> {
                val iterable = firstArg as List<*>
                val selection = secondArg as IntHolder
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(intValue and 1, changed)) {
                    iterable.forEachIndexed { index, element ->
                        val s = element as String
                        // The holder is cast to MutableIntHolder for each element, so a holder of
                        // another IntHolder type throws here.
                        val selected = (selection as MutableIntHolder).currentInt() == index
                        val indexChanged = impl.changedInt(index)
                        var onClick = impl.rememberedValue()
                        // The click callback is rebuilt only when the index changed since the last
                        // composition at this position.
                        if (indexChanged || onClick === empty) {
                            onClick = TabSelectAction(index, selection)
                            impl.updateRememberedValue(onClick)
                        }
                        // The label content is remembered under a fixed key and captures index,
                        // text and selection, so it can reflect the selected state.
                        TabComponents.tab(selected, onClick as Function0<Unit>, TestTags.testTag(modifier, "profile_referral_contacts_tab"), false,
                            ComposableLambdas.remember(76339416, TabLabel(index, s, selection), impl), 0L, 0L, impl, 24960)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Delegates to the profile screen with the navigator and state, using a changed-flags
            // value derived from 1.
            6 -> {
                val navigator = firstArg as Navigator
                val profileState = secondArg as ProfileState
                val composer = p1 as UiComposer
                p2 as Int
                ProfileComposables.profileScreen(navigator, profileState, composer, ComposeOps.updateChangedFlags(1))
            }
            7 -> {
                val s = firstArg as String
                val list = secondArg as List<*>
                val composer = p1 as UiComposer
                p2 as Int
                ProfileLists.list(s, list, composer, ComposeOps.updateChangedFlags(1))
            }
            // Delegates to the settings section, passing the entry and its callback unchanged.
            8 -> {
                val entry = firstArg as SettingsEntry
                val function = secondArg as Function0<Unit>
                val composer = p1 as UiComposer
                p2 as Int
                ProfileComposables.settingsSection(entry, function, composer, ComposeOps.updateChangedFlags(1))
            }
            9 -> {
                val settingsRow = firstArg as SettingsRow
                val target = secondArg as UiModifier
                val composer = p1 as UiComposer
                p2 as Int
                ProfileRows.row(settingsRow, target, composer, ComposeOps.updateChangedFlags(49))
            }
            10 -> {
                val navigator = firstArg as Navigator
                val homeState = secondArg as HomeState
                val composer = p1 as UiComposer
                p2 as Int
                HomeComposables.homeScreen(navigator, homeState, composer, ComposeOps.updateChangedFlags(1))
            }
            // Renders the widget list from the state's items, starting at 0 with the given
            // callback, but only when shouldRender allows it.
            11 -> {
                val widgetState = firstArg as WidgetState
                val function = secondArg as Function0<Unit>
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(intValue and 1, changed)) {
                    WidgetViews.widget(0, widgetState.items, function, impl)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Builds a close button for a sheet. An outer full-width box padded 16 by 10 holds a
            // 32-size circular clickable box with an 18-size tinted close icon.
            12 -> {
                val colors = firstArg as SheetColors
                val function = secondArg as Function1<Any?, Any?>
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(flags, changed)) {
                    val boxModifier = LayoutBasics.padding(SizeModifiers.fillWidth(modifier, 1.0f), 16, 10)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                    val hashCode = impl.compoundKeyHash.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, impl)
                    val nodeFactory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.update(boxPolicy, setMeasurePolicy, impl)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.update(locals, setLocals, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposeOps.updateKeyHash(impl, hashCode, setKeyHash)
                    val applyNode = NodeSetters.applyNode
                    ComposeOps.applyNode(impl, applyNode)
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.update(materialized, setModifier, impl)
                    val buttonModifier = TestTags.testTag(
                        Backgrounds.background(Clips.clip(SizeModifiers.size(modifier, 32), Shapes.circle), colors.closeBackground, ShapeDefaults.rectangle),
                        "ringtone_permission_sheet_close_button"
                    )
                    val remembered = impl.rememberedValue()
                    // Reuses a remembered interaction source and otherwise obtains one from
                    // ComposeShortcuts.
                    val interactionSource = (if (remembered === empty) ComposeShortcuts.createInteractionSource(impl) else remembered) as InteractionSource
                    val functionChanged = impl.changed(function)
                    var onClick = impl.rememberedValue()
                    // The click action wraps the supplied callback and is rebuilt only when that
                    // callback changes.
                    if (functionChanged || onClick === empty) {
                        onClick = ActionLambda(27, function)
                        impl.updateRememberedValue(onClick)
                    }
                    // The clip, background and test tag come before clickable in the chain, so the
                    // click area is the 32-size circle.
                    val clickableModifier = Clickables.clickable(buttonModifier, interactionSource, false, onClick as Function0<Unit>, impl, 432, 12)
                    val iconPolicy = BoxPolicies.boxPolicy(Alignments.iconAlignment, false)
                    val iconHashCode = impl.compoundKeyHash.hashCode()
                    val iconLocals = impl.currentLocals()
                    val iconModifier = ModifierMaterializer.materialize(clickableModifier, impl)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.update(iconPolicy, setMeasurePolicy, impl)
                    ComposeOps.update(iconLocals, setLocals, impl)
                    ComposeShortcuts.updateKeyAndApply(iconHashCode, impl, setKeyHash, impl, applyNode)
                    ComposeOps.update(iconModifier, setModifier, impl)
                    val icon = AppIcons.close()
                    val description = StringLookup.string(Labels.close(), impl)
                    val tint = colors.closeTint
                    IconComponents.icon(icon, description, TestTags.testTag(SizeModifiers.size(modifier, 18), "ringtone_permission_bottom_sheet_ic_close"), tint, impl, 384, 0)
                    // The first endGroup closes the icon box and the second closes the outer
                    // padded box.
                    impl.endGroup(true)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            13 -> {
                val function = firstArg as Function0<Unit>
                val function1 = secondArg as Function1<Any?, Unit>
                val composer = p1 as UiComposer
                p2 as Int
                DialogComposables.dialog(function, function1, composer, ComposeOps.updateChangedFlags(1))
            }
            // Works as a fold step: each element is written at the position held by ref, and then
            // ref advances. Example: ref 0 stores the element at index 0 and becomes 1. The array
            // must be at least as long as the number of elements, or the write goes out of bounds.
            14 -> {
                val contexts = firstArg as Array<CoroutineContext>
                val ref = secondArg as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                contexts[ref.element++] = element
            }
            // Provides the chip theme around the body through SurfaceProviders, with the content
            // lambda remembered under a fixed key.
            15 -> {
                val chipTheme = firstArg as ChipTheme
                val body = secondArg as ComposableBody
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(flags, changed)) {
                    SurfaceProviders.provide(chipTheme, null, null, ComposableLambdas.remember(565561517, ContentWrapper(body, 7, 0.toByte()), impl), impl, 3072)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            // Delegates to the widget screen with the config and page data.
            16 -> {
                val config = firstArg as WidgetConfig
                val pageData = secondArg as PageData
                val composer = p1 as UiComposer
                p2 as Int
                WidgetScreens.screen(config, pageData, composer, ComposeOps.updateChangedFlags(1))
            }
            17 -> {
                val bannerState = firstArg as BannerState
                val target = secondArg as UiModifier
                val composer = p1 as UiComposer
                p2 as Int
                BannerViews.banner(bannerState, target, composer, ComposeOps.updateChangedFlags(49))
            }
            // The flag may be null and is passed through to the deeplink effect unchanged.
            18 -> {
                val flag = firstArg as Boolean?
                val route = secondArg as NavRoute
                val composer = p1 as UiComposer
                p2 as Int
                DeeplinkEffects.effect(flag, route, composer, ComposeOps.updateChangedFlags(65))
            }
            // Wraps a callback so that, before forwarding, a tag state with a non-zero count is
            // reset through copyDefaults with its flag set. When the navigation source is
            // non-blank, a LaunchedAction is also started in the view model's scope. The wrapped
            // function is called with the original index and list on every path.
            19 -> {
                val viewModel = firstArg as TagViewModel
                val function = secondArg as Function2<Any?, Any?, Any?>
                val integer = p1 as Int
                val list = p2 as List<*>
                val navArgs = viewModel.navArgs
                val source = navArgs?.source
                val stateCell = viewModel.uiState
                val value = stateCell.value
                // A safe cast, so a state value of any other type skips the reset and the launch
                // entirely.
                val state = value as? TagUiState
                if (state != null && state.count != 0) {
                    stateCell.updateState(null, TagUiState.copyDefaults(state, null, null, null, null, 0, null, null, true, 255))
                    // A missing source becomes an empty string, which is blank and therefore
                    // starts no launch.
                    val s = source ?: ""
                    if (!s.isBlank()) {
                        viewModel.viewModelScope.launch(block = LaunchedAction(viewModel, s, state, null, 7) as suspend CoroutineScope.() -> Unit)
                    }
                    (state.items as Iterable<*>).toList()
                }
                function.invoke(integer, list)
            }
            // Renders a widget item at full width with its own style, passing content built from
            // the layout handle.
            20 -> {
                val handle = firstArg as LayoutHandle
                val widgetItem = secondArg as WidgetItem
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(flags, changed)) {
                    val fillModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    // The content lambda is rebuilt when the layout scope changes or when a
                    // different handle instance is passed.
                    val inputsChanged = impl.changed(LayoutScopes.instance) or impl.changedInstance(handle)
                    var content = impl.rememberedValue()
                    if (inputsChanged || content === empty) {
                        content = ContentLambda(handle, 5)
                        impl.updateRememberedValue(content)
                    }
                    val style = widgetItem.style
                    WidgetStyle.Companion
                    WidgetRenderer.render(fillModifier, null, null, content as Function2<Any?, Any?, Any?>, style, impl, 438, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // Any switchIndex outside 0 to 20, including negative values, lands here and
                // renders a card for the page item.
                val pageItem = firstArg as PageItem
                val function = secondArg as Function1<Any?, Any?>
                val composer = p1 as UiComposer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRender(flags, changed)) {
                    // The card's click callback captures both the function and the item, so it is
                    // rebuilt when either one changes.
                    val inputsChanged = impl.changed(function) or impl.changedInstance(pageItem)
                    var onClick = impl.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        onClick = ItemCallback(6, function, pageItem)
                        impl.updateRememberedValue(onClick)
                    }
                    Cards.card(pageItem, onClick as Function0<Unit>, null, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Composable and callback cases alike return Unit, matching the function type's untyped
        // result.
        return Unit
    }
}
