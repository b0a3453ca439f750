/*
 * Renders the paywall page from the page state: a scrolling list of header and widget elements
 * with the footer pinned below, an error screen with retry, or a spinner otherwise. A back handler
 * can open the exit popup, a dialog that draws the popup's own elements. Widget CTAs are tracked
 * with the current filter selection before being forwarded, while popup CTAs are forwarded
 * untracked. Every element goes through PaywallElement, which skips elements whose copy is null
 * and logs one impression per element.
 */
package app.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.components.ErrorScreen
import app.components.GenericError
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.ui6.ApiStateError
import app.ui6.ApiStateSuccess
import filters.LocalFilterState
import paywall.LabelText
import paywall.model.PaywallData
import paywall.model.PaywallPopup
import paywall3.PaywallCheckoutState
import paywall3.PaywallViewModel2
import app.paywall.PaywallAnalytics as CheckoutOrchestrator
import app.paywall.PaywallTracker as PaywallAnalytics

/**
 * The paywall page: its header, widgets and footer in the order the page data lists them, each
 * drawn by its own widget (header, plan selector, timeline, trust markers, footer...), with the
 * filter selection provided to them; back opens the page's exit popup once, then closes.
 */
@Composable
fun CheckoutContent(
    analytics: PaywallAnalytics,
    popup: PaywallPopup?,
    navController: NavController,
    orchestrator: CheckoutOrchestrator,
    from: String?,
    variantId: String?,
    interactionCallbacks: InteractionCallbacks,
    isExitDialogVisible: MutableState<Boolean>,
    checkoutState: State<PaywallCheckoutState>,
    viewModel: PaywallViewModel2,
    pageState: State<Any>,
    filterState: State<FilterState>,
    modifier: Modifier = Modifier,
    onCtaClick: (CtaComponent) -> Unit,
    onClose: () -> Unit,
    onPopupCtaClick: (CtaComponent) -> Unit,
) {
    // rememberSaveable keeps this once-only flag across configuration changes, so rotating the
    // screen cannot let the exit popup show a second time.
    val exitPopupShown = rememberSaveable { mutableStateOf(false) }
    // While an order is being placed back is left to the payment flow.
    BackHandler(enabled = !checkoutState.value.isPlacingOrder) {
        // The popup opens only when the page has one, it is not already visible, and it has not
        // been shown before. For example, the first back press on a page with a popup opens it,
        // and any later back press calls onClose.
        if (popup != null && !isExitDialogVisible.value && !exitPopupShown.value) {
            exitPopupShown.value = true
            isExitDialogVisible.value = true
            interactionCallbacks.onImpression(0, "exit_popup")
        } else {
            onClose()
        }
    }

    // The page state is typed Any, so the branches match on the concrete API state classes.
    when (val state = pageState.value) {
        is ApiStateSuccess<*> -> {
            // A success with null data returns from the whole composable, so the exit popup block
            // below is skipped as well.
            val page = state.data as PaywallData? ?: return
            // The selection is read once per composition and used both for CTA tracking and,
            // through LocalFilterState, by the widgets.
            val selection = filterState.value
            // Null CTAs are ignored here: they are neither tracked nor forwarded.
            val onWidgetCta: (CtaComponent?, BaseWidget) -> Unit = { cta, widget ->
                if (cta != null) {
                    analytics.trackCta(selection, cta, widget)
                    onCtaClick(cta)
                }
            }
            CompositionLocalProvider(LocalFilterState provides selection) {
                Column(modifier = modifier.fillMaxSize().testTag("paywall_page")) {
                    LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                        // Header elements come first, then widgets, in one list. Only these
                        // scroll.
                        itemsIndexed(page.header + page.widgets) { _, element ->
                            PaywallElement(element, analytics, onWidgetCta, onCtaClick)
                        }
                    }
                    // The footer sits outside the LazyColumn, which takes weight 1, so the footer
                    // stays fixed at the bottom.
                    CheckoutFooterContent(page.footer, analytics, onWidgetCta, onCtaClick)
                }
            }
        }
        is ApiStateError -> ErrorScreen(GenericError(state.message), onRetry = { viewModel.params?.let(viewModel::applyParams) }, modifier = modifier)
        else -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Any state other than success or error, such as loading, shows a centred spinner.
            CircularProgressIndicator()
        }
    }

    // The dialog needs both the visible flag and a popup. A flag left true with a null popup shows
    // nothing.
    if (isExitDialogVisible.value && popup != null) {
        // Dismissing hides the dialog and reports a dismiss click but leaves exitPopupShown set,
        // so the next back press closes the page.
        Dialog(onDismissRequest = {
            isExitDialogVisible.value = false
            interactionCallbacks.onClick("dismiss", "", null)
        }) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).testTag("paywall_exit_popup")) {
                popup.header.forEach { LabelText(it, modifier = Modifier.fillMaxWidth()) }
                // Popup CTAs skip analytics.trackCta and go straight to onPopupCtaClick.
                val onPopupCta: (CtaComponent?, BaseWidget) -> Unit = { cta, _ ->
                    cta?.let(onPopupCtaClick)
                }
                popup.widgets.forEach { PaywallElement(it, analytics, onPopupCta, onPopupCtaClick) }
                // Null footer entries are dropped, while header entries above are drawn as plain
                // labels rather than elements.
                popup.footer.filterNotNull().forEach { PaywallElement(it, analytics, onPopupCta, onPopupCtaClick) }
            }
        }
    }
}

/** The page's footer widgets (the checkout CTA and its text), below the scrolling widgets. */
@Composable
fun CheckoutFooterContent(
    footer: List<ScreenElement>,
    analytics: PaywallAnalytics,
    onWidgetCta: (CtaComponent?, BaseWidget) -> Unit,
    onCtaClick: (CtaComponent) -> Unit,
) {
    // Each footer element gets the same hidden check and impression logging as the page widgets.
    Column(modifier = Modifier.fillMaxWidth().testTag("paywall_footer")) {
        footer.forEach { PaywallElement(it, analytics, onWidgetCta, onCtaClick) }
    }
}

// Hidden widgets draw nothing; each shown one sends its impression once.
@Composable
private fun PaywallElement(
    element: ScreenElement,
    analytics: PaywallAnalytics,
    onWidgetCta: (CtaComponent?, BaseWidget) -> Unit,
    onCtaClick: (CtaComponent) -> Unit,
) {
    // When copyElement gives null, the element draws nothing and logs no impression.
    val shown = element.copyElement() ?: return
    // Keyed on the element, so an impression is sent when the element first composes or changes,
    // not on every recomposition. A lazy item scrolled out and back in composes anew and sends it
    // again.
    LaunchedEffect(element) { analytics.trackImpressions(element) }
    // The copy is drawn. The widget path tracks CTAs, while the trailing lambda forwards any
    // non-null CTA to onCtaClick untracked.
    shown.RenderElement(Modifier.fillMaxWidth(), null, null, onWidgetCta) { cta, _ -> cta?.let(onCtaClick) }
}
