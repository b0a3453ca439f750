/*
 * Single Function2 class whose instances hold up to three captured objects, two flags and an int,
 * with kind choosing what invoke does. Branches 0, 2 and 3 and the fallback treat p1 as the
 * composer and forward the captured values to StatusItem, f7_2.a, AddonViews.addonPriceRow or
 * PlayerEffects.observePlayback. Branch 1 instead logs a widget event built from an ElementAction
 * and an optional error. invoke's casts assume the field types that the chosen constructor stored.
 */
package app.status

import app.addons.AddonViews
import cart.AstroGradient
import cart.AstroItemPayload
import app.reels.ui.PlayerEffects
import app.player2.PlayerController
import analytics2.ScreenTracker
import app.tracking.WidgetEvent
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import app.compose3.d7_2
import app.compose3.f7_2

class WrapperLambda : Function2<Any?, Any?, Any?> {
    /**
     * Three constructors fix kind as 0, 1 or 2; the seven-argument constructor takes it from the
     * caller. Branch 3 expects an addon payload, and values outside 0 to 3 reach the player
     * branch.
     */
    val kind: Int
    val first: Any?
    val enabledFlag: Boolean
    val second: Any?
    val visibleFlag: Boolean
    /**
     * Holds a Function1, a Function0 or, for kind 1, the selected category String, depending on
     * the constructor.
     */
    val callback: Any?
    val changedBits: Int

    constructor(
        first: StatusWidget,
        enabledFlag: Boolean,
        second: ActionPayload,
        visibleFlag: Boolean,
        callback: Function1<*, *>,
        changedBits: Int,
    ) {
        kind = 0
        this.first = first
        this.enabledFlag = enabledFlag
        this.second = second
        this.visibleFlag = visibleFlag
        this.callback = callback
        this.changedBits = changedBits
    }

    /**
     * Kind 1 uses changedBits as a zero-based position rather than composer flags, and uses
     * callback as the selected category.
     */
    constructor(
        second: ScreenTracker,
        changedBits: Int,
        first: StatusWidget,
        callback: String,
        enabledFlag: Boolean,
        visibleFlag: Boolean,
    ) {
        kind = 1
        this.second = second
        this.changedBits = changedBits
        this.first = first
        this.callback = callback
        this.enabledFlag = enabledFlag
        this.visibleFlag = visibleFlag
    }

    /**
     * Matches invoke's branch 3 and fallback. first, second and callback hold the payload or
     * controller, the gradient or stop action, and the click or reset action.
     */
    constructor(
        first: Any?,
        enabledFlag: Boolean,
        visibleFlag: Boolean,
        second: Any?,
        callback: Function0<*>,
        changedBits: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.enabledFlag = enabledFlag
        this.visibleFlag = visibleFlag
        this.second = second
        this.callback = callback
        this.changedBits = changedBits
    }

    constructor(
        enabledFlag: Boolean,
        callback: Function1<*, *>,
        first: f3.r_2,
        visibleFlag: Boolean,
        second: d7_2,
        changedBits: Int,
    ) {
        kind = 2
        this.enabledFlag = enabledFlag
        this.callback = callback
        this.first = first
        this.visibleFlag = visibleFlag
        this.second = second
        this.changedBits = changedBits
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val widget = first as StatusWidget
                val payload = second as ActionPayload
                val action = callback as (ActionPayload) -> Unit
                val composer = p1 as r2.o_2
                // The 1 bit is forced on in changedBits before it goes through r2.i_2.N, and every
                // composable branch passes its flags this way.
                StatusItem(
                    widget,
                    enabledFlag,
                    payload,
                    visibleFlag,
                    action,
                    composer,
                    r2.i_2.N(changedBits or 1),
                )
            }

            1 -> {
                val tracker = second as ScreenTracker
                val statusWidget = first as StatusWidget
                val selectedCategory = callback as String
                // Kind 1 reads p1 as the ElementAction and p2 as an optional error message; a null
                // error makes the result SUCCESS.
                val action = p1 as ElementAction
                val error = p2 as String?
                val elementName = action.elementName
                // Converts the zero-based changedBits to a one-based position (0 becomes 1), which
                // is used for both the details and the event.
                val position = changedBits + 1
                val statusDetails = buildStatusDetails(selectedCategory, statusWidget, position)
                // A missing statusId is logged as an empty string.
                val statusId = statusWidget.statusId ?: ""
                val result = if (error == null) Action.SUCCESS else Action.FAILED
                // The same result goes in twice, as the logged action and inside the WidgetEvent,
                // alongside both flags and the tracker.
                tracker.logEvent(
                    Widget.WIDGET,
                    result,
                    WidgetEvent(
                        result,
                        elementName,
                        position,
                        statusDetails,
                        selectedCategory,
                        statusId,
                        error,
                        tracker,
                        enabledFlag,
                        visibleFlag,
                    ),
                )
            }

            2 -> {
                val action = callback as (Boolean) -> Unit
                val modifier = first as f3.r_2
                val colors = second as d7_2
                val composer = p1 as r2.o_2
                f7_2.a(
                    enabledFlag,
                    action,
                    modifier,
                    visibleFlag,
                    colors,
                    composer,
                    r2.i_2.N(changedBits or 1),
                )
            }

            3 -> {
                val payload = first as AstroItemPayload
                val gradient = second as AstroGradient
                val action = callback as () -> Unit
                val composer = p1 as r2.o_2
                AddonViews.addonPriceRow(
                    payload,
                    enabledFlag,
                    visibleFlag,
                    gradient,
                    action,
                    composer,
                    r2.i_2.N(changedBits or 1),
                )
            }

            else -> {
                val controller = first as PlayerController
                val stop = second as () -> Unit
                val reset = callback as () -> Unit
                val composer = p1 as r2.o_2
                PlayerEffects.observePlayback(
                    controller,
                    enabledFlag,
                    visibleFlag,
                    stop,
                    reset,
                    composer,
                    r2.i_2.N(changedBits or 1),
                )
            }
        }
        // Every branch returns Unit, and the composable branches ignore p2.
        return Unit
    }
}
