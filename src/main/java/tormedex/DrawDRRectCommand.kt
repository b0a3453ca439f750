/*
 * Serializes a draw of the area between two rounded rectangles. Outer and inner are each converted
 * by toProto into a DrawDRRectOp, and the color is added only when non-null before the op is
 * wrapped under the DrawDRRect tag.
 */
package tormedex

import androidx.compose.ui.geometry.RoundRect
import proto.DrawDRRectOp
import app.proto.ItemListBuilder

class DrawDRRectCommand(
    private val outer: RoundRect,
    private val inner: RoundRect,
    color: Int?
) : ControlLambda(color) {
    override val type = LanvomexContent.DrawDRRect

    override fun toProto(): ItemListBuilder {
        val drawDRRect = DrawDRRectOp.newBuilder()
            .setOuter(outer.toProto())
            .setInner(inner.toProto())
        color?.let { drawDRRect.setColor(it) }

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setDrawDRRect(drawDRRect.build())
            .build()
    }
}
