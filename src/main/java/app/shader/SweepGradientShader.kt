/*
 * Holds the settings of a sweep gradient shader and turns them into an OpList protobuf message in
 * describe, tagged with this shader's type.
 */
package app.shader

import app.geometry.ShaderCenter
import app.proto.OpList
import paint.Color4f

data class SweepGradientShader(
    val center: ShaderCenter,
    val startAngle: Float,
    val endAngle: Float,
    val tileMode: Long,
    val gradFlags: Long,
    val colors: ArrayList<Color4f>,
    val pos: MutableList<Float>?,
    val localMatrix: MutableList<Float>?,
) : ShaderBase() {
    override val type = ShaderType.SweepGradientShader

    override fun describe(): Any {
        return OpList.newBuilder().apply {
            addOp(type.toProtobufType())
            // Inside apply the builder's own center, startAngle and other properties shadow this
            // class's fields, so the this@SweepGradientShader qualifier is needed to read the data
            // class values.
            center = this@SweepGradientShader.center.toPoint()
            startAngle = this@SweepGradientShader.startAngle
            endAngle = this@SweepGradientShader.endAngle
            // The builder fields are assigned doubles, so the Long tileMode and gradFlags are
            // converted here.
            tileMode = this@SweepGradientShader.tileMode.toDouble()
            gradFlags = this@SweepGradientShader.gradFlags.toDouble()
            addAllColors(this@SweepGradientShader.colors.map { it.toProto() }.toList())
            // A null pos or localMatrix leaves that repeated field empty, while colors are always
            // added.
            this@SweepGradientShader.pos?.let {
                addAllPos(it)
            }
            this@SweepGradientShader.localMatrix?.let {
                addAllLocalMatrix(it)
            }
        }.build()
    }
}
