/*
 * Serializes a clip-to-path command into an ItemListBuilder message. The fill type and the
 * inherited clip op and anti-alias flag fill a ClipPathOp, which is then wrapped under the
 * command's ClipPath type tag.
 */
package tormedex

import proto.ClipPathOp
import app.proto.ItemListBuilder

class ClipPathCommand(
    private val fillType: Int,
    op: Int,
    antiAlias: Boolean
) : LambdaFactoryG(op, antiAlias) {
    override val type = LanvomexContent.ClipPath
    override fun toProto(): ItemListBuilder {
        val clipPath = ClipPathOp.newBuilder()
            .setFillType(fillType)
            .setClipOp(op)
            .setAntiAlias(antiAlias)
            .build()

        return ItemListBuilder.newBuilder()
            .setType(type.toProtobufType())
            .setClipPath(clipPath)
            .build()
    }
}
