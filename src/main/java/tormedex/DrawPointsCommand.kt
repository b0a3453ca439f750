/*
 * Serializes a batch of points, with a mode and an optional id, into a DrawPoints entry of the
 * item list.
 */
package tormedex

import geometry.Point
import proto.DrawPointsProto
import app.proto.ItemListBuilder
import kotlin.collections.CollectionsKt

/**
 * 批量绘制点
 */
class DrawPointsCommand(
	val mode: Int,
	val points: ArrayList<Point>,
	id: Int?    // 可选的命令 ID
) : SimpleDrawCommand(id) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawPoints

	override fun toProto(): Any {
		val builder = DrawPointsProto.newBuilder()
		builder.i()
		DrawPointsProto.setMode(builder.b as DrawPointsProto, mode)

		// Each Point is converted by its own toProto in list order. An empty list adds no points,
		// but mode is still written.
		val map = points.map {
			it.toProto()
		}
		val cs = CollectionsKt.B0(map)
		builder.i()
		DrawPointsProto.addAllPoints(builder.b as DrawPointsProto, cs)

		if(id != null) {
			builder.i()
			DrawPointsProto.setId(builder.b as DrawPointsProto, (id!!))
		}

		val b = ItemListBuilder.newBuilder()
		b.addItem(this.kind.toProtobufType())
		val payload = builder.g() as DrawPointsProto
		b.i()
		ItemListBuilder.setDrawPoints(b.b as ItemListBuilder, payload)
		return b.g() as ItemListBuilder
	}
}
