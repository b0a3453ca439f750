/*
 * Handles a click on a call-to-action in the order status tracker nudge. When the selected index
 * points at a tracked item, it first logs the click for that item. It then either passes the item
 * to the view model for the set-reminder action, or sends any other action to the general CTA
 * handler.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.nudge.NudgeTracker
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import app.ordertracker.OrderStatusTrackerViewModel
import app.ordertracker.OrderStatusTrackerItemV0 as TrackedItem
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import com.fennevia.common.analytics.CurrentScreenHolder

class CtaClickHandler3(
    private val itemsHolder: ChatMessage,
    private val reminderScheduler: OrderStatusTrackerViewModel,
    private val ctaRouter: CtaClickHandler,
    private val selectedIndex: MutableState<Int>,
    private val analyticsLogger: NudgeTracker,
    private val variant: Int
) : (CtaComponent, BaseWidget) -> Unit {

    override fun invoke(cta: CtaComponent, widget: BaseWidget) {
        // getOrNull yields null when the selected index is negative or past the end of the list,
        // so no click is logged for it.
        val item: TrackedItem? = itemsHolder.items.getOrNull(selectedIndex.value)
        if (item != null) {
            val previousScreen = CurrentScreenHolder.previousScreen
            // Variants 0 and 1 serve the mandir screen, any other one the bookings screen.
            val screenSource = if (variant == 0 || variant == 1) "Mandir" else "Bookings"
            analyticsLogger.trackNudgeClick(screenSource, previousScreen, item, selectedIndex.value, null)
        }
        // For SET_REMINDER with no item at the index, nothing happens at all, and the CTA is not
        // routed either.
        if (ActionType.findByKey(cta.actionType) == ActionType.SET_REMINDER) {
            if (item != null) {
                reminderScheduler.onItemTapped(item)
            }
        } else {
            ctaRouter.handleCta(cta, null)
        }
    }
}
