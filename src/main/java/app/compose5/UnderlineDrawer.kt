/*
 * Draws one line of width strokeWidth in color on a d_2 scope, at an x taken from border, running
 * from border.b down to the float in the low 32 bits of scope.d() minus border.d.
 */
package app.compose5

import o3.d_2
import r1.w1_2

class UnderlineDrawer(
    private val strokeWidth: Float,
    private val border: w1_2,
    private val color: Long
) : Function1<d_2, Unit> {

    override fun invoke(scope: d_2) {
        val j0 = scope.j0(strokeWidth)
        val direction = e5.m_2.Ltr
        val startX = scope.j0(r1.e_2.k(border, direction))
        val startY = scope.j0(border.b)
        // Masking with 0xffffffffL stops a negative y's sign extension from overwriting x in the
        // high half.
        val start = (startX.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
        val endX = scope.j0(r1.e_2.k(border, direction))
        val endY = Float.fromBits((scope.d() and 0xffffffffL).toInt()) - scope.j0(border.d)
        val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
        d_2.p(scope, color, start, end, j0, 0, null, 496)
    }
}
