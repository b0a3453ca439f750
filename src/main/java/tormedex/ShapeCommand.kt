package tormedex

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.boundingRect
import proto.DrawOvalProto
import proto.DrawRRectProto
import proto.DrawRectProto
import app.proto.ItemListBuilder

class ShapeCommand : SimpleDrawCommand {
	override val kind: LanvomexContent
	val rect: Rect
	val shape: Int
	private var roundRect: RoundRect? = null

	/**
	 * Draws [rect] as a rectangle when [shape] is 1, otherwise as an oval.
	 */
	constructor(rect: Rect, id: Int?, shape: Int) : super(id) {
		this.shape = shape
		this.rect = rect
		when (shape) {
			1 -> {
				this.kind = LanvomexContent.DrawRect
			}

			else -> {
				this.kind = LanvomexContent.DrawOval
			}
		}
	}

	/**
	 * Draws the specified round rect.
	 *
	 * @param rrect The round-rect to draw
	 */
	constructor(rrect: RoundRect, id: Int?) : super(id) {
		// shape 2 sends toProto to its else branch, which draws roundRect.
		shape = 2
		rect = rrect.boundingRect
		roundRect = rrect
		this.kind = LanvomexContent.DrawRRect
	}

	/**
	 * The branch follows shape, not kind: 0 is an oval, 1 a rect, anything else a round rect. The
	 * rect constructor given a shape other than 0 or 1 therefore reaches that branch with no round rect.
	 */
	override fun toProto(): Any {
		when (shape) {
			0 -> {
				val builder = DrawOvalProto.newBuilder()

				val build = rect.toProto()
				builder.i()
				DrawOvalProto.setRect(builder.b as DrawOvalProto, build)

				if(id != null) {
					builder.i()
					DrawOvalProto.setId(builder.b as DrawOvalProto, (id!!))
				}

				val createItemListBuilder = ItemListBuilder.newBuilder()
				// Unlike the drawImage commands, the kind is added with addItem rather than
				// StringUtils.applyType.
				createItemListBuilder.addItem(this.kind.toProtobufType())
				val build5 = builder.g() as DrawOvalProto
				createItemListBuilder.i()
				ItemListBuilder.setDrawOval(createItemListBuilder.b as ItemListBuilder, build5)
				return createItemListBuilder.g() as ItemListBuilder
			}

			1 -> {
				val builder = DrawRectProto.newBuilder()

				val build = rect.toProto()
				builder.i()
				DrawRectProto.setRect(builder.b as DrawRectProto, build)

				if(id != null) {
					builder.i()
					DrawRectProto.setId(builder.b as DrawRectProto, (id!!))
				}

				val createItemListBuilder = ItemListBuilder.newBuilder()
				createItemListBuilder.addItem(this.kind.toProtobufType())
				val build5 = builder.g() as DrawRectProto
				createItemListBuilder.i()
				ItemListBuilder.setDrawRect(createItemListBuilder.b as ItemListBuilder, build5)
				return createItemListBuilder.g() as ItemListBuilder
			}

			else -> {
				val builder = DrawRRectProto.newBuilder()

				val build = roundRect!!.toProto()
				builder.i()
				DrawRRectProto.setRect(builder.b as DrawRRectProto, build)

				if(id != null) {
					builder.i()
					DrawRRectProto.setId(builder.b as DrawRRectProto, (id!!))
				}

				val createItemListBuilder = ItemListBuilder.newBuilder()
				createItemListBuilder.addItem(this.kind.toProtobufType())
				val build5 = builder.g() as DrawRRectProto
				createItemListBuilder.i()
				ItemListBuilder.setDrawRRect(createItemListBuilder.b as ItemListBuilder, build5)
				return createItemListBuilder.g() as ItemListBuilder
			}
		}
	}
}
