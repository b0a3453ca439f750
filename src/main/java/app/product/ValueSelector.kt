/*
 * Maps one argument to a value chosen by kind. Most kinds read a fixed text-style field from a
 * Typography. Kind 5 reads a RingtoneFilter's filterId, kinds 9 and 10 return a Pair member as a
 * Comparable, and kind 11 draws shapes into a DrawScope. Kinds 0, 22 and 23 return Unit after a
 * cast or a semantics call, kind 1 returns "?" for any Long, and any unlisted kind, negatives
 * included, falls to size14Weight1.
 */
package app.product

import app.payload.RingtoneFilter
import app.ringtone2.RingtonePermissionUi
import e4.n1_2
import androidx.compose.ui.geometry.Offset
import m3.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as e0_2
import ui.typography.Typography

class ValueSelector(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(touch: Any?): Any? = when (kind) {
        0 -> {
            touch as String
            Unit
        }
        1 -> {
            touch as Long
            "?"
        }
        2 -> (touch as Typography).size16Weight1
        3 -> (touch as Typography).size16Weight3
        4 -> (touch as Typography).size14Weight3
        5 -> (touch as RingtoneFilter).filterId
        6 -> (touch as Typography).size12Weight4
        7 -> (touch as Typography).size10Weight3
        8 -> (touch as Typography).size14Weight3
        // A null or non-Comparable Pair member makes the cast throw.
        9 -> (touch as Pair<*, *>).first as Comparable<*>
        10 -> (touch as Pair<*, *>).second as Comparable<*>
        11 -> {
            // Rounded body, then a faint circle shifted down and a circle on top; sizes scale from a 64.4 wide design
            val drawScope = touch as DrawScope
            // scale is the high 32 bits of d() read as a Float, divided by 64.4; if those bits
            // hold 128.8f, scale is 2.0.
            val scale = Float.fromBits((drawScope.d() shr 32).toInt()) / 64.4f
            // Two floats are packed into one Long, the first in the high 32 bits and the second in
            // the low 32. The mask keeps the second value's sign extension from overwriting the
            // first. At scale 2.0, this pair is (7.4, 18.2).
            val topLeft = (3.7f * scale).toRawBits().toLong() shl 32 or ((9.1f * scale).toRawBits().toLong() and 0xFFFFFFFFL)
            val size = (57.2f * scale).toRawBits().toLong() shl 32 or ((25.0f * scale).toRawBits().toLong() and 0xFFFFFFFFL)
            val cornerRadius = 12.5f * scale
            DrawScope.e0(
                drawScope,
                RingtonePermissionUi.accentColor,
                topLeft,
                size,
                cornerRadius.toRawBits().toLong() shl 32 or (cornerRadius.toRawBits().toLong() and 0xFFFFFFFFL),
                null,
                240,
            )
            // Both circles use this center; the first passes it through Offset.f with (0, 1.5 ×
            // scale) and has radius 18.4 × scale, which at scale 2.0 is (0, 3.0) and 36.8.
            val center = (43.1f * scale).toRawBits().toLong() shl 32 or ((21.6f * scale).toRawBits().toLong() and 0xFFFFFFFFL)
            DrawScope.v0(
                drawScope,
                Color.c(Color.b, 0.12f),
                scale * 18.4f,
                Offset.f(center, (0.0f.toRawBits().toLong() shl 32) or ((1.5f * scale).toRawBits().toLong() and 0xFFFFFFFFL)),
                null,
                120,
            )
            // At scale 2.0 this radius is 35.8, one unit less than the circle drawn before it.
            DrawScope.v0(
                drawScope,
                RingtonePermissionUi.surfaceColor,
                scale * 17.9f,
                center,
                null,
                120,
            )
            Unit
        }
        12 -> (touch as Typography).size16Weight1
        13 -> (touch as Typography).size14Weight3
        14 -> (touch as Typography).size12Weight4
        15 -> (touch as Typography).size14Weight2
        16 -> (touch as Typography).size10Weight3
        17 -> (touch as Typography).size20Weight1
        18 -> (touch as Typography).size18Weight3
        19 -> (touch as Typography).size20Weight1
        20 -> (touch as Typography).size18Weight3
        21 -> (touch as Typography).size36Weight1
        22 -> {
            touch as n1_2
            Unit
        }
        23 -> {
            val collector = touch as e0_2
            collector.a(SemanticsProperties.e, Unit)
            Unit
        }
        24 -> (touch as Typography).size14Weight2
        25 -> (touch as Typography).size10Weight3
        26 -> (touch as Typography).size12Weight2
        27 -> (touch as Typography).size12Weight3
        28 -> (touch as Typography).size10Weight2
        else -> (touch as Typography).size14Weight1
    }
}
