/*
 * Packs the dash effect's type, phase and intervals into an ActionResult message; toString prints
 * the class name as DashPathEffect, without the 2.
 */
package app.chart2

import app.proto.ActionResult

data class DashPathEffect2(
    val phase: Float,
    val intervals: ArrayList<Float>,
) : AbstractChartLayer() {
    val effectType = PathEffectType.DashPathEffect

    override fun describe(): Any {
        val _builder = ActionResult.newBuilder()
        _builder.setType(effectType.toProtobufType())
        _builder.setPhase(phase)
        // Intervals are added in list order, and an empty list adds none.
        _builder.addAllIntervals(intervals)
        return _builder.build()
    }

    override fun toString(): String {
        return "DashPathEffect(phase=" + phase + ", intervals=" + intervals + ")"
    }
}
