/*
 * Packs the effect's type tag and radius into a built ActionResult message, which describe
 * returns.
 */
package app.chart2

import app.proto.ActionResult

data class CornerPathEffect(
    val radius: Float,
) : AbstractChartLayer() {
    val effectType = PathEffectType.CornerPathEffect

    override fun describe(): Any {
        val _builder = ActionResult.newBuilder()
        _builder.setType(effectType.toProtobufType())
        _builder.setRadius(radius)
        return _builder.build()
    }
}
