/*
 * Maps the BT.2020 HLG and PQ registry specs to Android's named color spaces and returns null for
 * every other spec.
 */
package app.graphics2

import android.graphics.ColorSpace
import colorspace.ColorSpaceRegistry
import colorspace.ColorSpaceSpec

fun ColorSpaceSpec.toColorSpace(): ColorSpace? = when {
    this == ColorSpaceRegistry.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
    this == ColorSpaceRegistry.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
    else -> null
}
