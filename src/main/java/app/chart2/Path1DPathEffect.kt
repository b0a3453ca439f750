/*
 * Packs the effect's advance, proto-converted path, phase and style into an ActionResult message
 * returned by describe.
 */
package app.chart2

import app.graphics.Path2
import app.proto.ActionResult

data class Path1DPathEffect(
    val advance: Float,
    val path: Path2,
    val phase: Float,
    val style: UInt,
) : AbstractChartLayer() {
    val effectType = PathEffectType.Path1DPathEffect

    override fun describe(): Any {
        val _builder = ActionResult.newBuilder()
        _builder.setType(effectType.toProtobufType())
        _builder.setAdvance(advance)
        _builder.setPath(path.toProto())
        _builder.setPhase(phase)
        // UInt.toLong keeps style non-negative, so values above Int.MAX_VALUE stay positive
        // instead of wrapping.
        _builder.setStyle(style.toLong())
        return _builder.build()
    }
}
