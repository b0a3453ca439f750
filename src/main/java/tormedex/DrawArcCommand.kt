/*
 * Serializes an arc draw into an ItemListBuilder message. The bounding rect, start and sweep
 * angles and the useCenter flag go into a DrawArcOp, which is wrapped under the DrawArc type tag.
 */
package tormedex

import androidx.compose.ui.geometry.Rect
import proto.DrawArcOp
import app.proto.ItemListBuilder

class DrawArcCommand(
    private val rect: Rect,
    private val startAngle: Float,
    private val sweepAngle: Float,
    private val useCenter: Boolean,
    color: Int?
) : ControlLambda(color) {
    override val type = LanvomexContent.DrawArc

    override fun toProto(): ItemListBuilder {
        val drawArc = DrawArcOp.newBuilder()
        drawArc.setRect(rect.toProto())
        drawArc.setStartAngle(startAngle)
        drawArc.setSweepAngle(sweepAngle)
        drawArc.setUseCenter(useCenter)
        // The color is optional: when it is null, setColor is skipped and the arc message leaves
        // its color field unset.
        color?.let {
            drawArc.setColor(it)
        }
        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setDrawArc(drawArc.build())
            .build()
    }
}
