/*
 * Supplies two blocks for a tab row, each taking three untyped arguments that are cast according
 * to mode. Mode 0 composes a box sized by an indicator offset element for the selected position.
 * Every other mode measures its child once and reports a reduced height.
 */
package app.ui3

import app.theme.AppColors
import e4.LayoutMeasureScope
import e4.MeasurableNode
import app.constraints.LayoutConstraints
import f3.UiModifier
import j80.TripleArgFunction
import app.widgets.PlacementLambda
import app.coroutine.state.Backgrounds
import app.compose3.IndicatorOffsetElement
import app.compose3.IndicatorScope
import r1.Boxes
import r1.SizeModifiers
import app.compose4.ComposeContext
import z1.CornerShapes

/**
 * Mode 0 draws the rounded indicator of a scrollable tab row for tab [index];
 * any other mode is a layout block that shortens the measured height by [index] pixels.
 */
class TabRowLayoutLambdaKt(
        @JvmField val index: Int,
        @JvmField val mode: Int,
) : TripleArgFunction {
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?,
    ): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as IndicatorScope
                val composer = p2 as ComposeContext
                val positions = scope.positions
                val animation = scope.animation
                val index = this.index
                // Gives the offset element, which tracks positions at index with the scope's
                // animation, a height of 4; the background then uses radius 12 for both corner
                // arguments.
                val modifier: UiModifier =
                        SizeModifiers.withHeight(IndicatorOffsetElement(positions, index, false, animation), 4)
                val color = AppColors.tabIndicator
                val radius = 12f
                Boxes.box(
                        Backgrounds.background(modifier, color, CornerShapes.rounded(radius, radius)),
                        composer,
                        0
                )
                return Unit
            }
            else -> {
                val scope = p1 as LayoutMeasureScope
                val measurable = p2 as MeasurableNode
                val constraints = p3 as LayoutConstraints
                val placed = measurable.measure(constraints.packed)
                val height = placed.height
                val index = this.index
                val trimmed = height - index
                // Clamped at zero so an index larger than the child's height cannot give a
                // negative height: 48 minus 4 gives 44, while 3 minus 5 gives 0.
                val clampedHeight = if (trimmed < 0) 0 else trimmed
                // The measured width is kept, and the same placeable and index are passed to the
                // placement block.
                return scope.placeLayout(placed.width, clampedHeight, PlacementLambda(index, 4, placed))
            }
        }
    }
}
