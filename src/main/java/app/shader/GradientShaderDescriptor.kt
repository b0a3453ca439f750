/*
 * Holds the tile mode, flags, colors, stop positions and local matrix of a gradient as plain
 * values with value-based equality, hashing and text form; unlike the shader specs it has no
 * describe() and does not extend ShaderBase.
 */
package app.shader

import paint.Color4f

class GradientShaderDescriptor (
    tileMode: Long,
    gradFlags: Long,
    colors: ArrayList<Color4f>,
    pos: ArrayList<Float?>?,
    localMatrix: ArrayList<Float>?
){
    val tileMode = tileMode
    val gradFlags: Long = gradFlags
    val colors: ArrayList<Color4f> = colors
    val pos: List<Float?>? = pos
    val localMatrix: List<Float>? = localMatrix

    /**
     * Lists compare element by element, so two descriptors built from separate but equal lists are
     * equal, while a null pos differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradientShaderDescriptor) return false

        if (tileMode != other.tileMode) return false
        if (gradFlags != other.gradFlags) return false
        if (colors != other.colors) return false
        if (pos != other.pos) return false
        if (localMatrix != other.localMatrix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tileMode.hashCode()
        result = 31 * result + gradFlags.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (localMatrix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("GradientShaderDescriptor(tileMode=")
        append(tileMode)
        append(", gradFlags=")
        append(gradFlags)
        append(", colors=")
        append(colors)
        append(", pos=")
        append(pos)
        append(", localMatrix=")
        append(localMatrix)
        append(")")
    }

}
