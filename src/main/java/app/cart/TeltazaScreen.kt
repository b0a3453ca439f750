/*
 * Renders the loaded section as a full-screen stack: a column with the top bar and the widget
 * list, and over it the animated cart bar and an error toast, followed by the SKU detail sheet,
 * the form dialog and the popup, each shown only while its hoisted state asks for it. All state
 * belongs to the caller, and this code writes back to it: it clears selectedSku, popup and
 * formError, closes the dialog and records the last logged cart quantity. Lookup maps built from
 * data.cards are remembered per data and passed to teltazaL2Items. Cart totals and the items JSON
 * are recomputed from cartItems on every recomposition and feed both the cart analytics and the
 * cart bar's visibility.
 */
package app.cart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics2.TeltazaAnalytics2
import app.analytics2.FormEventTracker
import app.checkout.StoreSelectViewModel
import app.navigation2.HeaderComponent as HeaderWidget
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaStoreDetails as TeltazaSectionState
import androidx.navigation.NavController
import app.theme.LocalAppTheme
import functions.ActionCallback
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import popup.PopupData
import popupview.PopupDialog
import text.StyledText

/**
 * Content of the Teltaza L2 screen for the loaded [data]: top bar and widget list, the cart bar
 * shown while the cart holds items, an error toast, the SKU detail sheet, the form dialog and the popup.
 */
