/*
 * Converts HoroscopeInfoPayload to and from any kotlinx.serialization format as a structure of
 * seven optional, nullable elements. Decoding reads elements in whatever order the format yields
 * them and records each in a seen bit mask. It then passes that mask to the payload's seen
 * constructor. Encoding writes an element only when it is non-null or the format asks for
 * defaults. The descriptor, childSerializers and both when/if chains share one index order, title
 * 0 through inset 6, and must be changed together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.components.TagComponent
import app.components.TagComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object HoroscopeInfoPayloadSerializer : GeneratedSerializer<HoroscopeInfoPayload> {
	/**
	 * Every element is added with isOptional true, so a missing key is not an error and leaves the
	 * field null; the format reads and writes these element names, hence bg_color for bgColor.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.HoroscopeInfoPayload", this, 7).apply { addElement("title", true)
		addElement("description", true)
		addElement("tag", true)
		addElement("cta", true)
		addElement("bg_color", true)
		addElement("border", true)
		addElement("inset", true) }

	override fun childSerializers(): Array<KSerializer<*>> {
		// Entries sit at the same indices as the descriptor's elements, and description reuses the
		// title serializer; each is wrapped as nullable.
		return arrayOf(TitleComponentSerializer.nullable, TitleComponentSerializer.nullable, TagComponentSerializer.nullable, CtaComponentSerializer.nullable, ColorComponentSerializer.nullable, BorderComponentSerializer.nullable, InsetsComponentSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): HoroscopeInfoPayload {
		// Bit n is set once element n has been read
		var seen = 0
		val desc = descriptor
		// Every element read must happen between beginStructure and the endStructure call after
		// the loop.
		val composite = decoder.beginStructure(desc)
		var inset: InsetsComponent? = null
		var border: BorderComponent? = null
		var bgColor: ColorComponent? = null
		var cta: CtaComponent? = null
		var tag: TagComponent? = null
		var description: TitleComponent? = null
		var title: TitleComponent? = null
		var continueDecode = true
		while (continueDecode) {
			// decodeElementIndex returns -1 once the structure is exhausted; an index outside 0 to
			// 6 raises UnknownFieldException instead of being skipped.
			when (val index = composite.decodeElementIndex(desc)) {
				-1 -> continueDecode = false
				0 ->
				{
					// The current value is passed as the old value, so a key that appears twice is
					// decoded again with the first result handed in.
					title = composite.decodeNullableSerializableElement(desc, 0, TitleComponentSerializer, title)
					seen = seen or 1
				}
				1  ->
				{
					description = composite.decodeNullableSerializableElement(desc, 1, TitleComponentSerializer, description)
					seen = seen or 2
				}
				2  ->
				{
					tag = composite.decodeNullableSerializableElement(desc, 2, TagComponentSerializer, tag)
					seen = seen or 4
				}
				3  ->
				{
					cta = composite.decodeNullableSerializableElement(desc, 3, CtaComponentSerializer, cta)
					seen = seen or 8
				}
				4  ->
				{
					bgColor = composite.decodeNullableSerializableElement(desc, 4, ColorComponentSerializer, bgColor)
					seen = seen or 16
				}
				5  ->
				{
					border = composite.decodeNullableSerializableElement(desc, 5, BorderComponentSerializer, border)
					seen = seen or 32
				}
				6  ->
				{
					inset = composite.decodeNullableSerializableElement(desc, 6, InsetsComponentSerializer, inset)
					seen = seen or 64
				}
				else -> throw UnknownFieldException(index)
			}
		}
		composite.endStructure(desc)
		// For input holding only title and cta, seen is 1 or 8 = 9, and the constructor keeps
		// those two fields and nulls the other five.
		return HoroscopeInfoPayload(seen, title, description, tag, cta, bgColor, border, inset)
	}

	override fun serialize(encoder: Encoder, value: HoroscopeInfoPayload) {
		val desc = descriptor
		val composite = encoder.beginStructure(desc)
		val companion = HoroscopeInfoPayload.Companion
		// shouldEncodeElementDefault asks the format whether defaults are wanted, for example
		// encodeDefaults in Json; when it says no, a null field is left out entirely and decodes
		// back to null because the key is optional.
		if (composite.shouldEncodeElementDefault(desc, 0) || value.title != null) {
			composite.encodeNullableSerializableElement(desc, 0, TitleComponentSerializer, value.title)
		}
		if (composite.shouldEncodeElementDefault(desc, 1) || value.description != null) {
			composite.encodeNullableSerializableElement(desc, 1, TitleComponentSerializer, value.description)
		}
		if (composite.shouldEncodeElementDefault(desc, 2) || value.tag != null) {
			composite.encodeNullableSerializableElement(desc, 2, TagComponentSerializer, value.tag)
		}
		if (composite.shouldEncodeElementDefault(desc, 3) || value.cta != null) {
			composite.encodeNullableSerializableElement(desc, 3, CtaComponentSerializer, value.cta)
		}
		if (composite.shouldEncodeElementDefault(desc, 4) || value.bgColor != null) {
			composite.encodeNullableSerializableElement(desc, 4, ColorComponentSerializer, value.bgColor)
		}
		if (composite.shouldEncodeElementDefault(desc, 5) || value.border != null) {
			composite.encodeNullableSerializableElement(desc, 5, BorderComponentSerializer, value.border)
		}
		if (composite.shouldEncodeElementDefault(desc, 6) || value.inset != null) {
			composite.encodeNullableSerializableElement(desc, 6, InsetsComponentSerializer, value.inset)
		}
		composite.endStructure(desc)
	}
}
