/*
 * Serializes a rectangle clip into an ItemListBuilder message. The Rect is converted by its
 * toProto extension and, with the inherited clip op and anti-alias flag, fills a ClipRectOp, which
 * is carried under the ClipRect type tag.
 */
package tormedex

import androidx.compose.ui.geometry.Rect
import proto.ClipRectOp
import app.proto.ItemListBuilder

class ClipRectCommand(
    private val rect: Rect,
    op: Int,
    antiAlias: Boolean
) : LambdaFactoryG(op, antiAlias) {
    override val type = LanvomexContent.ClipRect
    override fun toProto(): ItemListBuilder {
        val clipRect = ClipRectOp.newBuilder()
            .setRect(rect.toProto())
            .setClipOp(op)
            .setAntiAlias(antiAlias)
            .build()

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setClipRect(clipRect)
            .build()
    }
}
