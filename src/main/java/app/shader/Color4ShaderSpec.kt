/*
 * Wraps a Color4f and optional color space values as a shader spec that describe() serializes into
 * an OpList: the shader type op first, then the color, then the color space list only when
 * present.
 */
package app.shader

import app.proto.OpList
import app.proto.ValueList
import paint.Color4f

class Color4ShaderSpec(
    color4f: Color4f,
    colorSpaceData: ArrayList<Float>?
): ShaderBase() {
    val color4f = color4f

    val colorSpaceData: List<Float>? = colorSpaceData

    val shaderType: ShaderType = ShaderType.Color4Shader

    override fun describe(): OpList {
        val builder = OpList.newBuilder()
        builder.addOp(shaderType.toProtobufType())
        val colorProto = color4f.toProto()
        builder.setColor4f(colorProto)
        // A null list leaves the field unset, while an empty list still writes an empty ValueList.
        colorSpaceData?.let {
            val list = ValueList.newBuilder()
            list.addAllValue(colorSpaceData)
            builder.setColorSpaceData(list.build())
        }
        return builder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Color4ShaderSpec) return false

        if (color4f != other.color4f) return false
        if (colorSpaceData != other.colorSpaceData) return false

        return true
    }

    /**
     * Combines the two compared fields, with a null list counting as 0; for example, with a null
     * list the hash is 31 times color4f's hash.
     */
    override fun hashCode(): Int {
        var result = color4f.hashCode()
        result = 31 * result + (colorSpaceData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("Color4Shader(color4f=")
        append(color4f)
        append(", colorSpaceData=")
        append(colorSpaceData)
        append(")")
    }

}
