@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PopularBadgeSerializer : GeneratedSerializer<PopularBadge> {
	/**
	 * Both elements are optional, so an empty object decodes with seen = 0.
	 */
	override val descriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.PopularBadge", this, 2).apply {
			addElement("icon_url", isOptional = true)
			addElement("text", isOptional = true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer().nullable,
			String.serializer()
		)
	}

	override fun deserialize(decoder: Decoder): PopularBadge {
		val composite = decoder.beginStructure(descriptor)

		// Bit mask of the elements present in the input
		var seen = 0
		var iconUrl: String? = null
		// The empty start value is a placeholder. Bit 0x2 in seen shows whether text was read.
		var text = ""
		var shouldContinue = true
		while (shouldContinue) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				-1 -> shouldContinue = false
				0 -> {
					iconUrl = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconUrl)
					seen = seen or 1
				}
				1 -> {
					text = composite.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// seen is passed first, ahead of the decoded values.
		return PopularBadge(seen, iconUrl, text)
	}

	override fun serialize(encoder: Encoder, value: PopularBadge) {
		val composite = encoder.beginStructure(descriptor)
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
		}
		// The default text is "Popular", so only a different text is written unless defaults are
		// encoded.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.text != "Popular") {
			composite.encodeStringElement(descriptor, 1, value.text)
		}
		composite.endStructure(descriptor)
	}
}
