package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.CtaComponent
import app.nudge.NudgeTracker
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0
import app.ordertracker.OrderStatusTracker
import app.ordertracker.OrderStatusTrackerItemV0
import app.ordertracker.OrderStatusTrackerViewModel
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import com.fennevia.common.analytics.CurrentScreenHolder

/**
 * Content of HomeTabs' banner AnimatedVisibility: the order status tracker of the home and
 * teltaza_l1 tabs, as the mandir and bookings screens show it (CtaClickHandler3,
 * ItemSelectionHandler) but reported on [screenName]. Nothing is drawn while there is no data.
 * [kind] is the tab's tracker variant; only 0 (the home tabs) is used.
 */
fun HomeBannerContent(
    data: GlobalOrderStatusTrackerNudgeV0?,
    analytics: NudgeTracker,
    screenName: String,
    viewModel: OrderStatusTrackerViewModel,
    ctaClickHandler: CtaClickHandler,
    kind: Int
): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (data != null) {
        // The page the user is on; clicks and impressions report this item and index.
        val selectedIndex = remember { mutableStateOf(0) }
        val onCtaClick: (CtaComponent, GlobalOrderStatusTrackerNudgeV0) -> Unit =
            remember(data, viewModel, ctaClickHandler, analytics, screenName) {
                { cta, _ ->
                    val item = data.items.getOrNull(selectedIndex.value)
                    if (item != null) {
                        analytics.trackNudgeClick(screenName, CurrentScreenHolder.previousScreen, item, selectedIndex.value, null)
                    }
                    // Reminder actions go to the view model instead of the router.
                    if (ActionType.findByKey(cta.actionType) == ActionType.SET_REMINDER) {
                        if (item != null) viewModel.onItemTapped(item)
                    } else {
                        ctaClickHandler.handleCta(cta, null)
                    }
                }
            }
        // A tap on a card is reported as a click at the selected page, then a card with a link opens it as its CTA would.
        val onStatusClick: (OrderStatusTrackerItemV0) -> Unit = remember(ctaClickHandler, analytics, screenName) {
            { item ->
                analytics.trackNudgeClick(screenName, CurrentScreenHolder.previousScreen, item, selectedIndex.value, null)
                item.resolvedDeeplink?.let { ctaClickHandler.handleCta(CtaComponent(deeplink = it), null) }
            }
        }
        val onStatusShown: (OrderStatusTrackerItemV0, Int) -> Unit = remember(analytics, screenName) {
            { item, index ->
                selectedIndex.value = index
                analytics.trackNudgeImpression(screenName, CurrentScreenHolder.previousScreen, item, index, null, null)
            }
        }
        OrderStatusTracker(
            data,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onCtaClick,
            onStatusClick,
            onStatusShown,
            screenName,
            { page -> selectedIndex.value = page }
        )
    }
}
