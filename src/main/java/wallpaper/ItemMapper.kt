/*
 * Turns one input into one output chosen by kind: most kinds read a text style off a Typography,
 * and others cast, iterate or test the value. Every branch casts without checking, so an input of
 * the wrong type throws ClassCastException. Any kind outside 0 to 28, negatives included, falls to
 * the size-20 weight-1 style.
 */
package wallpaper

import g4.m2
import java.util.UUID
import ui.typography.Typography

internal class ItemMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Typography).size18Weight1
        1 -> (value as Typography).size12Weight3
        2 -> (value as Typography).size16Weight3
        // Kinds 3 to 5 only cast the input, so they return Unit and fail only when the input has
        // another type.
        3 -> Unit.also { (value as o4.e0_2) }
        4 -> Unit.also { (value as o4.e0_2) }
        5 -> Unit.also { (value as o4.e0_2) }
        6 -> {
            val node = (value as m2) as p2.n0_2
            node.w = false
            g4.o_2.j(node)
            false
        }
        7 -> value as UUID
        8 -> (value as Iterable<*>).iterator()
        9 -> (value as Sequence<*>).iterator()
        // Kind 10 returns true only for a null input and accepts a value of any type.
        10 -> value == null
        11 -> bd0.a_2.a(value as KClass<*>)
        12 -> Unit.also {
            (value as o4.e0_2).a(o4.a0_2.a, true)
        }
        13 -> (value as Typography).size16Weight1
        14 -> (value as Typography).size16Weight1
        15 -> (value as Typography).size10Weight3
        16 -> (value as Typography).size14Weight2
        17 -> (value as Typography).size12Weight4
        18 -> (value as Typography).size12Weight4
        19 -> (value as Typography).size14Weight2
        20 -> (value as Typography).size12Weight4
        21 -> (value as Typography).size14Weight3
        22 -> (value as Typography).size12Weight2
        23 -> (value as Typography).size12Weight4
        24 -> (value as Typography).size14Weight1
        25 -> (value as Typography).size12Weight2
        26 -> (value as Typography).size12Weight1
        27 -> (value as Typography).size14Weight2
        28 -> (value as Typography).size16Weight1
        else -> (value as Typography).size20Weight1
    }
}
