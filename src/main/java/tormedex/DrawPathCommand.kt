/*
 * Serializes a path draw, holding only the fill type and an optional id, into a DrawPath entry of
 * the item list.
 */
package tormedex

import proto.DrawPathProto
import app.proto.ItemListBuilder

/**
 * 路径绘制命令，携带路径的填充类型。
 */
class DrawPathCommand(
	val fillType: Int,
	id: Int?, // 可选的命令ID
) : SimpleDrawCommand(id) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawPath

	override fun toProto(): Any {
		val builder = DrawPathProto.newBuilder()
		builder.i()
		DrawPathProto.setFillType(builder.b as DrawPathProto, fillType)

		if(id != null) {
			builder.i()
			DrawPathProto.setId(builder.b as DrawPathProto, (id!!))
		}

		val b = ItemListBuilder.newBuilder()
		// Kind's protobuf type is added as an item before the payload is built and set.
		b.addItem(this.kind.toProtobufType())
		val payload = builder.g() as DrawPathProto
		b.i()
		ItemListBuilder.setDrawPath(b.b as ItemListBuilder, payload)
		return b.g() as ItemListBuilder
	}
}
