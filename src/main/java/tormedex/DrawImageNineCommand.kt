/*
 * Serializes a nine-patch image draw into a DrawImageNine entry of the item list. toProto writes
 * center and dst unconditionally and adds id, index and the inherited size and color only when
 * each is non-null. It then wraps the finished message in an item list tagged with kind.
 */
package tormedex

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.geometry.Rect
import paint.Color4f
import proto.DrawImageNineProto
import app.proto.ItemListBuilder
import util.StringUtils

/**
 * Nine-patch image draw command: [center] splits the image, [dst] is the destination rectangle.
 */
class DrawImageNineCommand(
	val center: IntRect,// center 表示用于分割的中心矩形，例如nine-patch。
	val dst: Rect,
	id: Int?, // 可选的命令ID
	index: Int?,
) : ClickCallback(id, index) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawImageNine

	override fun toProto(): Any {
		val builder = DrawImageNineProto.newBuilder()

		// Both rectangles are converted by their own toProto before being set: center as an
		// IntRect and dst as a float Rect.
		val build = center.toProto()
		builder.i()
		DrawImageNineProto.setCenter(builder.b as DrawImageNineProto, build)

		val build2 = dst.toProto()
		builder.i()
		DrawImageNineProto.setDst(builder.b as DrawImageNineProto, build2)

		if(id != null) {
			builder.i()
			DrawImageNineProto.setId(builder.b as DrawImageNineProto, id as Int)
		}

		if(index != null) {
			builder.i()
			DrawImageNineProto.setIndex(builder.b as DrawImageNineProto, index as Int)
		}

		if(size != null) {
			builder.i()
			DrawImageNineProto.setSize(builder.b as DrawImageNineProto, size as Int)
		}

		if(flag != null) {
			val strikethroughThickness = (size ?: 0) as Int
			builder.i()
			DrawImageNineProto.setFlag(builder.b as DrawImageNineProto, strikethroughThickness)
		}

		if(color != null) {
			val desiredColor = (color as Color4f).toProto()
			builder.i()
			DrawImageNineProto.setColor(builder.b as DrawImageNineProto, desiredColor)
		}

		// The payload is finished before the item list is created, and the list is tagged with
		// kind before the payload is set on it.
		val build4 = builder.g() as DrawImageNineProto
		val commandBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(kind, commandBuilder)
		ItemListBuilder.setDrawImageNine(commandBuilder.b as ItemListBuilder, build4)
		return commandBuilder.g() as ItemListBuilder
	}
}
