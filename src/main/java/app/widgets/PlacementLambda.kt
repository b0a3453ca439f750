/*
 * Wraps a `Placeable` and an offset as a placement-scope function, where `kind` picks which of two
 * scope calls runs and which coordinate receives the offset, either negated, positive or halved.
 */
package app.widgets

import androidx.compose.ui.layout.Placeable

class PlacementLambda(private val offset: Int, private val kind: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        // Kinds 0 and 4 use `q`, every other value uses `m`, and any kind above 7 or below 0
        // behaves like kind 3.
        when (kind) {
            0 -> scope.q(placeable, -offset, 0)
            1 -> scope.m(placeable, 0, offset)
            2 -> scope.m(placeable, 0, -offset)
            3 -> scope.m(placeable, -offset, 0)
            4 -> scope.q(placeable, 0, -offset)
            5 -> scope.m(placeable, 0, -offset)
            6 -> scope.m(placeable, 0, -offset)
            // The offset is halved with integer division, so an offset of 5 gives -2.
            7 -> scope.m(
                placeable,
                -offset / 2,
                0,
            )
            else -> scope.m(placeable, -offset, 0)
        }
    }
}
