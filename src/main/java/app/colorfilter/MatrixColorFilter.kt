/*
 * Keeps a color matrix as a list of floats plus an optional RGBA flag and turns them into a
 * ColorFilterProto. Equality and hashing cover both fields, so filters built from equal data
 * compare equal and hash alike.
 */
package app.colorfilter

import app.proto.ColorFilterProto
import app.proto.ValueMessage

/**
 * A color filter that transforms colors through a color matrix.
 */
class MatrixColorFilter(
    public val matrix: ArrayList<Float>,
    public val isRGBA: Boolean? = null,
) : BaseColorFilter() {

    override val type: ColorFilterType = ColorFilterType.MatrixColorFilter

    /**
     * The flag is set only when isRGBA is non-null, so a null value leaves the proto field unset
     * instead of writing false.
     */
    override fun toProto(): ColorFilterProto = ColorFilterProto.newBuilder().apply {
        setType(type.toProtobufType())
        setValues(ValueMessage.newBuilder().addAllValues(matrix).build())
        isRGBA?.let { setIsRgba(it) }
    }.build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatrixColorFilter) return false

        // ArrayList equality compares element by element in order, so two separate lists holding
        // the same floats match, while the same floats in another order do not.
        if (matrix != other.matrix) return false
        if (isRGBA != other.isRGBA) return false

        return true

    }

    override fun hashCode(): Int {
        var result = matrix.hashCode()
        result = 31 * result + (isRGBA?.hashCode() ?: 0)
        // rowMajor is always null, so it adds nothing to the hash
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "MatrixColorFilter(matrix=$matrix, isRGBA=$isRGBA, rowMajor=${null})"
    }
}
