/*
 * Serializes a lattice image draw into a DrawImageLattice entry of the item list. toProto first
 * assembles a nested lattice message from the fields of lattice, then writes that message and the
 * always-present dst. It adds id, index, scale and the inherited size and color only when each is
 * non-null, and wraps the result in an item list tagged with kind.
 */
package tormedex

import androidx.lifecycle.j1_2
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.geometry.Rect
import paint.Color4f
import proto.BoxScopeImpl
import proto.DrawImageLatticeProto
import app.proto.ItemListBuilder
import util.StringUtils

/**
 * Draws an image divided by a lattice into the [dst] rectangle.
 * The lattice's bounds and division lists are written into a nested lattice message.
 */
class DrawImageLatticeCommand(
	val lattice: j1_2,
	val dst: Rect,
	id: Int?, // 可选的命令ID
	val scale: Long?,
	index: Int?,
) : ClickCallback(id, index) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawImageLattice

	override fun toProto(): Any {
		val builder = DrawImageLatticeProto.newBuilder()

		val creator = BoxScopeImpl.newBuilder()
		// The e field of lattice must hold an IntRect; it becomes the nested message's bounds.
		val build = (lattice.e as IntRect).toProto()
		creator.i()
		BoxScopeImpl.setBounds(creator.b as BoxScopeImpl, build)

		creator.i()
		// Each x division is truncated toward zero through Long before becoming a Double, so 3.9
		// is sent as 3.0 and -1.5 as -1.0; the order of the list is kept.
		BoxScopeImpl.addAllXDivs(creator.b as BoxScopeImpl, ((lattice.f as ArrayList<Number>).map {
			it.toLong().toDouble()
		}) as ArrayList<Double?>)

		creator.i()
		// Y divisions, rect types and colors are passed on as they are, with none of the
		// conversion applied to the x divisions.
		BoxScopeImpl.addAllYDivs(creator.b as BoxScopeImpl, ((lattice.d as ArrayList<Any>)) as ArrayList<Any?>)

		creator.i()
		BoxScopeImpl.addAllRectTypes(creator.b as BoxScopeImpl, ((lattice.c as ArrayList<Any>)) as ArrayList<Any?>)

		creator.i()
		BoxScopeImpl.addAllColors(creator.b as BoxScopeImpl, ((lattice.b as ArrayList<Any>)) as ArrayList<Any?>)

		val latticeInt = creator.g() as BoxScopeImpl

		builder.i()
		DrawImageLatticeProto.setLattice(builder.b as DrawImageLatticeProto, latticeInt)

		val center = (dst as Rect).toProto()
		builder.i()
		DrawImageLatticeProto.setDst(builder.b as DrawImageLatticeProto, center)

		if(id != null) {
			builder.i()
			DrawImageLatticeProto.setId(builder.b as DrawImageLatticeProto, id as Int)
		}

		if(index != null) {
			builder.i()
			DrawImageLatticeProto.setIndex(builder.b as DrawImageLatticeProto, index as Int)
		}

		// The Long scale is widened to Double, so 5 is written as 5.0.
		if(scale != null) {
			builder.i()
			DrawImageLatticeProto.setScale(builder.b as DrawImageLatticeProto, scale.toDouble())
		}

		if(size != null) {
			builder.i()
			DrawImageLatticeProto.setSize(builder.b as DrawImageLatticeProto, size as Int)
		}

		if(flag != null) {
			val strikethroughThickness = (size ?: 0) as Int
			builder.i()
			DrawImageLatticeProto.setFlag(builder.b as DrawImageLatticeProto, strikethroughThickness)
		}

		if(color != null) {
			val desiredColor = (color as Color4f).toProto()
			builder.i()
			DrawImageLatticeProto.setColor(builder.b as DrawImageLatticeProto, desiredColor)
		}

		val build2 = builder.g() as DrawImageLatticeProto
		val commandBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(kind, commandBuilder)
		ItemListBuilder.setDrawImageLattice(commandBuilder.b as ItemListBuilder, build2)
		return commandBuilder.g() as ItemListBuilder
	}
}
