/*
 * Wraps an optional inner shader with a local matrix; describe() writes the matrix and, when the
 * inner shader is present, nests that shader's own OpList, so chained wrappers produce OpLists
 * nested one level per wrapper.
 */
package app.shader

import app.proto.OpList

class LocalMatrixShaderSpec(
    matrix: ArrayList<Float>,
    shader: ShaderBase?
): ShaderBase() {
    val matrix: ArrayList<Float> = matrix
    val shader: ShaderBase? = shader
    val shaderType: ShaderType = ShaderType.LocalMatrixShader

    override fun describe(): OpList {
        val builder = OpList.newBuilder()
        builder.addOp(shaderType.toProtobufType())
        builder.setMatrix(matrix)
        shader?.let {
            builder.setShader(it.describe())
        }
        return builder.build()
    }

    /**
     * Equality recurses through the inner shader's equals, so nested chains compare level by
     * level.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalMatrixShaderSpec) return false

        if (matrix != other.matrix) return false
        if (shader != other.shader) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matrix.hashCode()
        result = 31 * result + (shader?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LocalMatrixShader(matrix=$matrix, shader=$shader)"
}
