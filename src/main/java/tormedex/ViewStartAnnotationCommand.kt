/*
 * Serializes a view-start annotation by putting the id into a LayerIdMessage and setting it as the
 * DrawViewStartAnnotation entry of an item list tagged with kind.
 */
package tormedex

import app.proto.ItemListBuilder
import app.proto.LayerIdMessage
import util.StringUtils

/**
 * enabled is passed straight to FaqPujaPayload; this class does not read it.
 */
class ViewStartAnnotationCommand(
	id: Int, enabled: Boolean
) : FaqPujaPayload(id, enabled) {

	override val kind: LanvomexContent
		get() = LanvomexContent.DrawViewStartAnnotation

	override fun toProto(): Any {
		val builder = LayerIdMessage.newBuilder()
		builder.i()
		LayerIdMessage.setId(builder.b as LayerIdMessage, this.id)
		val setId = builder.g() as LayerIdMessage
		val createItemListBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(this.kind, createItemListBuilder)
		ItemListBuilder.setDrawViewStartAnnotation(createItemListBuilder.b as ItemListBuilder, setId)
		return createItemListBuilder.g() as ItemListBuilder
	}

}
