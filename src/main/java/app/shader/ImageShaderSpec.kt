/*
 * Describes an image shader by translation, optional matrix, raw flag, image and optional
 * sampling, and describe() serializes it into an OpList. The four mutable fields are set after
 * construction and are written only when non-null; describe() never writes the image itself.
 */
package app.shader

import app.proto.OpList
import image.ShaderImage
import paint.Color4f
import sampling.AppContextUtils

class ImageShaderSpec(
    tX: Long,
    tY: Long,
    matrix: List<Float>?,
    raw: Boolean,
    image: ShaderImage,
    sampling: AppContextUtils?
): ShaderBase() {
    val tX: Long = tX
    val tY: Long = tY
    val matrix: List<Float>? = matrix
    val raw: Boolean = raw
    /**
     * Marks the backing field transient for JVM serialization, yet the image still takes part in
     * equals and hashCode.
     */
    @Transient
    val image: ShaderImage = image
    val sampling: AppContextUtils? = sampling
    val shaderType: ShaderType = ShaderType.ImageShader
    var minFilter: Int? = null
    var maxFilter: Int? = null
    var mipmapMode: Int? = null
    var colorFilter: Color4f? = null

    override fun describe(): OpList {
        val builder = OpList.newBuilder()
        builder.addOp(shaderType.toProtobufType())
        // The Long offsets are widened to Double for the builder; for example, tX = 5 becomes 5.0.
        builder.setTX(tX.toDouble())
        builder.setTY(tY.toDouble())
        builder.setRaw(raw)
        matrix?.let{
            builder.setMatrix(it)
        }
        sampling?.let {
            builder.setSampling(it.describe())
        }
        minFilter?.let {
            builder.setMinFilter(it)
        }
        maxFilter?.let {
            builder.setMaxFilter(it)
        }
        mipmapMode?.let {
            builder.setMipmapMode(it)
        }
        colorFilter?.let {
            builder.setColorFilter(it.toProto())
        }

        return builder.build()
    }

    /**
     * Compares only constructor values; minFilter, maxFilter, mipmapMode and colorFilter are left
     * out, so specs differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageShaderSpec) return false

        if (tX != other.tX) return false
        if (tY != other.tY) return false
        if (matrix != other.matrix) return false
        if (raw != other.raw) return false
        if (image != other.image) return false
        if (sampling != other.sampling) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tX.hashCode()
        result = 31 * result + tY.hashCode()
        result = 31 * result + (matrix?.hashCode() ?: 0)
        result = 31 * result + (if (raw) 1 else 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (sampling?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ImageShader(tX=$tX, tY=$tY, matrix=$matrix, raw=$raw, image=$image, sampling=$sampling)"

}
