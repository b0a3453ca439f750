/*
 * Describes a linear gradient between two points with tile mode, flags, colors, optional stop
 * positions and an optional local matrix, and describe() serializes it into an OpList whose first
 * op is the shader type. Equality, hashing and toString cover every field except the constant
 * shader type.
 */
package app.shader

import app.proto.OpList
import app.ui7.Vec2
import paint.Color4f

class LinearGradientShaderSpec(
    start: Vec2,
    end: Vec2,
    tileMode: Long,
    gradFlags: Long,
    colors: ArrayList<Color4f>,
    pos: List<Float?>?,
    localMatrix: List<Float>?
): ShaderBase() {

    val start = start
    val end: Vec2 = end
    val tileMode = tileMode
    val gradFlags: Long = gradFlags
    val colors: ArrayList<Color4f> = colors
    val pos: List<Float?>? = pos
    val localMatrix: List<Float>? = localMatrix
    val shaderType: ShaderType = ShaderType.LinearGradientShader

    override fun describe(): OpList {
        val builder = OpList.newBuilder()
        builder.addOp(shaderType.toProtobufType())
        builder.setStart(start.toProto())
        builder.setEnd(end.toProto())
        // Tile mode and flags are Long values sent as Double, which is exact for magnitudes up to
        // 2^53; for example, 2 becomes 2.0.
        builder.setTileMode(tileMode.toDouble())
        builder.setGradFlags(gradFlags.toDouble())
        // Each Color4f is converted to its proto form with the list order kept.
        builder.setColors(colors.map { it.toProto() })
        // Null positions or matrix leave those fields unset rather than writing empty lists.
        pos?.let{
            builder.setPos(it)
        }
        localMatrix?.let {
            builder.setLocalMatrix(it)
        }

        return builder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientShaderSpec) return false

        if (start != other.start) return false
        if (end != other.end) return false
        if (tileMode != other.tileMode) return false
        if (gradFlags != other.gradFlags) return false
        if (colors != other.colors) return false
        if (pos != other.pos) return false
        if (localMatrix != other.localMatrix) return false

        return true
    }

    /**
     * Folds the fields in declaration order with a 31 multiplier, and a null list adds 0 before
     * the next multiply.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + tileMode.hashCode()
        result = 31 * result + gradFlags.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (localMatrix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("LinearGradientShader(start=")
        append(start)
        append(", end=")
        append(end)
        append(", tileMode=")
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
