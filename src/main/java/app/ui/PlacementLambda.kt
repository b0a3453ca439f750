/*
 * Places one measured child in the placement scope, with kind choosing how. placeRelative lets the
 * library mirror the position for right-to-left parents, while place uses the position as given.
 * Most kinds place at (0, 0). Kind 4 shifts the child left by half its width. Kind 13 works out
 * its own mirrored position and adds the child's placementOffset through Duration.plus.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import app.constraints.Duration
import androidx.compose.ui.unit.LayoutDirection

/**
 * Placement block for a single measured child. [kind] selects whether the
 * child is placed as is or mirrored for right-to-left layouts, and where.
 */
class PlacementLambda(
    val placeable: Placeable,
    val kind: Int,
) : Function1<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        when (kind) {
            // -- PlacementScope.() -> Unit placements -------------------------
            0 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            1 -> PlacementScope.place(scope, placeable, 0, 0)
            2 -> PlacementScope.place(scope, placeable, 0, 0)
            3 -> PlacementScope.place(scope, placeable, 0, 0)
            // Integer division rounds toward zero. A width of 101 puts the child at x = -50, so
            // its center lands on the origin.
            4 -> PlacementScope.place(scope, placeable, -(placeable.width / 2), 0)
            5 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            6 -> PlacementScope.place(scope, placeable, 0, 0)
            7 -> PlacementScope.place(scope, placeable, 0, 0)
            8 -> PlacementScope.place(scope, placeable, 0, 0)
            9 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            10 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            11 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            12 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            13 -> {
                val layoutDir = scope.parentLayoutDirection() // LayoutDirection
                // For left-to-right parents, or a parent width of 0, the child goes at the origin
                // plus placementOffset.
                if (layoutDir == LayoutDirection.Ltr || scope.parentWidth() == 0) {
                    PlacementScope.preparePlacement(scope, placeable)
                    placeable.placeAt(Duration.plus(0L, placeable.placementOffset), 0f, null)
                    return
                }
                // Right-to-left: mirror the child against the parent's width.
                val offsetX = scope.parentWidth() - placeable.width
                val offsetY = 0
                PlacementScope.preparePlacement(scope, placeable)
                // x goes into the high 32 bits and y into the low 32 bits. Masking y keeps a
                // negative value from spilling into x.
                placeable.placeAt(Duration.plus((offsetX.toLong() shl 32) or (offsetY.toLong() and 0xFFFFFFFFL), placeable.placementOffset), 0f, null)
            }
            14 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            15 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            16 -> PlacementScope.place(scope, placeable, 0, 0)
            17 -> PlacementScope.place(scope, placeable, 0, 0)
            else -> PlacementScope.place(scope, placeable, 0, 0)
        }
    }
}
