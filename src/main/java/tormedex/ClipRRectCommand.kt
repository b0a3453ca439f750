/*
 * Serializes a rounded-rectangle clip into an ItemListBuilder message. The RoundRect, converted by
 * its toProto extension, joins the inherited clip op and anti-alias flag in an RRectOp, which is
 * wrapped under the ClipRRect type tag.
 */
package tormedex

import androidx.compose.ui.geometry.RoundRect
import app.proto.ItemListBuilder
import app.proto.RRectOp

class ClipRRectCommand(
    private val rrect: RoundRect,
    op: Int,
    antiAlias: Boolean
) : LambdaFactoryG(op, antiAlias) {
    override val type = LanvomexContent.ClipRRect
    override fun toProto(): ItemListBuilder {
        val clipRRect = RRectOp.newBuilder()
            .setRrect(rrect.toProto())
            .setClipOp(op)
            .setAntiAlias(antiAlias)
            .build()

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setClipRRect(clipRRect)
            .build()
    }
}
