/*
 * A value object for a window's bounds and density. Equality needs the exact same class plus equal
 * bounds and density, and the Rect constructor wraps its argument in WindowBounds first.
 */
package app.window

import android.graphics.Rect
import geometry.WindowBounds

class WindowMetrics(_bounds: WindowBounds, val density: Float) {
    val bounds: WindowBounds = _bounds

    constructor(bounds: Rect, density: Float) : this(WindowBounds(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        return bounds.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
