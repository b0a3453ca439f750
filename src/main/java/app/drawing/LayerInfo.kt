/*
 * Holds the per-layer values that LayerDrawLooper.describe copies into LayerInfoProto, with value
 * equality over all four fields.
 */
package app.drawing

import app.options2.Describable

class LayerInfo(
    val paintBits: Int,
    val colorMode: Int,
    val offset: ArrayList<Float>,
    val postTranslate: Boolean,
) : Describable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerInfo) return false

        if (paintBits != other.paintBits) return false
        if (colorMode != other.colorMode) return false
        // offset is compared by list contents; since it is a mutable ArrayList, equals and
        // hashCode follow whatever it holds at call time.
        if (offset != other.offset) return false
        if (postTranslate != other.postTranslate) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: paintBits 1, colorMode 2, empty offset (hash 1), postTranslate true gives
        // ((1·31+2)·31+1)·31+1 = 31745.
        var result = paintBits.hashCode()
        result = 31 * result + colorMode
        result = 31 * result + offset.hashCode()
        result = 31 * result + (if (postTranslate) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LayerInfo(" +
                "paintBits=$paintBits, " +
                "colorMode=$colorMode, " +
                "offset=$offset, " +
                "postTranslate=$postTranslate" +
                ")"
    }
}
