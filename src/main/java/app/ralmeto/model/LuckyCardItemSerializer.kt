/*
 * Converts LuckyCardItem to and from the keys icon, title and value. Element indices 0 to 2 tie
 * the descriptor, childSerializers, the decode branches and the encode blocks together.
 * deserialize records each key it reads in bitMask0. It then builds the item through the
 * constructor that takes that mask, which nulls out any field whose bit is clear.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.IconComponent
import app.components.IconComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object LuckyCardItemSerializer : GeneratedSerializer<LuckyCardItem> {
	/**
	 * All three elements are optional, so an empty object decodes to an item with every field
	 * null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LuckyCardItem", this, 3).apply {
			addElement("icon", true)
			addElement("title", true)
			addElement("value", true)
		}
	
	/**
	 * One TitleComponentSerializer is made nullable twice, for title at index 1 and value at index
	 * 2. The array's length and order must match the three descriptor elements.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val tmp0_value = IconComponentSerializer.nullable
		val tmp1_value = TitleComponentSerializer
		return arrayOf(
			tmp0_value,
			tmp1_value.nullable,
			tmp1_value.nullable,
		)
	}
	
	override fun deserialize(decoder: Decoder): LuckyCardItem {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0b0
		var local0: IconComponent? = null
		var local1: TitleComponent? = null
		var local2: TitleComponent? = null
		val serialDesc = descriptor
		val inp = decoder.beginStructure(descriptor = serialDesc)
		// Runs until decodeElementIndex returns -1. Indices outside 0 to 2 throw
		// UnknownFieldException.
		loop@ while (true) {
			val idx = inp.decodeElementIndex(descriptor = serialDesc)
			when (idx) {
				-1 -> break@loop
				0 -> {
					val tmp0_icon = inp.decodeNullableSerializableElement<IconComponent>(descriptor = serialDesc, index = 0, deserializer = IconComponentSerializer, previousValue = local0)
					bitMask0 = bitMask0.or(0b1)
					local0 = tmp0_icon
				}
				1 -> {
					val tmp1_title = inp.decodeNullableSerializableElement<TitleComponent>(descriptor = serialDesc, index = 1, deserializer = TitleComponentSerializer, previousValue = local1)
					bitMask0 = bitMask0.or(0b10)
					local1 = tmp1_title
				}
				2 -> {
					val tmp2_value = inp.decodeNullableSerializableElement<TitleComponent>(descriptor = serialDesc, index = 2, deserializer = TitleComponentSerializer, previousValue = local2)
					// Input with only title and value sets 0b10 and 0b100, giving 0b110, so the
					// constructor keeps title and value and forces icon to null.
					bitMask0 = bitMask0.or(0b100)
					local2 = tmp2_value
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		// endStructure closes the object before the item is built from the collected locals.
		inp.endStructure(descriptor = serialDesc)
		return LuckyCardItem(
			fieldsPresent = bitMask0,
			icon = local0,
			title = local1,
			`value` = local2,
		)
	}
	
	override fun serialize(encoder: Encoder, `value`: LuckyCardItem) {
		val out = encoder.beginStructure(descriptor = descriptor)
		// Null elements are skipped unless the format asks for defaults
		if (out.shouldEncodeElementDefault(descriptor, 0) || `value`.icon != null) {
			val elem0 = `value`.icon
			out.encodeNullableSerializableElement<IconComponent>(descriptor = descriptor, index = 0, serializer = IconComponentSerializer, value = elem0)
		}
		if (out.shouldEncodeElementDefault(descriptor, 1) || `value`.title != null) {
			val elem1 = `value`.title
			out.encodeNullableSerializableElement<TitleComponent>(descriptor = descriptor, index = 1, serializer = TitleComponentSerializer, value = elem1)
		}
		// `value`.`value` reads the item's value field through the parameter also named value.
		// With Json and encodeDefaults off, a null value writes no value key.
		if (out.shouldEncodeElementDefault(descriptor, 2) || `value`.`value` != null) {
			val elem2 = `value`.`value`
			out.encodeNullableSerializableElement<TitleComponent>(descriptor = descriptor, index = 2, serializer = TitleComponentSerializer, value = elem2)
		}
		out.endStructure(descriptor = descriptor)
	}
}
