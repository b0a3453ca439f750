/*
 * Maps a BHL2StillHaveQuestionsPayload to and from a seven-element structure, one element per
 * constructor field. The descriptor numbers the keys 0 to 6 as inset, bg_color, title, subtitle,
 * image, cta, border, and childSerializers, the decode loop and the encode checks all depend on
 * that numbering. Decoding collects each field into a local that starts at null and builds the
 * payload only after the input signals the end. Encoding writes a field only when it is non-null
 * or the format asks for defaults.
 */
package app.puja.booking

import app.components2.BorderComponentSerializer
import app.components2.BorderComponent
import app.components2.ButtonComponent
import app.components2.ButtonComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BHL2StillHaveQuestionsPayloadSerializer : GeneratedSerializer<BHL2StillHaveQuestionsPayload> {
	/**
	 * The 7 is the element count and must match the addElement calls below; the first string is
	 * the serial name formats report for this type.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.BHL2StillHaveQuestionsPayload", this, 7).apply {
		addElement("inset", true)
		addElement("bg_color", true)
		addElement("title", true)
		addElement("subtitle", true)
		addElement("image", true)
		addElement("cta", true)
		addElement("border", true)
		
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		// title and subtitle share one serializer, so the array holds it at both index 2 and index
		// 3.
		val titleComponentSerializer = TitleComponentSerializer
		// The array order must follow the descriptor indices, since descriptor element i takes its
		// descriptor from entry i here.
		return arrayOf(InsetsComponentSerializer.nullable, ColorComponentSerializer.nullable, titleComponentSerializer.nullable, titleComponentSerializer.nullable, MediaComponentSerializer.nullable, ButtonComponentSerializer.nullable, BorderComponentSerializer.nullable)
	}
	
	override fun deserialize(decoder: Decoder): BHL2StillHaveQuestionsPayload {
		val structure = decoder.beginStructure(descriptor)
		var inset: Inset? = null
		var bgColor: ColorComponent? = null
		var title: TitleComponent? = null
		var subtitle: TitleComponent? = null
		var image: MediaComponent? = null
		var cta: ButtonComponent? = null
		var border: BorderComponent? = null
		
		// Elements may arrive in any order and any subset; each index fills only its own local, so
		// absent keys stay null.
		loop@while (true) {
			when (val idx = structure.decodeElementIndex(descriptor)) {
				0 -> inset = structure.decodeNullableSerializableElement(descriptor, idx, InsetsComponentSerializer, inset)
				1 -> bgColor = structure.decodeNullableSerializableElement(descriptor, idx, ColorComponentSerializer, bgColor)
				2 -> title = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, title)
				3 -> subtitle = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, subtitle)
				4 -> image = structure.decodeNullableSerializableElement(descriptor, idx, MediaComponentSerializer, image)
				5 -> cta = structure.decodeNullableSerializableElement(descriptor, idx, ButtonComponentSerializer, cta)
				6 -> border = structure.decodeNullableSerializableElement(descriptor, idx, BorderComponentSerializer, border)
				
				// DECODE_DONE means the input has no more keys and ends the loop; an index outside
				// 0 to 6 maps to no field and raises UnknownFieldException.
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(idx)
			}
		}
		
		structure.endStructure(descriptor)
		
		// Named arguments keep each local bound to the right parameter even though title and
		// subtitle share a type.
		return BHL2StillHaveQuestionsPayload(inset = inset, bgColor = bgColor, title = title, subtitle = subtitle, image = image, cta = cta, border = border)
	}
	
	override fun serialize(encoder: Encoder, value: BHL2StillHaveQuestionsPayload) {
		val structure = encoder.beginStructure(descriptor)
		
		// Each block below applies one rule: shouldEncodeElementDefault is true when the format is
		// set to encode default values, so a null inset is written as null then and left out
		// otherwise.
		if (structure.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
			structure.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
			structure.encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
			structure.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.title)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 3) || value.subtitle != null) {
			structure.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.subtitle)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 4) || value.image != null) {
			structure.encodeNullableSerializableElement(descriptor, 4, MediaComponentSerializer, value.image)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 5) || value.cta != null) {
			structure.encodeNullableSerializableElement(descriptor, 5, ButtonComponentSerializer, value.cta)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 6) || value.border != null) {
			structure.encodeNullableSerializableElement(descriptor, 6, BorderComponentSerializer, value.border)
		}
		
		
		structure.endStructure(descriptor)
	}
}
