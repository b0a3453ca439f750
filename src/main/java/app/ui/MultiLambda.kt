/*
 * Packs six callbacks into one function type, chosen by kind. Each carries a Float and two object
 * arguments, and each casts the single invoke argument to the scope it needs. The callbacks cover
 * drawing a rotated path over content, filling a lazy list, stepping a fling per frame, placing a
 * child at an offset, and feeding an animation into scrolling. invoke always returns Unit. The
 * three constructors fill the same fields from different parameter orders, and the last one fixes
 * kind to 2.
 */
package app.ui

import app.animation.Animatable2
import app.animation.AnimatedOffset
import app.animation.AnimationFrame
import app.canvasstate.CanvasRestore
import app.composables.ComposableLambda
import app.compose4.ValueState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.drawing.PathDrawing
import app.gestures.FlingState
import app.gestures.ScrollConsumer
import app.graphics.PathOutline
import app.graphics.StrokeStyle
import app.layout.LayoutNode2
import app.layout.NodeMeasureScope
import app.layout.PlacementScope
import app.lazylist.LazyListScope
import app.lazylist.ListScrollScope
import app.material.SwipeSheetState
import app.picker.LoopingItemContent
import app.rounding.FloatRounder
import androidx.compose.ui.graphics.drawscope.DrawTransform
import kotlin.jvm.internal.Ref

class MultiLambda : (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val floatArg: Float

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Content is drawn first, so the path appears on top of it. The canvas is saved,
            // shifted right by floatArg and rotated 45 degrees before drawing. The finally
            // restores the transform and size even if drawing throws.
            0 -> {
                    val offset = floatArg
                    val path = first as PathOutline
                    val style = second as StrokeStyle
                    val scope = p0 as ContentDrawScope
                    scope.drawContent()
                    val drawContext = scope.canvasScope.drawContext
                    val previousSize = drawContext.size()
                    drawContext.canvas().save()
                    try {
                        val transform = drawContext.transform as DrawTransform
                        transform.translate(offset, 0.0F)
                        transform.rotate(0L, 45.0F)
                        PathDrawing.drawPath(scope, path, 0L, 0.0F, style, 0, 46)
                    } finally {
                        CanvasRestore.restore(drawContext, previousSize)
                    }
            }

            1 -> {
                    val items = first as List<*>
                    val listState = second as ValueState
                    val scope = p0 as LazyListScope
                    // The same LoopingItemContent, built from floatArg, items and listState,
                    // renders every item index.
                    val itemContent = LoopingItemContent(floatArg, items, listState)
                    // a very large item count lets the list scroll as if it never ends
                    LazyListScope.items(scope, 100000, null, ComposableLambda(itemContent, true, 1994961832), 6)
            }

            2 -> {
                // Long.MIN_VALUE marks that no frame has run yet. The first frame then sets
                // lastFrameNanos to its own time, so its elapsed time is 0.
                val flingState = first as FlingState
                val onDelta = second as (Float) -> Any?
                val frameTimeNanos = p0 as Long
                if (flingState.lastFrameNanos == Long.MIN_VALUE) {
                    flingState.lastFrameNanos = frameTimeNanos
                }
                val startValue = flingState.value
                val startVector = Animatable2(startValue)
                val target = FlingState.TARGET
                // With floatArg at 0, play time is the decay's full duration, so the value jumps
                // to its end in one frame. Otherwise the elapsed nanos are divided by floatArg and
                // rounded: 16,000,000 ns with floatArg 2 gives 8,000,000. Because the decay
                // restarts each frame from the current value and velocity, only the time since the
                // last frame is used.
                val playTimeNanos = if (floatArg == 0.0F) {
                    flingState.decay.durationNanos(Animatable2(startValue), target, flingState.velocity)
                } else {
                    FloatRounder.round((frameTimeNanos - flingState.lastFrameNanos) / floatArg)
                }
                val newValue = (flingState.decay.valueFromNanos(playTimeNanos, startVector, target, flingState.velocity) as Animatable2).value
                // Velocity is advanced by the same play time, so the next frame continues the
                // decay from where this one ended.
                flingState.velocity = flingState.decay.velocityFromNanos(playTimeNanos, startVector, target, flingState.velocity) as Animatable2
                flingState.lastFrameNanos = frameTimeNanos
                // Passes the step as new minus old value, so onDelta gets the change since the
                // last frame.
                val delta = newValue - flingState.value
                flingState.value = newValue
                onDelta.invoke(delta)
            }

            3 -> {
                // floatArg is converted with the measure scope's density before placing. For
                // instance, roundToPx(8) at density 2 gives an x of 16, with y fixed at 0.
                val placeable = first as LayoutNode2
                val density: Density = second as NodeMeasureScope
                PlacementScope.placeRelative(p0 as PlacementScope, placeable, density.roundToPx(floatArg), 0)
            }

            4 -> {
                val placeable = first as LayoutNode2
                val sheetState = second as SwipeSheetState
                val scope = p0 as PlacementScope
                // A running offset animation takes priority over floatArg. toInt truncates toward
                // zero, so 12.9 places at 12 and -3.7 at -3.
                val offsetAnimation: AnimatedOffset? = sheetState.offsetAnimation
                val x = if (offsetAnimation != null) (offsetAnimation.currentValue() as Number).toFloat() else floatArg
                PlacementScope.place(scope, placeable, x.toInt(), 0)
            }

            else -> {
                    // consumedRef accumulates the scroll already applied, so each frame scrolls
                    // only the difference from the previous target.
                    val consumedRef = first as Ref.FloatRef
                    val scrollConsumer: ScrollConsumer = second as ListScrollScope
                    val frame = p0 as AnimationFrame
                    var bound = floatArg
                    var target = 0.0F
                    // the animated value is clamped to the bound on the side it points to
                    if (bound > 0.0F) {
                        val current = (frame.valueState.value as Number).toFloat()
                        if (!(current > bound)) {
                            bound = current
                        }
                        target = bound
                    } else if (bound < 0.0F) {
                        val current = (frame.valueState.value as Number).toFloat()
                        if (!(current < bound)) {
                            bound = current
                        }
                        target = bound
                    }
                    val delta = target - consumedRef.element
                    // The frame is cancelled when scrollBy consumes less than asked, or when the
                    // target was clamped away from the animated value. consumedRef still grows by
                    // the full delta in that frame.
                    if (delta != scrollConsumer.scrollBy(delta) || target != (frame.valueState.value as Number).toFloat()) {
                        frame.cancel()
                    }
                    consumedRef.element += delta
            }
        }
        return Unit
    }

    constructor(floatArg: Float, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.floatArg = floatArg
        this.first = first
        this.second = second
    }

    constructor(placeable: LayoutNode2?, second: Any?, floatArg: Float, kind: Int) {
        this.kind = kind
        this.first = placeable
        this.second = second
        this.floatArg = floatArg
    }

    constructor(flingState: FlingState?, floatArg: Float, onDelta: Function1<*, *>?) {
        this.kind = 2
        this.first = flingState
        this.floatArg = floatArg
        this.second = onDelta
    }

}
