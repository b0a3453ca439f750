/*
 * Reads and writes M3u8Response as a structure with one optional, nullable element named m3u8_url,
 * as laid out by the descriptor below. Decoding loops over element indices until the decoder
 * signals the end. Encoding leaves the field out when it is null, unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.flow11

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object M3u8ResponseSerializer: GeneratedSerializer<M3u8Response> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		serialName = "com.fennevia.common.video.network.M3u8Response",
		generatedSerializer = this,
		elementsCount = 1,
	).apply { 
		// Marking the key optional lets input leave it out, in which case deserialize keeps
		// m3u8Url at null.
		addElement(
			name = "m3u8_url",
			isOptional = true,
		)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer().nullable,
		)
	}

	override fun deserialize(decoder: Decoder): M3u8Response {
		var m3u8Url: String? = null
		val composite = decoder.beginStructure(descriptor)
		var continue_ = true
		while(continue_) {
			// Index 0 fills m3u8Url, -1 ends the loop, and any other index throws
			// UnknownFieldException.
			when(val index = composite.decodeElementIndex(descriptor = descriptor)) {
				0 -> m3u8Url = composite.decodeNullableSerializableElement(descriptor = descriptor, index = index, deserializer = String.serializer(), previousValue = m3u8Url)
				-1 -> continue_ = false
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor = descriptor)

		return M3u8Response(m3u8Url,)
	}

	override fun serialize(encoder: Encoder, value: M3u8Response) {
		val composite = encoder.beginStructure(descriptor = descriptor)
		// A null URL is written only when shouldEncodeElementDefault says so, so {"m3u8_url":null}
		// appears only under that setting.
		if (composite.shouldEncodeElementDefault(this.descriptor, 0) || value.m3u8Url != null) composite.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = String.serializer(), value = value.m3u8Url)
		composite.endStructure(descriptor = descriptor)

	}
}
