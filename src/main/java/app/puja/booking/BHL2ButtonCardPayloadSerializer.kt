/*
 * Reads and writes a BHL2ButtonCardPayload as a structure of three optional elements: button,
 * bg_color and inset. The descriptor gives each key its index, and childSerializers gives the
 * serializer for each index in the same order. Deserialize and serialize dispatch on those same
 * indices. Each element goes through its own nullable component serializer, so nulls pass through
 * with no special handling.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BHL2ButtonCardPayloadSerializer : GeneratedSerializer<BHL2ButtonCardPayload> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2ButtonCardPayload", this, 3).apply {
		addElement("button", true)
		// The serial key is bg_color while the constructor parameter is bgColor; only this string
		// decides what the input must contain.
		addElement("bg_color", true)
		addElement("inset", true)
		
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(ButtonCardPayloadSerializer.nullable, ColorComponentSerializer.nullable, InsetsComponentSerializer.nullable)
	}
	
	override fun deserialize(decoder: Decoder): BHL2ButtonCardPayload {
		val structure = decoder.beginStructure(descriptor)
		var button: ButtonCardPayload? = null
		var bgColor: ColorComponent? = null
		var inset: Inset? = null
		
		loop@while (true) {
			// decodeElementIndex returns the index of the next key in the order the input holds
			// them, or DECODE_DONE once the structure ends; any other index raises
			// UnknownFieldException.
			when (val idx = structure.decodeElementIndex(descriptor)) {
				0 -> button = structure.decodeNullableSerializableElement(descriptor, idx, ButtonCardPayloadSerializer, button)
				1 -> bgColor = structure.decodeNullableSerializableElement(descriptor, idx, ColorComponentSerializer, bgColor)
				2 -> inset = structure.decodeNullableSerializableElement(descriptor, idx, InsetsComponentSerializer, inset)
				
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(idx)
			}
		}
		
		// endStructure closes the structure opened above and must come after the loop; leaving it
		// out leaves the decoder still inside the object.
		structure.endStructure(descriptor)
		
		return BHL2ButtonCardPayload(button = button, bgColor = bgColor, inset = inset)
	}
	
	override fun serialize(encoder: Encoder, value: BHL2ButtonCardPayload) {
		val structure = encoder.beginStructure(descriptor)
		
		if (structure.shouldEncodeElementDefault(descriptor, 0) || value.button != null) {
			structure.encodeNullableSerializableElement(descriptor, 0, ButtonCardPayloadSerializer, value.button)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
			structure.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
			structure.encodeNullableSerializableElement(descriptor, 2, InsetsComponentSerializer, value.inset)
		}
		
		
		structure.endStructure(descriptor)
	}
}
