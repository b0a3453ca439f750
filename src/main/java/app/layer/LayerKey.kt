package app.layer

import app.constraints.PackedValue

import i1.HashCombiner

import lazy.layout.LayoutShape

/**
 * Immutable bounds snapshot for one layer entry, built by [LayerNode.dispatch]
 * and handed to its callback. Every member takes part in equality and hashing.
 */
internal class LayerKey(
    private val origin: Long,
    private val extent: Long,
    private val radiusX: Long,
    private val radiusY: Long,
    private val flags: Long,
    private val matrix: FloatArray?,
    private val shape: LayoutShape,
) {
    /**
     * Two keys are equal only when every member matches, and only keys of exactly this class can
     * be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as LayerKey
        if (origin != other.origin) return false
        if (extent != other.extent) return false
        if (flags != other.flags) return false
        // Radii are compared through PackedValue.equalsValue, not by raw bits like the members
        // above.
        if (!PackedValue.equalsValue(radiusX, other.radiusX)) return false
        if (!PackedValue.equalsValue(radiusY, other.radiusY)) return false
        // The matrix is compared by reference, not by content.
        if (matrix == null) {
            if (other.matrix != null) return false
        } else if (matrix != other.matrix) return false
        return shape == other.shape
    }

    override fun hashCode(): Int {
        var result = origin.hashCode() * 31
        result = HashCombiner.combine(result, 31, extent)
        result = HashCombiner.combine(result, 31, flags)
        result = HashCombiner.combine(result, 31, radiusX)
        result = HashCombiner.combine(result, 31, radiusY)
        // The array's content hash is used here. Keys that share one array hash the same, and a
        // null matrix adds 0.
        result = (result + (matrix?.contentHashCode() ?: 0)) * 31
        result += shape.hashCode()
        return result
    }
}
