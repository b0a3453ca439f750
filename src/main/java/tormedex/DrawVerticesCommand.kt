/*
 * Serializes a vertices draw into a DrawVertices entry of the item list, writing mode, blend and
 * the optional id before any color value messages.
 */
package tormedex

import proto.DrawVerticesProto
import app.proto.ItemListBuilder
import app.proto.ValueMessage
import util.StringUtils

/**
 * 顶点绘制命令；[colors] 中的每个列表各写入一条值消息。
 */
class DrawVerticesCommand(
	val mode: Int,
	val blend: Long,
	id: Int?,
	val colors: ArrayList<*>?,
) : SimpleDrawCommand(id) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawVertices

	override fun toProto(): Any {
		val builder = DrawVerticesProto.newBuilder()

		builder.i()
		DrawVerticesProto.setMode(builder.b as DrawVerticesProto, mode)

		builder.i()
		// The Long blend is sent as a Double, so 3 becomes 3.0.
		DrawVerticesProto.setBlend(builder.b as DrawVerticesProto, blend.toDouble())

		if(id != null) {
			builder.i()
			DrawVerticesProto.setId(builder.b as DrawVerticesProto, (id!!))
		}

		// A null colors list adds nothing. Every element must be Iterable, or the cast throws a
		// ClassCastException.
		colors?.forEach {
			val b = ValueMessage.newBuilder()
			b.addAllValues(it as Iterable<Any>)
			val values = b.g() as ValueMessage
			builder.i()
			DrawVerticesProto.addColors(builder.b as DrawVerticesProto, values)
		}

		val payload = builder.g() as DrawVerticesProto
		val b = ItemListBuilder.newBuilder()
		StringUtils.applyType(this.kind, b)
		ItemListBuilder.setDrawVertices(b.b as ItemListBuilder, payload)
		return b.g() as ItemListBuilder
	}
}
