/*
 * Serializes a text-blob draw into a DrawTextBlob entry of the item list: blobId, x and y are
 * always written, and the id only when it is non-null.
 */
package tormedex

import proto.DrawTextBlobProto
import app.proto.ItemListBuilder

/**
 * Draws the text blob with id [blobId] at the coordinates ([x], [y]).
 */
class DrawTextBlobCommand(
	id: Int?,// 可选的命令ID
	val blobId: Int,
	val x: Float,
	val y: Float
) : SimpleDrawCommand(id) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawTextBlob

	override fun toProto(): Any {
		val builder = DrawTextBlobProto.newBuilder()

		builder.i()
		DrawTextBlobProto.setBlobId(builder.b as DrawTextBlobProto, blobId)
		builder.i()
		DrawTextBlobProto.setX(builder.b as DrawTextBlobProto, x)
		builder.i()
		DrawTextBlobProto.setY(builder.b as DrawTextBlobProto, y)
		if(id != null) {
			builder.i()
			DrawTextBlobProto.setId(builder.b as DrawTextBlobProto, (id!!))
		}

		val createItemListBuilder = ItemListBuilder.newBuilder()
		// The entry is tagged with kind's protobuf type before the payload message is built, and
		// then the payload is set on the same list.
		createItemListBuilder.addItem(this.kind.toProtobufType())
		val build5 = builder.g() as DrawTextBlobProto
		createItemListBuilder.i()
		ItemListBuilder.setDrawTextBlob(createItemListBuilder.b as ItemListBuilder, build5)
		return createItemListBuilder.g() as ItemListBuilder
	}
}
