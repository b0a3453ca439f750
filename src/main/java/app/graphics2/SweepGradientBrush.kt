/*
 * Describes a sweep gradient by a packed center and lists of colors and stops, and builds an
 * Android SweepGradient for a given packed size. createShader resolves the center against the
 * size, then validates and converts colors and stops through StaticFlags. equals, hashCode and
 * toString use the same three fields.
 */
package app.graphics2

import android.graphics.Shader
import android.graphics.SweepGradient
import com.bumptech.glide.CursorUtils
import geometry.Offsets

class SweepGradientBrush(
    val center: Long,
    val colors: ArrayList<Any?>,
    val stops: ArrayList<Any?>) : Brush2() {

    /**
     * Center and size both pack two float bit patterns with x in the high 32 bits; a center of
     * (+infinity, 10) on a 200×100 size resolves to (200, 10).
     */
    override fun createShader(size: Long): Shader {
        // An unspecified center uses the middle of the size; infinite coordinates take the size's value
        val resolvedCenter = if ((center and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            CursorUtils.centerOf(size)
        } else {
            val centerX = (center shr 32).toInt()
            val xOffset = java.lang.Float.intBitsToFloat(
                if (java.lang.Float.intBitsToFloat(centerX) == Float.POSITIVE_INFINITY) (size shr 32).toInt() else centerX
            )
            val centerY = (center and 0xffffffffL).toInt()
            val yOffset = if (java.lang.Float.intBitsToFloat(centerY) == Float.POSITIVE_INFINITY) {
                java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
            } else java.lang.Float.intBitsToFloat(centerY)
            (java.lang.Float.floatToRawIntBits(xOffset).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(yOffset).toLong() and 0xffffffffL)
        }
        val colors = colors
        val stops = stops
        // Validation runs before the arrays are built, and transparentCount is passed to both
        // builders so colors and stops are sized from the same count.
        StaticFlags.checkColorStops(colors, stops)
        val transparentCount = StaticFlags.countTransparent(colors)
        return SweepGradient(
            java.lang.Float.intBitsToFloat((resolvedCenter shr 32).toInt()),
            java.lang.Float.intBitsToFloat((resolvedCenter and 0xffffffffL).toInt()),
            StaticFlags.buildColors(transparentCount, colors),
            StaticFlags.buildStops(transparentCount, stops, colors)
        )
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SweepGradientBrush -> false
            // Centers are compared through Offsets.areEqual rather than as raw Longs.
            !Offsets.areEqual(center, other.center) -> false
            colors != other.colors -> false
            stops != other.stops -> false
            else -> true
        }
    }

    /**
     * Combines center, colors and stops with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = 31 * center.hashCode() + colors.hashCode()
        result = 31 * result + stops.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("SweepGradient(")
            // Leaves out the center when it matches the same masked value that createShader
            // replaces with the size's middle.
            if ((center and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                append("center=")
                append(Offsets.describe(center))
                append(", ")
            }
            append("colors=")
            append(colors)
            append(", stops=")
            append(stops)
            append(')')
        }
    }
}
