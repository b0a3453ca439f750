/*
 * Serializes an image draw at a fixed position into a DrawImage entry of the item list. toProto
 * always writes left and top. It adds the id, the image, the index and the inherited size and
 * color only when each is non-null, then wraps the finished message in an item list tagged with
 * kind.
 */
package tormedex

import media.AppContextUtils
import paint.Color4f
import proto.DrawImageProto
import proto.ImageProto
import app.proto.ItemListBuilder
import util.StringUtils

/**
 * Draws an image with its top-left corner at (left, top).
 */
class DrawImageCommand(
    val left: Float,
    val top: Float,
    id: Int?, // 可选的命令ID
    val image: AppContextUtils?,// 要绘制的图像源，可为空
    index: Int?,
) : ClickCallback(id, index) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawImage

	override fun toProto(): Any {
		val builder = DrawImageProto.newBuilder()
		builder.i()
		DrawImageProto.setLeft(builder.b as DrawImageProto, left)
		builder.i()
		DrawImageProto.setTop(builder.b as DrawImageProto, top)

		if(id != null) {
			builder.i()
			DrawImageProto.setId(builder.b as DrawImageProto, id as Int)
		}

		// A null image leaves the image field unset; otherwise the image's own toProto result must
		// be an ImageProto, or the cast throws.
		if(image != null) {
			val describe = image.toProto() as ImageProto
			builder.i()
			DrawImageProto.setImage(builder.b as DrawImageProto, describe)
		}

		if(index != null) {
			builder.i()
			DrawImageProto.setIndex(builder.b as DrawImageProto, index as Int)
		}

		if(size != null) {
			builder.i()
			DrawImageProto.setSize(builder.b as DrawImageProto, size as Int)
		}

		if(flag != null) {
			val strikethroughThickness = (size ?: 0) as Int
			builder.i()
			DrawImageProto.setFlag(builder.b as DrawImageProto, strikethroughThickness)
		}

		// Only a Color4f color can be written; any other type fails the cast.
		if(color != null) {
			val desiredColor = (color as Color4f).toProto()
			builder.i()
			DrawImageProto.setColor(builder.b as DrawImageProto, desiredColor)
		}

		val build = builder.g() as DrawImageProto
		val commandBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(kind, commandBuilder)
		ItemListBuilder.setDrawImage(commandBuilder.b as ItemListBuilder, build)
		return commandBuilder.g() as ItemListBuilder
	}
}
