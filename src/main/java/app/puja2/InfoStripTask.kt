/*
 * Turns a no-argument callback into one analytics event for the temple-details info strip, chosen
 * by variant: 0 sends a click widget event on the Puja L2 screen, 1 a bottom-sheet impression and
 * any other value a bottom-sheet dismiss. Every branch does nothing when enabled is false, and
 * each derives the store ID from the navigation metadata, which may be null.
 */
package app.puja2

import analytics.puja.PujaEventTracker2
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData

internal class InfoStripTask(
    private val enabled: Boolean,
    private val analytics: PujaEventTracker2,
    private val navigation: CtaMetaData?,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variant is fixed at construction, so one instance fires the same kind of event each time
        // it is invoked.
        when (variant) {
            0 -> {
                if (!enabled) return
                val storeId = resolveStoreIdFromNav(navigation)
                analytics.tracker.trackWidget(
                    screen = ScreenName.PUJA_L2,
                    widget = Widget.INFO_STRIP,
                    action = Action.CLICK,
                    properties = mapOf(
                        EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                        EventProperty.ELEMENT_TYPE to "Temple_details",
                        EventProperty.CURRENT_SCREEN to "Puja_L2",
                        EventProperty.STORE_ID to storeId,
                    ),
                )
            }
            1 -> {
                if (!enabled) return
                analytics.trackBottomsheetImpression(
                    storeId = resolveStoreIdFromNav(navigation),
                    elementName = "Temple_details",
                )
            }
            else -> {
                if (!enabled) return
                analytics.trackBottomsheetDismiss(
                    storeId = resolveStoreIdFromNav(navigation),
                )
            }
        }
    }
}
