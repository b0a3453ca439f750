/*
 * Converts RalmetoDataWrapper to and from a structure with a single optional, nullable page
 * element handled by RalmetoRawPageSerializer. Decoding loops until the format reports the end,
 * then builds the wrapper from whatever page was read. Encoding writes page only when it is
 * non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RalmetoDataWrapperSerializer : GeneratedSerializer<RalmetoDataWrapper> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.RalmetoDataWrapper", this, 1).apply { addElement("page", true) }

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(RalmetoRawPageSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): RalmetoDataWrapper {
		// Set to 1 once the page element has been read
		var seen = 0
		val desc = descriptor
		val composite = decoder.beginStructure(desc)
		var page: RalmetoRawPage? = null
		var continueDecode = true
		while (continueDecode) {
			when (val index = composite.decodeElementIndex(desc)) {
				-1 -> continueDecode = false
				// Index 0 is the only element; -1 ends the loop and any other index throws
				// UnknownFieldException.
				0  ->
				{
					// A repeated page key is decoded again, with the earlier page passed in as the
					// old value.
					page = composite.decodeNullableSerializableElement(desc, 0, RalmetoRawPageSerializer, page)
					seen = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		// seen 0 means the page key was absent, and page is then still null.
		return RalmetoDataWrapper(page)
	}

	override fun serialize(encoder: Encoder, value: RalmetoDataWrapper) {
		val desc = descriptor
		val composite = encoder.beginStructure(desc)
		// A null page is omitted unless the format encodes defaults, and it decodes back to null
		// because the key is optional.
		if (composite.shouldEncodeElementDefault(desc, 0) || value.page != null) {
			composite.encodeNullableSerializableElement(desc, 0, RalmetoRawPageSerializer, value.page)
		}
		composite.endStructure(desc)
	}
}
