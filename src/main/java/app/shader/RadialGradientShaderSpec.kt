/*
 * Describes a radial gradient by center, radius, tile mode, flags, colors, optional stop positions
 * and an optional local matrix, and describe() serializes it into an OpList led by the shader type
 * op. Its equality, hashing and toString cover every field except the constant shader type.
 */
package app.shader

import app.proto.OpList
import app.ui7.Vec2
import paint.Color4f

class RadialGradientShaderSpec(
    center: Vec2,
    radius: Float,
    tileMode: Long,
    gradFlags: Long,
    colors: ArrayList<Color4f>,
    pos: List<Float?>?,
    localMatrix: List<Float>?
): ShaderBase() {
    val center: Vec2 = center
    val radius: Float = radius
    val tileMode = tileMode
    val gradFlags: Long = gradFlags
    val colors: ArrayList<Color4f> = colors
    val pos: List<Float?>? = pos
    val localMatrix: List<Float>? = localMatrix
    val shaderType: ShaderType = ShaderType.RadialGradientShader

    override fun describe(): OpList {
        val builder = OpList.newBuilder()
        builder.addOp(shaderType.toProtobufType())
        builder.setCenter(center.toProto())
        // The radius goes in as a Float, while the tile mode and flags below are Longs widened to
        // Double.
        builder.setRadius(radius)
        builder.setTileMode(tileMode.toDouble())
        builder.setGradFlags(gradFlags.toDouble())
        builder.setColors(colors.map { it.toProto() })
        // Missing positions or local matrix leave those fields unset.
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
        if (other !is RadialGradientShaderSpec) return false

        if (center != other.center) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // matches the bit-based Float hashCode used below.
        if (radius.compareTo(other.radius) != 0) return false
        if (tileMode != other.tileMode) return false
        if (gradFlags != other.gradFlags) return false
        if (colors != other.colors) return false
        if (pos != other.pos) return false
        if (localMatrix != other.localMatrix) return false

        return true
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 at each step, with null
     * lists adding 0.
     */
    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + tileMode.hashCode()
        result = 31 * result + gradFlags.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (localMatrix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("RadialGradientShader(center=")
        append(center)
        append(", radius=")
        append(radius)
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
