/*
 * Serializes a draw of part of an image into a DrawImageRect entry of the item list. toProto
 * always writes dst and filterMode, and adds src, id, index, image and the inherited size and
 * color only when each is non-null. It then wraps the finished message in an item list tagged with
 * kind.
 */
package tormedex

import androidx.compose.ui.geometry.Rect
import media.AppContextUtils
import paint.Color4f
import proto.DrawImageRectProto
import proto.ImageProto
import app.proto.ItemListBuilder
import util.StringUtils

/**
 * Draws the part of the image inside [src] into the destination rectangle [dst].
 */
class DrawImageRectCommand(
	val src: Rect?,
	val dst: Rect,
	id: Int?, // 可选的命令ID
	val filterMode: Int,
	val image: AppContextUtils?,   // 要绘制的图像源，可为空
	index: Int?,
) : ClickCallback(id, index) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawImageRect

	override fun toProto(): Any {
		val builder = DrawImageRectProto.newBuilder()

		val build = dst.toProto()
		builder.i()
		DrawImageRectProto.setDst(builder.b as DrawImageRectProto, build)

		builder.i()
		// filterMode is written as given, with no check of its range.
		DrawImageRectProto.setFilterMode(builder.b as DrawImageRectProto, filterMode)

		if(id != null) {
			builder.i()
			DrawImageRectProto.setId(builder.b as DrawImageRectProto, id as Int)
		}

		// With a null src the message carries no source rectangle at all, and only dst is set.
		if(src != null) {
			val build2 = (src as Rect).toProto()
			builder.i()
			DrawImageRectProto.setSrc(builder.b as DrawImageRectProto, build2)
		}

		if(index != null) {
			builder.i()
			DrawImageRectProto.setIndex(builder.b as DrawImageRectProto, index as Int)
		}

		// The image's toProto result must be an ImageProto, or the cast throws.
		if(image != null) {
			val describe = image.toProto() as ImageProto
			builder.i()
			DrawImageRectProto.setImage(builder.b as DrawImageRectProto, describe)
		}

		if(size != null) {
			builder.i()
			DrawImageRectProto.setSize(builder.b as DrawImageRectProto, (size as Int))
		}

		if(flag != null) {
			val strikethroughThickness = (size ?: 0) as Int
			builder.i()
			DrawImageRectProto.setFlag(builder.b as DrawImageRectProto, strikethroughThickness)
		}

		// A color that is not a Color4f fails the cast.
		if(color != null) {
			val desiredColor = (color as Color4f).toProto()
			builder.i()
			DrawImageRectProto.setColor(builder.b as DrawImageRectProto, desiredColor)
		}

		val build5 = builder.g() as DrawImageRectProto
		val commandBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(kind, commandBuilder)
		ItemListBuilder.setDrawImageRect(commandBuilder.b as ItemListBuilder, build5)
		return commandBuilder.g() as ItemListBuilder
	}
}
