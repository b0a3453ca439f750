/*
 * Composes one lazy-list row by branching on the runtime type of the screen element: SKU cards,
 * combo cards, visible folders, visible store-info cards, or a fallback element for anything else.
 * Each branch builds the callbacks its widget needs. It caches each callback in the composer's
 * remembered slots and recreates it only when a captured value reports a change. The two SKU
 * branches also start a keyed effect and read the displayed count from valuesState. Each branch
 * opens and closes its own replace group, and remembered slots are read in a fixed order, so
 * adding, removing or reordering a remember step changes which cached value each later read
 * receives.
 */
package app.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.ScreenElement
import com.fennevia.common.navigation.DeeplinkHandler
import app.ui2.NavigationActionHandler
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import app.widgets.FolderNode
import app.widgets.StoreInfoItemKt
import app.widgets.CardData
import app.checkout.StoreSelectViewModel
import app.analytics2.TeltazaAnalytics2
import app.compose4.ComposeUtils
import app.logging2.Logger2
import androidx.navigation.NavController as Navigator
import app.ui3.AnalyticsEventLambda
import app.elements.FallbackElementKt
import teltaza.data.TeltazaCartItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ItemRowContent (val node: ScreenElement, val indexByName: Map<kotlin.String,kotlin.Int>, val selectedKey: kotlin.String, val depth: kotlin.Int, val style: TeltazaAnalytics2, val label: kotlin.String, val flags: kotlin.Int, val onAction: StoreSelectViewModel, val state: State<*>, val navigator: DeeplinkHandler, val actions: Navigator, val expandedKeys: kotlin.collections.Set<kotlin.String>, val path: kotlin.String, val valuesState: MutableState<*>, val visibleState: MutableState<*>, val visibleKeys: kotlin.collections.Set<kotlin.String>) : Function3<LazyItemScope, Composer, kotlin.Int, Unit> {
    // Renders one lazy-list row for the element; each callback is remembered and rebuilt only when its inputs change.
    override operator fun invoke(itemScope: LazyItemScope, ItemRow: Composer, it: kotlin.Int) {
        // shouldExecute gets whether the masked flags differ from 16 and whether the lowest bit is
        // set; when it returns false the body is skipped and the else branch at the end runs
        // instead.
        val stableKey = (it and 17) != 16
        if (ItemRow.shouldExecute(stableKey, it and 1)) {
            val element = node
            if (element is SkuCardWidget) {
                // Each branch opens a replace group with its own key and closes it before leaving;
                // visible and invisible paths nest a second group, so starts and ends stay paired
                // whichever path runs.
                ItemRow.startReplaceGroup(-1821392297)
                if (element.isVisible) {
                    ItemRow.startReplaceGroup(-628566176)
                    // A missing itemKey becomes "", so all keyless items share that key for the
                    // lookups, change checks and effect key below.
                    val key = element.itemKey ?: ""
                    val finalPx = indexByName[key]
                    // For example, indexByName = {"sku1" to 3} gives 3 for key "sku1" and 0 for
                    // any other key; this value is captured by the callbacks, while the count
                    // shown on the card comes from valuesState.
                    val quantity = finalPx ?: 0
                    // formatPrice combines the element's price fields with selectedKey and depth;
                    // its result is both a change-check input and a value captured by the effect,
                    // store-event and layout callbacks.
                    val priceText = PriceCalcKt.formatPrice(key, element.title, element.price, element.comparePrice, element.isDiscounted, selectedKey, depth, element.tag?.value, null)
                    // The checks are joined with `or`, which does not short-circuit, so every
                    // changed call runs on every pass; changedInstance compares by identity and
                    // changed by equality.
                    val effectChanged = ItemRow.changed(key) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changedInstance(element) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction)
                    var result = ItemRow.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so the first
                    // composition always builds the lambda.
                    if (effectChanged || result === Composer.Empty) {
                        result = ItemEffectLambda(expandedKeys, key, style, label, element, quantity, priceText, flags, path, onAction, null, 0)
                        ItemRow.updateRememberedValue(result)
                    }
                    // The remembered lambda is handed to ComposeUtils.launchedEffect with key as
                    // its key argument, so the effect is tied to the item key rather than to every
                    // captured input.
                    ComposeUtils.launchedEffect(key, (result as Function2<CoroutineScope, Continuation<Unit>, Any?>), ItemRow)
                    // The cast expects valuesState to hold a Map from item key to TeltazaCartItem,
                    // and any non-Map value throws ClassCastException; a key absent from the map
                    // gives a displayed count of 0.
                    val it2 = (valuesState.value as Map<kotlin.String, TeltazaCartItem>)[key]
                    val qty = it2?.count ?: 0
                    val modifier = Modifier.padding(top = element.topPadding)
                    // Indented cards add 16.dp on each side after the element's top padding; for
                    // example, topPadding 8.dp with isIndented gives 8.dp on top and 16.dp at
                    // start and end.
                    val itemModifier = if (element.isIndented) modifier.padding(horizontal = 16.dp) else modifier
                    // The click callback also depends on selectedKey and depth but not on
                    // priceText, so its check list differs from the effect's.
                    val quantityChanged = ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changed(selectedKey) or ItemRow.changed(depth) or ItemRow.changedInstance(onAction) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(quantity) or ItemRow.changed(flags)
                    var result2 = ItemRow.rememberedValue()
                    if (quantityChanged || result2 === Composer.Empty) {
                        result2 = QuantityLambda(key, element, selectedKey, depth, onAction, style, label, quantity, flags, path, visibleState, 0)
                        ItemRow.updateRememberedValue(result2)
                    }
                    val onClick = result2 as () -> Unit
                    // The store-event callback additionally tracks state and captures valuesState,
                    // so a new State object also rebuilds it.
                    val storeEventChanged = ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction) or ItemRow.changed(state)
                    var result3 = ItemRow.rememberedValue()
                    if (storeEventChanged || result3 === Composer.Empty) {
                        result3 = StoreEventLambda(key, element, style, label, quantity, priceText, flags, path, onAction, valuesState, state, 0)
                        ItemRow.updateRememberedValue(result3)
                    }
                    val onStoreEvent = result3 as (Any?) -> Unit
                    val listLayoutChanged = ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction)
                    var result4 = ItemRow.rememberedValue()
                    if (listLayoutChanged || result4 === Composer.Empty) {
                        result4 = ListLayoutLambda(style, label, key, element, quantity, priceText, flags, path, onAction, 0)
                        ItemRow.updateRememberedValue(result4)
                    }
                    val onListLayout = result4 as (Any?) -> Unit
                    // The navigation handler captures only navigator, so only a different
                    // DeeplinkHandler instance rebuilds it.
                    val navigatorChanged = ItemRow.changedInstance(navigator)
                    var result5 = ItemRow.rememberedValue()
                    if (navigatorChanged || result5 === Composer.Empty) {
                        result5 = NavigationActionHandler(navigator, 3)
                        ItemRow.updateRememberedValue(result5)
                    }
                    val onNavigate = result5 as (Any?) -> Unit
                    // The card receives qty from valuesState, not quantity from indexByName.
                    SkuCardWidgetKt.SkuCard(element, qty, onClick, onStoreEvent, onListLayout, itemModifier, onNavigate, ItemRow, 0, 0)
                    ItemRow.endReplaceGroup()
                } else {
                    ItemRow.startReplaceGroup(-617247518)
                    // An invisible SKU card still opens and closes an empty group, keeping the
                    // group structure consistent, and renders nothing.
                    ItemRow.endReplaceGroup()
                }
                ItemRow.endReplaceGroup()
            } else if (element is SkuComboCardWidget) {
                ItemRow.startReplaceGroup(-1821012868)
                if (element.isVisible) {
                    ItemRow.startReplaceGroup(-616803877)
                    val key = element.itemKey ?: ""
                    val finalPx = indexByName[key]
                    val quantity = finalPx ?: 0
                    val priceText = PriceCalcKt.formatPrice(key, element.title, element.price, element.comparePrice, element.isDiscounted, selectedKey, depth, element.tag?.value, null)
                    val effectChanged = ItemRow.changed(key) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changedInstance(element) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction)
                    var result = ItemRow.rememberedValue()
                    if (effectChanged || result === Composer.Empty) {
                        result = ItemEffectLambda(expandedKeys, key, style, label, element, quantity, priceText, flags, path, onAction, null, 1)
                        ItemRow.updateRememberedValue(result)
                    }
                    ComposeUtils.launchedEffect(key, (result as Function2<CoroutineScope, Continuation<Unit>, Any?>), ItemRow)
                    val it2 = (valuesState.value as Map<kotlin.String, TeltazaCartItem>)[key]
                    val qty = it2?.count ?: 0
                    val modifier = Modifier.padding(top = element.topPadding)
                    val itemModifier = if (element.isIndented) modifier.padding(horizontal = 16.dp) else modifier
                    val quantityChanged = ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changed(selectedKey) or ItemRow.changed(depth) or ItemRow.changedInstance(onAction) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(quantity) or ItemRow.changed(flags)
                    var result2 = ItemRow.rememberedValue()
                    if (quantityChanged || result2 === Composer.Empty) {
                        result2 = QuantityLambda(key, element, selectedKey, depth, onAction, style, label, quantity, flags, path, visibleState, 1)
                        ItemRow.updateRememberedValue(result2)
                    }
                    val onClick = result2 as () -> Unit
                    val storeEventChanged = ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction) or ItemRow.changed(state)
                    var result3 = ItemRow.rememberedValue()
                    if (storeEventChanged || result3 === Composer.Empty) {
                        result3 = StoreEventLambda(key, element, style, label, quantity, priceText, flags, path, onAction, valuesState, state, 1)
                        ItemRow.updateRememberedValue(result3)
                    }
                    val onStoreEvent = result3 as (Any?) -> Unit
                    val listLayoutChanged = ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(key) or ItemRow.changedInstance(element) or ItemRow.changed(quantity) or ItemRow.changed(priceText) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction)
                    var result4 = ItemRow.rememberedValue()
                    if (listLayoutChanged || result4 === Composer.Empty) {
                        result4 = ListLayoutLambda(style, label, key, element, quantity, priceText, flags, path, onAction, 1)
                        ItemRow.updateRememberedValue(result4)
                    }
                    val onListLayout = result4 as (Any?) -> Unit
                    val navigatorChanged = ItemRow.changedInstance(navigator)
                    var result5 = ItemRow.rememberedValue()
                    if (navigatorChanged || result5 === Composer.Empty) {
                        result5 = NavigationActionHandler(navigator, 4)
                        ItemRow.updateRememberedValue(result5)
                    }
                    val onNavigate = result5 as (Any?) -> Unit
                    SkuComboCardWidgetKt.SkuComboCard(element, qty, onClick, onStoreEvent, onListLayout, itemModifier, onNavigate, ItemRow, 0, 0)
                    ItemRow.endReplaceGroup()
                } else {
                    ItemRow.startReplaceGroup(-605480414)
                    ItemRow.endReplaceGroup()
                }
                ItemRow.endReplaceGroup()
            } else {
                ItemRow.startReplaceGroup(-605206095)
                // When the element is not a FolderNode, folder is null, and comparing with true
                // treats that as not visible, routing it to the card check.
                val folder = element as? FolderNode
                if (folder?.isVisible == true) {
                    ItemRow.startReplaceGroup(-605229624)
                    val modifier = Modifier.padding(top = folder.topPadding)
                    val bannerChanged = ItemRow.changed(flags) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changedInstance(element) or ItemRow.changedInstance(onAction)
                    var result = ItemRow.rememberedValue()
                    if (bannerChanged || result === Composer.Empty) {
                        // This BannerLambda takes visibleKeys and the element, while the card
                        // branch below builds BannerLambda with a different argument list that
                        // includes navigator.
                        result = BannerLambda(visibleKeys, flags, style, label, path, element, onAction)
                        ItemRow.updateRememberedValue(result)
                    }
                    val onBanner = result as (Any?) -> Unit
                    val itemListChanged = ItemRow.changedInstance(onAction) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(flags)
                    var result2 = ItemRow.rememberedValue()
                    if (itemListChanged || result2 === Composer.Empty) {
                        result2 = ItemListLambda(onAction, style, label, flags, path)
                        ItemRow.updateRememberedValue(result2)
                    }
                    // The item-list callback takes four arguments and captures no element data, so
                    // element changes do not rebuild it.
                    val onItemList = result2 as Function4<Any?, Any?, Any?, Any?, Unit>
                    val navigatorChanged = ItemRow.changedInstance(navigator)
                    var result3 = ItemRow.rememberedValue()
                    if (navigatorChanged || result3 === Composer.Empty) {
                        result3 = NavigationActionHandler(navigator, 2)
                        ItemRow.updateRememberedValue(result3)
                    }
                    val onNavigate = result3 as (Any?) -> Unit
                    // changed(null) always compares the same constant, so only new element or
                    // actions instances trigger a rebuild.
                    val dispatchChanged = ItemRow.changedInstance(element) or ItemRow.changedInstance(actions) or ItemRow.changed(null)
                    var result4 = ItemRow.rememberedValue()
                    if (dispatchChanged || result4 === Composer.Empty) {
                        result4 = ActionDispatchLambda(1, element, actions)
                        ItemRow.updateRememberedValue(result4)
                    }
                    val onDispatch = result4 as (Any?) -> Unit
                    // FolderCard receives the cast folder, its top-padding modifier and the four
                    // callbacks, with two null arguments and a trailing 12 passed as given.
                    Logger2.FolderCard(folder, modifier, null, null, onBanner, onItemList, onNavigate, onDispatch, ItemRow, 0, 12)
                    ItemRow.endReplaceGroup()
                } else {
                    val card = element as? CardData
                    // An invisible FolderNode also reaches this check, so unless it is also a
                    // visible CardData it ends in FallbackElement, whereas an invisible SKU card
                    // renders nothing.
                    if (card?.isVisible == true) {
                        ItemRow.startReplaceGroup(-601465263)
                        // modifier is a var because horizontal padding is appended only for
                        // indented cards, matching the SKU branches.
                        var modifier: Modifier = Modifier.padding(top = card.topPadding)
                        if (card.isIndented) {
                            modifier = modifier.padding(horizontal = 16.dp)
                        }
                        val eventChanged = ItemRow.changedInstance(element) or ItemRow.changedInstance(onAction) or ItemRow.changedInstance(style) or ItemRow.changed(label) or ItemRow.changed(flags)
                        var result = ItemRow.rememberedValue()
                        if (eventChanged || result === Composer.Empty) {
                            result = AnalyticsEventLambda(element, onAction, style, label, flags, path)
                            ItemRow.updateRememberedValue(result)
                        }
                        val onEvent = result as (Any?) -> Unit
                        // This banner callback also tracks navigator, which the analytics-event
                        // callback does not capture.
                        val bannerChanged = ItemRow.changedInstance(element) or ItemRow.changed(label) or ItemRow.changedInstance(style) or ItemRow.changed(flags) or ItemRow.changedInstance(onAction) or ItemRow.changedInstance(navigator)
                        var result2 = ItemRow.rememberedValue()
                        if (bannerChanged || result2 === Composer.Empty) {
                            result2 = BannerLambda(element, label, style, flags, path, onAction, navigator)
                            ItemRow.updateRememberedValue(result2)
                        }
                        val onBanner = result2 as (Any?) -> Unit
                        StoreInfoItemKt.StoreInfoItem(card, modifier, onEvent, onBanner, ItemRow, 0, 0)
                        ItemRow.endReplaceGroup()
                    } else {
                        // Anything that is neither a visible folder nor a visible card lands here,
                        // including element types not handled above.
                        ItemRow.startReplaceGroup(-598803045)
                        val navigatorChanged = ItemRow.changedInstance(navigator)
                        var result = ItemRow.rememberedValue()
                        if (navigatorChanged || result === Composer.Empty) {
                            // Both CloseableLambda instances capture only navigator and differ by
                            // their second argument, and each occupies its own remembered slot.
                            result = CloseableLambda(navigator, 8)
                            ItemRow.updateRememberedValue(result)
                        }
                        val onFirst = result as Function2<Any?, Any?, Unit>
                        val navigatorChanged2 = ItemRow.changedInstance(navigator)
                        var result2 = ItemRow.rememberedValue()
                        if (navigatorChanged2 || result2 === Composer.Empty) {
                            result2 = CloseableLambda(navigator, 9)
                            ItemRow.updateRememberedValue(result2)
                        }
                        val onSecond = result2 as Function2<Any?, Any?, Unit>
                        // FallbackElement gets the element itself and the two callbacks that each
                        // take two arguments.
                        FallbackElementKt.FallbackElement(element, null, null, onFirst, onSecond, ItemRow, 432)
                        ItemRow.endReplaceGroup()
                    }
                }
                ItemRow.endReplaceGroup()
            }
        } else {
            // skipToGroupEnd keeps the row's previous output when shouldExecute declines to run
            // the body.
            ItemRow.skipToGroupEnd()
        }
    }
}
