/*
 * Packs many small single-argument functions into one class, with the integer kind choosing the
 * body in invoke. Kinds 0–19 and 24 each forward to one accessor of bb0.a_2, and several kinds
 * share the same accessor. The other kinds build an enter transition, test for a null item, negate
 * an int, paint radial glows, set keyframe-style values, do nothing, or read values from the scope
 * they receive. Kind 20 creates a MiscLambdas(22) itself for negation, so both numbers must stay
 * fixed.
 */
package app.batch

import android.content.Context
import app.widgets.AnimationSpecLambda
import i1.g1_2
import i1.h1_2
import i1.j1_2
import i1.n0_2
import i1.o0_2
import i1.u0_2
import puja.model.PujaItem

class MiscLambdas(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as bb0.a_2).o()
            1 -> (p1 as bb0.a_2).g()
            2 -> (p1 as bb0.a_2).g()
            3 -> (p1 as bb0.a_2).h()
            4 -> (p1 as bb0.a_2).g()
            5 -> (p1 as bb0.a_2).c()
            6 -> (p1 as bb0.a_2).c()
            7 -> (p1 as bb0.a_2).l()
            8 -> (p1 as bb0.a_2).b()
            9 -> (p1 as bb0.a_2).j()
            10 -> (p1 as bb0.a_2).h()
            11 -> (p1 as bb0.a_2).n()
            12 -> (p1 as bb0.a_2).o()
            13 -> (p1 as bb0.a_2).e()
            14 -> (p1 as bb0.a_2).h()
            15 -> (p1 as bb0.a_2).g()
            16 -> (p1 as bb0.a_2).g()
            17 -> (p1 as bb0.a_2).o()
            18 -> (p1 as bb0.a_2).g()
            19 -> (p1 as bb0.a_2).g()
            20 -> {
                // The first spec drives the slide, and the 200 and 100 specs go separately to
                // o0_2.e and o0_2.g. The result of i1.i_2.c is then mutated before it is returned.
                val slideSpec = j1.e_2.l(280, 6, null)
                // Slides in from above: the offset is the negated full height
                val negateHeight = MiscLambdas(22)
                val slideIn = n0_2(5, negateHeight)
                val transform = i1.i_2.c(
                    u0_2(j1_2(null, h1_2(slideIn, slideSpec), null, null, null, 125))
                        .a(o0_2.e(j1.e_2.l(200, 6, null), 2)),
                    o0_2.g(j1.e_2.l(100, 6, null), 2)
                )
                val sizeSpec = AnimationSpecLambda(8)
                // The transform's d field is replaced after construction with g1_2 built from true
                // and AnimationSpecLambda(8).
                transform.d = g1_2(true, sizeSpec)
                transform
            }
            // Returns true only when the item is null.
            21 -> (p1 as PujaItem?) == null
            // 300 becomes -300, so a slide offset equal to the full height starts the content
            // entirely above its place.
            22 -> -(p1 as Int)
            23 -> {
                val scope = p1 as o3.d_2
                // The radius is 45% of the width taken from the high 32 bits of scope.d(); a width
                // of 400 gives a radius of 180.
                val radius = Float.fromBits((scope.d() shr 32).toInt()) * 0.45f
                val iterator = glowSpots.iterator()
                while (iterator.hasNext()) {
                    val spot = iterator.next() as v70.y_2
                    val xFraction = (spot.a as Number).toFloat()
                    val yFraction = (spot.b as Number).toFloat()
                    val color = (spot.c as m3.w_2).a
                    // Spot fractions scale width and height: spot (0.5, 0.25) on a 400×800 area
                    // centers at (200, 200).
                    val centerX = Float.fromBits((scope.d() shr 32).toInt()) * xFraction
                    val centerY = Float.fromBits((scope.d() and 0xffffffffL).toInt()) * yFraction
                    // Offset packs x in the high 32 bits and y in the low 32 bits
                    val center = (centerY.toRawBits().toLong() and 0xffffffffL) or
                        (centerX.toRawBits().toLong() shl 32)
                    // Each glow is a radial gradient from the spot colour to the value m3.w_2.c
                    // derives with 0.0f, drawn over the same radius at that spot's center.
                    val transparent = m3.w_2.c(color, 0.0f)
                    val colors = listOf(m3.w_2(color), m3.w_2(transparent))
                    o3.d_2.K(scope, lk.d_2.A(colors, center, radius), radius, center, null, 120)
                }
                Unit
            }
            24 -> (p1 as bb0.a_2).o()
            25 -> {
                val config = p1 as j1.m0_2
                // Sets 900 on the config, then pairs the times 0, 220 and 440 with the values 0,
                // -1 and 0, so the value returns to rest at the end.
                config.a = 900
                val rest = 0.0f
                config.a(0, rest)
                config.a(220, -1.0f)
                config.a(440, rest)
                Unit
            }
            26 -> {
                (p1 as g4.p0_2).a()
                Unit
            }
            27 -> Unit
            28 -> Unit
            else -> {
                // Any kind not listed above lands here: it reads three values from the scope and
                // returns null when the l1.o1_2.a lookup yields null, otherwise it builds l1.i_2
                // from the context, the density and that value's a and b.
                val scope = p1 as r2.q1_2
                val context = r2.i_2.E(scope, h4.o0_2.b) as Context
                val density = r2.i_2.E(scope, h4.m1_2.h) as e5.c_2
                val overscroll = r2.i_2.E(scope, l1.o1_2.a) as l1.n1_2?
                if (overscroll != null) l1.i_2(context, density, overscroll.a, overscroll.b) else null
            }
        }
    }
}
