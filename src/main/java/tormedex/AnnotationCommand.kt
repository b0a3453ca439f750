/*
 * Turns an id and an annotation type code into one of three annotation entries for the item list:
 * 1 gives a content-start annotation, 2 a fill-view-commands annotation, and every other value a
 * content-end annotation. The init block fixes kind from the code once, and toProto branches on
 * the same code, so the chosen kind and the message type always match. Each branch wraps the id in
 * its own id message and tags the list entry with kind.
 */
package tormedex

import app.proto.IdMessage
import app.proto.IdMessage2
import app.proto.IdRef
import app.proto.ItemListBuilder
import util.StringUtils

class AnnotationCommand(
	id: Int,
	val annotationType: Int
) : FaqPujaPayload(id, true) {

	override val kind: LanvomexContent

	init {
		kind = when(annotationType) {
			1 -> LanvomexContent.DrawViewContentStartAnnotation
			2 -> LanvomexContent.FillViewCommandsAnnotation
			else -> LanvomexContent.DrawViewContentEndAnnotation
		}
	}

	override fun toProto(): Any {
		when(annotationType) {
			// Any code outside 1..2, for example 0 or 3, lands here, which matches the else branch
			// of the init block.
			!in 1..2 -> {
				val builder = IdMessage.newBuilder()
				builder.i()
				IdMessage.setId(builder.b as IdMessage, this.id)
				val setId = builder.g() as IdMessage
				val createItemListBuilder = ItemListBuilder.newBuilder()
				StringUtils.applyType(this.kind, createItemListBuilder)
				ItemListBuilder.setDrawViewContentEndAnnotation(createItemListBuilder.b as ItemListBuilder, setId)
				return createItemListBuilder.g() as ItemListBuilder
			}

			1 -> {
				val builder = IdMessage2.newBuilder()
				builder.i()
				IdMessage2.setId(builder.b as IdMessage2, this.id)
				val setId = builder.g() as IdMessage2
				val createItemListBuilder = ItemListBuilder.newBuilder()
				StringUtils.applyType(this.kind, createItemListBuilder)
				ItemListBuilder.setDrawViewContentStartAnnotation(createItemListBuilder.b as ItemListBuilder, setId)
				return createItemListBuilder.g() as ItemListBuilder
			}

			else -> {
				val builder = IdRef.newBuilder()
				builder.i()
				IdRef.setId(builder.b as IdRef, this.id)
				val idRef = builder.g() as IdRef
				val createItemListBuilder = ItemListBuilder.newBuilder()
				StringUtils.applyType(this.kind, createItemListBuilder)
				ItemListBuilder.setFillViewCommandsAnnotation(createItemListBuilder.b as ItemListBuilder, idRef)
				return createItemListBuilder.g() as ItemListBuilder
			}
		}
	}

}
