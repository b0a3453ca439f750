/*
 * Implements Density with a fixed density and font scale, and hands conversion between packed unit
 * values and pixels to a Converter. toSp packs its result with the same unit constant that toPx
 * checks, so toSp output is accepted by toPx; any other unit type makes toPx throw. Equality and
 * hashing cover all three fields.
 */
package app.constraints

import app.libversion.HashCombiner
import app.puja.common.packUnit

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: Converter,
) : Density {
    override fun toPx(j: Long): Float =
        if (UnitType.isSame(StaticFlags.unitType(j), 0x1_0000_0000L)) {
            converter.spToPx(StaticFlags.unitValue(j))
        } else {
            error("Only Sp can convert to Px")
        }

    override fun equals(_other: Any?): Boolean {
        if (this === _other) return true
        if (_other !is DensityWithConverter) return false

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode used below.
        if (density.compareTo(_other.density) != 0) return false
        if (fontScale.compareTo(_other.fontScale) != 0) return false
        if (converter != _other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        val densityHash = density.hashCode() * 31
        val combined = HashCombiner.combine(fontScale, densityHash, 31)
        return converter.hashCode() + combined
    }

    override fun toString(): String =
        "DensityWithConverter(" +
            "density=$density" +
            ", " +
            "fontScale=$fontScale" +
            ", " +
            "converter=$converter" +
            ")"

    override fun toSp(px: Float): Long = packUnit(0x1_0000_0000L, converter.pxToSp(px))
}
