/*
 * Moves an Animatable2 to a Dp2 anchor, either snapping there at once or animating. run returns at
 * once when the current target already equals the anchor, and snaps when animate is false.
 * Otherwise it picks an AnimationSpec3 from ActionPayload: a non-null flingMode decides alone, and
 * only when it is null does the current target's match against thresholds start, middle or end
 * decide. Whenever no spec is chosen, the value snaps instead.
 */
package app.compose3

import app.animation.Animatable2
import app.animation.AnimationSpec3
import app.batch.FlingMode
import app.batch.SplashAction
import app.batch.SplashCollapsed
import app.batch.SplashExpanded
import app.batch.SplashResult
import app.constraints.Dp2
import app.coroutines3.ActionPayload
import kotlinx.coroutines.CoroutineScope

class AnimateToAnchorCoroutine(
    val animatable: Animatable2,
    val anchor: Float,
    val animate: Boolean,
    val thresholds: GenericMediaWidgetV0,
    val flingMode: FlingMode?
) {
    suspend fun run(scope: CoroutineScope) {
        // The target value must be a Dp2; any other type throws a ClassCastException here.
        val currentDp = (animatable.targetValueState.value as Dp2).value
        if (Dp2.areEqual(
                currentDp,
                anchor
            )
        ) return
        if (!animate) {
            animatable.snapTo(Dp2(anchor))
            return
        }
        val currentDp2 = (animatable.targetValueState.value as Dp2).value
        val result: Any? =
            if (Dp2.areEqual(
                    currentDp2,
                    thresholds.start
                )
            ) SplashResult(0L)
            else if (Dp2.areEqual(
                    currentDp2,
                    thresholds.middle
                )
            ) SplashExpanded()
            else if (Dp2.areEqual(
                    currentDp2,
                    thresholds.end
                )
            ) SplashCollapsed()
            else null
        var spec: AnimationSpec3? = null
        // Example: with flingMode null and the current target equal to thresholds.middle, the
        // result is SplashExpanded, so hoveredOutgoing is used. A flingMode outside the four
        // Splash types leaves spec null, and the value snaps even if result is set.
        if (flingMode != null) {
            if (flingMode is SplashResult || flingMode is SplashAction || flingMode is SplashExpanded || flingMode is SplashCollapsed) {
                spec = ActionPayload.incoming
            }
        } else if (result != null) {
            spec = when (result) {
                is SplashResult, is SplashAction -> ActionPayload.outgoing
                is SplashExpanded -> ActionPayload.hoveredOutgoing
                is SplashCollapsed -> ActionPayload.outgoing
                else -> null
            }
        }
        if (spec != null) {
            animatable.animateTo(Dp2(anchor), spec)
        } else {
            animatable.snapTo(Dp2(anchor))
        }
    }
}
