/*
 * Serializes either a DrawPaint or a DrawBehindPaint command, picked by kind; both payloads hold
 * nothing but an optional color, wrapped in an ItemListBuilder with the matching type tag.
 */
package tormedex

import proto.DrawBehindPaintOp
import proto.DrawPaintOp
import app.proto.ItemListBuilder

/**
 * Handles DrawPaint and DrawBehind commands which are similar in structure
 */
class DrawPaintCommand(
    private val kind: Int,
    color: Int?
) : ControlLambda(color) {
    /**
     * The tag is fixed at construction: kind 1 gives DrawPaint and kind 0 gives DrawBehindPaint,
     * the same pairing the branches of toProto use.
     */
    override val type = if (kind == 1) LanvomexContent.DrawPaint else LanvomexContent.DrawBehindPaint
    
    override fun toProto(): ItemListBuilder {
        // For example, kind 0 builds a DrawBehindPaintOp and sets it as drawBehindPaint, while
        // kind 1 builds a DrawPaintOp and sets it as drawPaint. In either branch a null color
        // leaves the color field unset.
        return when (kind) {
            0 -> { // DrawBehind
                val drawBehind = DrawBehindPaintOp.newBuilder()
                color?.let { drawBehind.setColor(it) }
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setDrawBehindPaint(drawBehind.build())
                    .build()
            }
            else -> { // DrawPaint (kind == 1)
                val drawPaint = DrawPaintOp.newBuilder()
                color?.let { drawPaint.setColor(it) }
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setDrawPaint(drawPaint.build())
                    .build()
            }
        }
    }
}
