/*
 * Builds and sends widget analytics events for the live nudge. Each public method assembles one
 * property map from fixed labels, the caller's screen context and per-item parameters from
 * MediaUtils, then passes it to the tracker cast to CamAnalyticsTracker. That cast throws
 * ClassCastException for any other AnalyticsTracker. Click and impression maps share the same
 * layout, and the impression map can also carry an order status.
 */
package app.nudge

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.ui7.NudgeEventParams as MediaUtils
import app.ordertracker.OrderStatusTrackerItemV0

/**
 * Analytics helper for the live nudge widget. Scope: APP, Widget: NUDGE.
 * Element and section name are always "Live_Nudge".
 */
class NudgeTracker(
    @JvmField val tracker: AnalyticsTracker,
) {
    /**
     * @param currentScreen  Screen the widget is shown on.
     * @param previousScreen Source screen, or null.
     * @param item           Item bound to the widget.
     * @param index          0-based position → emitted as 1-based [EventProperty.ELEMENT_POSITION].
     */
    fun trackNudgeClick(
        currentScreen: String,
        previousScreen: String?,
        item: OrderStatusTrackerItemV0,
        index: Int,
        orderId: String?,
    ) {
        val screen = ScreenName.APP
        val widget = Widget.NUDGE
        val action = Action.CLICK
        val properties = buildMap {
            // ACTION_TYPE here comes from EventAction.CLICKED, whereas the impression method takes
            // it from its Action value.
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, "Live_Nudge")
            // Index 0 is sent as "1" and index 4 as "5". Nothing clamps the value, so -1 would be
            // sent as "0".
            put(EventProperty.ELEMENT_POSITION, (index + 1).toString())
            put(EventProperty.ELEMENT_DETAILS, MediaUtils.buildAnalyticsParams(item))
            put(EventProperty.SECTION_NAME, "Live_Nudge")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            // Null, empty and whitespace-only previous screens leave PREVIOUS_SCREEN out of the
            // map entirely instead of sending an empty value.
            previousScreen?.takeIf { it.isNotBlank() }?.let {
                put(ScreenProperty.PREVIOUS_SCREEN, it)
            }
            // putAll runs after the fixed entries, so any key that buildEventParams also returns
            // replaces the value set above.
            putAll(MediaUtils.buildEventParams(item, orderId))
        }
        (tracker as CamAnalyticsTracker).trackWidget(screen, widget, action, properties)
    }

    /**
     * Same data as [trackNudgeClick] but with [Action.IMPRESSION] and an optional order status.
     */
    fun trackNudgeImpression(
        currentScreen: String,
        previousScreen: String?,
        item: OrderStatusTrackerItemV0,
        index: Int,
        orderStatus: String?,
        orderId: String?,
    ) {
        val screen = ScreenName.APP
        val widget = Widget.NUDGE
        val action = Action.IMPRESSION
        val properties = buildMap {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, "Live_Nudge")
            put(EventProperty.ELEMENT_POSITION, (index + 1).toString())
            put(EventProperty.ELEMENT_DETAILS, MediaUtils.buildAnalyticsParams(item))
            put(EventProperty.SECTION_NAME, "Live_Nudge")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            previousScreen?.takeIf { it.isNotBlank() }?.let {
                put(ScreenProperty.PREVIOUS_SCREEN, it)
            }
            putAll(MediaUtils.buildEventParams(item, orderId))
            // Added last, so a non-null orderStatus overrides any ORDER_STATUS entry from
            // buildEventParams. A null orderStatus leaves such an entry as it was.
            orderStatus?.let { put(EventProperty.ORDER_STATUS, it) }
        }
        (tracker as CamAnalyticsTracker).trackWidget(screen, widget, action, properties)
    }
}
