/*
 * Converts ZodiacPromotionItem to and from three optional string elements: media_type, media_url
 * and deeplink. Decoding keeps each string that appears and substitutes "image" for a missing
 * media_type and an empty string for the other two. Encoding leaves out any value equal to that
 * same fallback unless the format encodes defaults. Omitted keys therefore round-trip to the same
 * values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ZodiacPromotionItemSerializer : GeneratedSerializer<ZodiacPromotionItem> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.ZodiacPromotionItem", this, 3).apply { addElement("media_type", true)
		addElement("media_url", true)
		addElement("deeplink", true) }

	override fun childSerializers(): Array<KSerializer<*>> {
		// Order matches the descriptor; all three are non-nullable String serializers, read with
		// decodeStringElement below.
		return arrayOf(String.serializer(), String.serializer(), String.serializer())
	}

	override fun deserialize(decoder: Decoder): ZodiacPromotionItem {
		// Bit n is set once element n has been read
		var seen = 0
		val desc = descriptor
		val composite = decoder.beginStructure(desc)
		var deeplink: String? = null
		var mediaUrl: String? = null
		var mediaType: String? = null
		var continueDecode = true
		while (continueDecode) {
			// -1 ends the loop, and any index above 2 throws UnknownFieldException.
			when (val index = composite.decodeElementIndex(desc)) {
				-1 -> continueDecode = false
				0 ->
				{
					mediaType = composite.decodeStringElement(desc, 0)
					seen = seen or 1
				}
				1  ->
				{
					mediaUrl = composite.decodeStringElement(desc, 1)
					seen = seen or 2
				}
				2  ->
				{
					// A repeated key overwrites the earlier string, so the last one read is kept.
					deeplink = composite.decodeStringElement(desc, 2)
					seen = seen or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		// Absent strings stay null here and are replaced with the class defaults so non-null
		// fields are never given null.
		return ZodiacPromotionItem(mediaType ?: "image", mediaUrl ?: "", deeplink ?: "")
	}

	override fun serialize(encoder: Encoder, value: ZodiacPromotionItem) {
		val desc = descriptor
		val composite = encoder.beginStructure(desc)
		// Example: the item ("image", "u", "") writes only media_url when defaults are off, and
		// decoding that output fills media_type back with "image" and deeplink with an empty
		// string.
		if (composite.shouldEncodeElementDefault(desc, 0) || value.mediaType != "image") {
			composite.encodeStringElement(desc, 0, value.mediaType)
		}
		if (composite.shouldEncodeElementDefault(desc, 1) || value.mediaUrl != "") {
			composite.encodeStringElement(desc, 1, value.mediaUrl)
		}
		if (composite.shouldEncodeElementDefault(desc, 2) || value.deeplink != "") {
			composite.encodeStringElement(desc, 2, value.deeplink)
		}
		composite.endStructure(desc)
	}
}
