/*
 * Implements many unrelated one-argument lambdas in one class: the constant kind picks a branch of
 * invoke, which casts the argument to the type that branch needs. It then either returns a
 * Typography style or makes drawing calls and returns Unit. A kind that does not match the
 * argument's type fails at the cast, and several kinds share one body.
 */
package app.ui3

import android.graphics.RectF
import ui.brush.BrushFactory
import ui.typography.Typography

/** Shared single-argument lambdas; [kind] selects the body. */
class ModifierLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28, negatives included, reaches else and gets size10Weight4, the same
     * as 28.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as Typography).size10Weight3
        1 -> (o as Typography).size14Weight3
        2 -> (o as Typography).size12Weight4
        3 -> (o as Typography).size14Weight2
        4 -> (o as Typography).size12Weight4
        5 -> (o as Typography).size14Weight2
        6 -> (o as Typography).size14Weight3
        7 -> (o as Typography).size12Weight4
        8 -> (o as Typography).size14Weight2
        9 -> {
            o as o3.d_2
            // triangle: apex at the top centre, base along the bottom edge
            val path = m3.n_2.a()
            // The upper 32 bits of o.d() are read as a float used as width and the lower 32 bits
            // as height. The points passed are (width/2, 0), (width, height) and (0, height), so
            // 100 by 40 gives (50,0), (100,40) and (0,40).
            path.h(Float.fromBits((o.d() shr 32).toInt()) / 2, 0f)
            path.g(Float.fromBits((o.d() shr 32).toInt()), Float.fromBits((o.d() and 0xFFFFFFFFL).toInt()))
            path.g(0f, Float.fromBits((o.d() and 0xFFFFFFFFL).toInt()))
            path.d()
            o3.d_2.A0(o, path, m3.w_2.d, null, 60)
            Unit
        }
        10 -> (o as Typography).size14Weight2
        11 -> (o as Typography).size16Weight1
        12 -> (o as Typography).size18Weight2
        13 -> (o as Typography).size16Weight3
        14 -> (o as Typography).size16Weight3
        15 -> {
            (o as g4.p0_2).a()
            Unit
        }
        16 -> (o as Typography).size14Weight2
        17 -> (o as Typography).size12Weight4
        18 -> {
            o as j3.d_2
            val w = Float.fromBits((o.a.d() shr 32).toInt())
            if (w <= 0f) {
                // A zero or negative width draws no bubble; only o.a { a() } runs.
                o.a { a() }
            } else {
                // Both sizes scale with o.b(): with o.b() = 2, radius is 48, strokePx 6 and half
                // 3, so top is 3 and bottom 99.
                val radius = 24 * o.b()
                val strokePx = 3 * o.b()
                val half = strokePx / 2f
                val bubble = m3.n_2.a().apply {
                    val top = half
                    val bottom = top + 2f * radius
                    // the arcs go to the backing android path through the shared RectF
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(0f, top, 2f * radius, bottom)
                    // The first arc starts a new contour at 180 degrees in the left oval; the
                    // second joins on from the line end, sweeping 270 to 360 in the right oval.
                    a.arcTo(b!!, 180f, 90f, true)
                    g(w - radius, top)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(w - 2f * radius, top, w, bottom)
                    a.arcTo(b!!, 270f, 90f, false)
                    // only the top edge with its two rounded corners is drawn
                }
                // f sets the inner gradient stops: w = 480 with radius 48 gives stops 0, 0.1, 0.9
                // and 1. Below w = 2 × radius it caps at 0.5, so the inner stops meet and stay in
                // order.
                val f = (radius / w).coerceIn(0f, 0.5f)
                val glow = BrushFactory.horizontalGradient(
                    arrayOf(
                        0f to m3.w_2.g,
                        f to LyricsTextColor,
                        1f - f to LyricsTextColor,
                        1f to m3.w_2.g,
                    ),
                    w,
                    8,
                )
                val stroke = o3.h(strokePx, 0f, 1, 0, null, 26)
                o.a { h(bubble, glow, stroke, 0f) }
            }
        }
        19 -> (o as Typography).size14Weight2
        20 -> (o as Typography).size12Weight4
        21 -> o as Int
        22 -> (o as Typography).size10Weight2
        23 -> (o as Typography).size14Weight3
        24 -> (o as Typography).size14Weight3
        25 -> (o as Typography).size10Weight2
        26 -> (o as Typography).size10Weight2
        27 -> (o as Typography).size14Weight1
        28 -> (o as Typography).size10Weight4
        else -> (o as Typography).size10Weight4
    }
}
