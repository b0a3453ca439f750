/*
 * Converts LanvomexImportantPayload to and from a structure of four optional elements: a title, a
 * button, and start_time and end_time as nullable Longs. Decoding collects whichever keys appear
 * and marks each one in seen. It then builds the payload through its seen constructor. Encoding
 * leaves out null fields unless the format encodes defaults. The button element goes through
 * LanvomexImportantButtonSerializer, so the nested object is built by that serializer's own rules.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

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

/**
 * Element indices 0 to 3 map to bits 1, 2, 4 and 8 of seen handed to the LanvomexImportantPayload
 * constructor.
 */
@OptIn(InternalSerializationApi::class)
object LanvomexImportantPayloadSerializer : GeneratedSerializer<LanvomexImportantPayload> {
	/**
	 * The wire names start_time and end_time differ from the properties startTime and endTime; all
	 * four are optional, so any subset of keys decodes.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LanvomexImportantPayload", this, 4).apply { addElement("title", true)
		addElement("button", true)
		addElement("start_time", true)
		addElement("end_time", true) }

	override fun childSerializers(): Array<KSerializer<*>> {
		// Order matches the descriptor: title, button, then the two Long times.
		return arrayOf(LanvomexImportantTitleSerializer.nullable, LanvomexImportantButtonSerializer.nullable, Long.serializer().nullable, Long.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): LanvomexImportantPayload {
		// Bit n is set once element n has been read
		var seen = 0
		val desc = descriptor
		val composite = decoder.beginStructure(desc)
		var endTime: Long? = null
		var startTime: Long? = null
		var button: LanvomexImportantButton? = null
		var title: LanvomexImportantTitle? = null
		var continueDecode = true
		while (continueDecode) {
			// -1 ends the loop; any index above 3 throws UnknownFieldException.
			when (val index = composite.decodeElementIndex(desc)) {
				-1 -> continueDecode = false
				0 ->
				{
					title = composite.decodeNullableSerializableElement(desc, 0, LanvomexImportantTitleSerializer, title)
					seen = seen or 1
				}
				1  ->
				{
					button = composite.decodeNullableSerializableElement(desc, 1, LanvomexImportantButtonSerializer, button)
					seen = seen or 2
				}
				2  ->
				{
					// Times go through decodeNullableSerializableElement, so an explicit null and
					// a missing key both leave startTime null, but only the explicit null sets the
					// 4 bit in seen.
					startTime = composite.decodeNullableSerializableElement(desc, 2, Long.serializer(), startTime)
					seen = seen or 4
				}
				3  ->
				{
					endTime = composite.decodeNullableSerializableElement(desc, 3, Long.serializer(), endTime)
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		// For example, input with only button and end_time gives seen = 2 or 8 = 10.
		return LanvomexImportantPayload(seen, title, button, startTime, endTime)
	}

	override fun serialize(encoder: Encoder, value: LanvomexImportantPayload) {
		val desc = descriptor
		val composite = encoder.beginStructure(desc)
		if (composite.shouldEncodeElementDefault(desc, 0) || value.title != null) {
			composite.encodeNullableSerializableElement(desc, 0, LanvomexImportantTitleSerializer, value.title)
		}
		if (composite.shouldEncodeElementDefault(desc, 1) || value.button != null) {
			composite.encodeNullableSerializableElement(desc, 1, LanvomexImportantButtonSerializer, value.button)
		}
		if (composite.shouldEncodeElementDefault(desc, 2) || value.startTime != null) {
			composite.encodeNullableSerializableElement(desc, 2, Long.serializer(), value.startTime)
		}
		if (composite.shouldEncodeElementDefault(desc, 3) || value.endTime != null) {
			composite.encodeNullableSerializableElement(desc, 3, Long.serializer(), value.endTime)
		}
		composite.endStructure(desc)
	}
}