@Composable
fun TeltazaScreenContent(
    data: TeltazaSectionState,
    formText: State<String>,
    formTracker: FormEventTracker,
    source: String,
    showFormDialog: MutableState<Boolean>,
    actionCallback: ActionCallback,
    storeSelectViewModel: StoreSelectViewModel,
    analytics: TeltazaAnalytics2,
    listState: LazyListState,
    onQuantityChange: State<(String, Int) -> Unit>,
    navigator: NavController,
    onCardClick: State<(String) -> Unit>,
    onCardViewed: State<(String) -> Unit>,
    expandedCardId: MutableState<String?>,
    screenName: String,
    cartItems: MutableState<Map<String, TeltazaCartItem>>,
    checkoutInProgress: MutableState<Boolean>,
    popup: MutableState<PopupData?>,
    viewedCardIds: Set<String>,
    selectedSku: MutableState<SkuDetailSelection?>,
    expandedCardIds: Set<String>,
    lastLoggedQuantity: MutableState<Int>,
    cartBarMessage: State<String?>,
    cartBarExpanded: MutableState<Boolean>,
    ctaLabel: String,
    cartStore: TeltazaCartStore,
    errorMessage: MutableState<String?>,
    formName: MutableState<String>,
    formPhone: MutableState<String>,
    formError: MutableState<String?>,
) {
    // Children of a Box are stacked in order, so the cart bar and toast declared after the column
    // draw over the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("teltaza_l2_screen")
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppTheme.current.colors.background)
        ) {
            // The event is logged before the view model is told, with the cart and checkout flag
            // read at click time rather than when the lambda was built.
            val onBack = {
                analytics.logBackClicked(source, screenName, actionCallback, cartItems.value)
                storeSelectViewModel.onBack(checkoutInProgress.value)
            }
            // The top bar CTA is only offered when the section carries one
            val onCtaClick: (() -> Unit)? = if (data.whatsappCta != null) {
                {
                    analytics.logCtaClicked(data, source, screenName, actionCallback, cartItems.value)
                    actionCallback.openCta(data, popup)
                }
            } else {
                // With no CTA on the section, TeltazaTopBar is passed null instead of a handler.
                null
            }
            TeltazaTopBar(onBack, onCtaClick)

            // Position of every SKU / combo card with a non-blank id, by that id
            val widgetIndexById = remember(data) {
                // Other widgets and null or blank ids are dropped before withIndex, so an index
                // counts identified cards only: cards [header, sku "a", banner, combo "b", sku ""]
                // give {a=0, b=1}. For a duplicate id, associate keeps the later index.
                data.cards.mapNotNull { widget ->
                    when (widget) {
                        is SkuCardWidget -> widget.id?.takeUnless { it.isBlank() }
                        is SkuComboCardWidget -> widget.id?.takeUnless { it.isBlank() }
                        else -> null
                    }
                }.withIndex().associate { it.value to it.index }
            }
            // Counts distinct ids, so duplicated ids make this smaller than the number of
            // identified cards.
            val indexedCardCount = widgetIndexById.size
            val headerTitle = remember(data) {
                // Empty when there is no header widget or its title is null.
                data.cards.filterIsInstance<HeaderWidget>().firstOrNull()?.title ?: ""
            }
            // Holds plain SKU cards only, not combos; for a duplicate id, toMap keeps the last
            // card.
            val skuCardsById = remember(data) {
                data.cards.filterIsInstance<SkuCardWidget>().mapNotNull { card ->
                    card.id?.takeUnless { it.isBlank() }?.let { it to card }
                }.toMap()
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("teltaza_l2_list"),
                state = listState,
            ) {
                teltazaL2Items(
                    data,
                    widgetIndexById,
                    headerTitle,
                    indexedCardCount,
                    analytics,
                    source,
                    actionCallback,
                    onQuantityChange,
                    navigator,
                    storeSelectViewModel,
                    viewedCardIds,
                    screenName,
                    cartItems,
                    selectedSku,
                    expandedCardIds,
                    onCardClick,
                    onCardViewed,
                    skuCardsById,
                    expandedCardId,
                )
            }
        }

        // A missing price counts as zero: items (2 at 3.5, 1 with null price) give quantity 3 and
        // price 7.0.
        val totalQuantity = cartItems.value.values.sumOf { it.quantity }
        val totalPrice = cartItems.value.values.sumOf { it.quantity * (it.price ?: 0.0) }
        // Cart items with a positive quantity as a JSON array, or null when there are none
        val itemsJson = cartItems.value.values
            .filter { it.quantity > 0 }
            .takeIf { it.isNotEmpty() }
            ?.let { selectedItems ->
                buildJsonArray {
                    // Only positive quantities reach here; a null price is written as JSON null,
                    // giving e.g. [{"quantity":2,"price":3.5}].
                    for (item in selectedItems) {
                        addJsonObject {
                            put("quantity", item.quantity)
                            put("price", item.price)
                        }
                    }
                }.toString()
            }

        // The effect restarts only when the total quantity changes, so a price change at the same
        // quantity is not logged. The lastLoggedQuantity check stops a repeat log when the effect
        // runs again with a total already logged, such as when this content re-enters composition.
        LaunchedEffect(totalQuantity) {
            if (lastLoggedQuantity.value != totalQuantity) {
                analytics.logCartUpdated(source, screenName, totalQuantity, totalPrice, itemsJson, actionCallback)
                // Recorded after logging so the next run compares against the last value actually
                // sent.
                lastLoggedQuantity.value = totalQuantity
            }
        }

        // The slide offset is the bar's full height, so it enters from and leaves below the bottom
        // edge while the cart is non-empty.
        AnimatedVisibility(
            visible = totalQuantity > 0,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            TeltazaCartBar(
                cartBarMessage,
                analytics,
                source,
                cartBarExpanded,
                ctaLabel,
                actionCallback,
                data,
                cartStore,
                storeSelectViewModel,
                showFormDialog,
                screenName,
                cartItems,
                checkoutInProgress,
            )
        }

        // The toast stays while errorMessage is non-null; nothing in this composable clears it.
        // The 100dp bottom padding lifts it off the bottom edge, onto a translucent black rounded
        // pill.
        errorMessage.value?.let { message ->
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 100.dp)
                    .testTag("teltaza_l2_error_toast"),
                contentAlignment = Alignment.TopCenter,
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color(0xCC000000))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The no-op link handler makes any link in the message inert.
                    StyledText(
                        text = message,
                        onLinkClick = {},
                        modifier = Modifier.testTag("teltaza_l2_sdui_screen_msg"),
                        color = Color.White,
                    )
                }
            }
        }
    }

    selectedSku.value?.let { selection ->
        LaunchedEffect(selection.skuId) {
            // Keyed on the SKU id, so the shown event fires once per opened SKU, and again when
            // another SKU is selected.
            analytics.logSkuDetailShown(source, selection, screenName, actionCallback, cartItems.value)
        }
        // A SKU not in the cart shows quantity zero.
        val quantity = cartItems.value[selection.skuId]?.quantity ?: 0
        SkuDetailSheet(
            selection.sheetData,
            quantity,
            { newQuantity ->
                analytics.logSkuQuantityChanged(source, selection, screenName, actionCallback, cartItems.value, newQuantity)
                // The log sees the cart before the change; the sheet shows the new quantity once
                // the caller updates cartItems.
                onQuantityChange.value(selection.skuId, newQuantity)
            },
            { event ->
                analytics.logSkuDetailEvent(source, selection, screenName, actionCallback, event)
            },
            {
                analytics.logSkuDetailClosed(source, selection, screenName, actionCallback, cartItems.value)
                // Clearing the selection removes the sheet, since this block only runs while it is
                // set.
                selectedSku.value = null
            },
            null,
        )
    }

    if (showFormDialog.value) {
        TeltazaFormDialog(
            {
                formTracker.logDismissed(source, screenName, formText.value, formName.value, formPhone.value)
                // Clearing the error here means a reopened dialog starts without the previous
                // error.
                formError.value = null
                showFormDialog.value = false
            },
            { input ->
                formTracker.logSubmitted(source, screenName, actionCallback, formName.value, formText.value, formPhone.value)
                // The dialog is not closed here; the form error, dialog flag and checkout flag are
                // handed to submitForm as mutable state.
                storeSelectViewModel.submitForm(input, formError, showFormDialog, checkoutInProgress)
            },
            null,
            formText.value,
            {
                // Only logs; focus changes no state.
                formTracker.logFieldFocused(source, screenName, formText.value, formName.value)
            },
            { value ->
                formPhone.value = value
                // Any edit to the phone clears the shown error, and the change is logged after the
                // new value is stored.
                formError.value = null
                formTracker.logFieldChanged(source, screenName, formName.value, formText.value)
            },
            {
                // Same cleanup as dismissal, but recorded as a close event.
                formTracker.logClosed(source, screenName, formText.value, formName.value, formPhone.value)
                formError.value = null
                showFormDialog.value = false
            },
        )
    }

    // openCta receives this same popup state, and dismissing the dialog sets it back to null.
    popup.value?.let { popupData ->
        PopupDialog(popupData, { popup.value = null }, null)
    }
}
