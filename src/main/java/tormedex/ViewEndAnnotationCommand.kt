/*
 * Serializes a view-end annotation by putting the id into a FilterId message and setting it as the
 * DrawViewEndAnnotation entry of an item list tagged with kind.
 */
package tormedex

import app.proto.FilterId
import app.proto.ItemListBuilder
import util.StringUtils

/**
 * The boolean is handed unchanged to FaqPujaPayload.
 */
class ViewEndAnnotationCommand(id: Int, boolean: Boolean) : FaqPujaPayload(id, boolean) {

	override val kind = LanvomexContent.DrawViewEndAnnotation
	override fun toProto(): Any {
		val builder = FilterId.newBuilder()
		builder.i()
		FilterId.setId(builder.b as FilterId, this.id)
		val setId = builder.g() as FilterId
		val createItemListBuilder = ItemListBuilder.newBuilder()
		StringUtils.applyType(this.kind, createItemListBuilder)
		ItemListBuilder.setDrawViewEndAnnotation(createItemListBuilder.b as ItemListBuilder, setId)
		return createItemListBuilder.g() as ItemListBuilder
	}
}
