/*
 * Holds three behaviours chosen by kind, all driven by one padding value. Kind 0 is a composable
 * body that shows ItemFooter with the padding as its third float argument, or calls composer.X()
 * when the check fails. Kind 1 is a measure step that lowers the reported height by the padding
 * converted through scope.y0. Any other kind measures the content wider by that amount on each
 * side but reports the incoming width. Both layout branches hand the offset to a PlacementLambda,
 * using kinds 5 and 8.
 */
package app.lanvomex

import app.widgets.PlacementLambda

class PaddedLayoutLambda(val padding: Float, val kind: Int) : j80.l_2 {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as r2.s_2
                val changed = third as Int
                // Passes the low bit of changed and whether its 0x11 bits differ from 16; for
                // example changed=16 gives false and changed=17 gives true.
                if (composer.U(changed and 1, (changed and 0x11) != 16)) {
                    ItemFooter(r1.e_2.B(f3.o_2.b, 0.0f, padding, 0.0f, 0.0f, 13), composer, 6)
                } else {
                    composer.X()
                }
                return Unit
            }
            1 -> {
                // Shifts the content up by the padding, at most by its own height
                val scope = first as e4.z0_2
                val measurable = second as e4.w0
                val constraints = third as e5.a_2
                val placeable = measurable.F(constraints.a)
                var offset = scope.y0(padding)
                val height = placeable.b
                // The clamp keeps the reported height at zero or above: an offset of 30 on a
                // 20-high placeable becomes 20, so the layout is 0 high.
                if (offset > height) {
                    offset = height
                }
                return e4.z0_2.n0(scope, placeable.a, height - offset, PlacementLambda(offset, 5, placeable))
            }
            else -> {
                // Measures the content wider by the padding on both sides
                val scope = first as e4.z0_2
                val measurable = second as e4.w0
                val constraints = third as e5.a_2
                val offset = scope.y0(padding)
                // With an offset of 8 and a base width of 100, the content is measured at exactly
                // 116 wide, but the layout below still reports 100.
                val width = offset * 2 + e5.a_2.i(constraints.a)
                val placeable = measurable.F(e5.a_2.b(constraints.a, width, width, 0, 0, 12))
                return e4.z0_2.n0(scope, e5.a_2.i(constraints.a), placeable.b, PlacementLambda(offset, 8, placeable))
            }
        }
    }
}
