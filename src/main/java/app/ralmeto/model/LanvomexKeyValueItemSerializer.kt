/*
 * Converts LanvomexKeyValueItem to and from seven optional keys: key, value, title, cta, icon,
 * bg_color and border. Indices 0 to 6 in the descriptor, childSerializers, the decode branches and
 * the encode blocks must stay in step. The presence bit for index n is 1 shl n. Decoding collects
 * each element into a typed local and records its presence in bitMask0. It then calls the model's
 * constructor that takes fieldsPresent along with the seven values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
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
internal object LanvomexKeyValueItemSerializer : GeneratedSerializer<LanvomexKeyValueItem> {
	/**
	 * All seven elements are marked optional, so any subset of keys decodes without a
	 * missing-field error. An empty object reaches the constructor with mask 0 and every local
	 * still null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LanvomexKeyValueItem", this, 7).apply {
			addElement("key", true)
			addElement("value", true)
			addElement("title", true)
			addElement("cta", true)
			addElement("icon", true)
			addElement("bg_color", true)
			addElement("border", true)
		}
	
	/**
	 * Three TitleComponent slots come first because key, value and title share that type. Each
	 * position matches the descriptor index of the same element, so index 5 is ColorComponent for
	 * bg_color and index 6 is BorderComponent for border.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val tmp0 = TitleComponentSerializer.nullable
		val tmp1 = TitleComponentSerializer.nullable
		val tmp2 = TitleComponentSerializer.nullable
		return arrayOf(
			tmp0,
			tmp1,
			tmp2,
			CtaComponentSerializer.nullable,
			IconComponentSerializer.nullable,
			ColorComponentSerializer.nullable,
			BorderComponentSerializer.nullable,
		)
	}
	
	override fun deserialize(decoder: Decoder): LanvomexKeyValueItem {
		// Each bit marks an element that was present in the input
		var bitMask0 = 0b0
		var local0: TitleComponent? = null
		var local1: TitleComponent? = null
		var local2: TitleComponent? = null
		var local3: CtaComponent? = null
		var local4: IconComponent? = null
		var local5: ColorComponent? = null
		var local6: BorderComponent? = null
		val serialDesc = descriptor
		val inp = decoder.beginStructure(descriptor = serialDesc)
		// The loop stops when decodeElementIndex returns -1. Any index above 6 throws
		// UnknownFieldException instead of being skipped.
		loop@ while (true) {
			val idx = inp.decodeElementIndex(descriptor = serialDesc)
			when (idx) {
				-1 -> break@loop
				0 -> {
					// previousValue passes the current local to the decoder for a repeated key.
					// The decoded result then overwrites local0.
					val tmp0_key = inp.decodeNullableSerializableElement<TitleComponent>(descriptor = serialDesc, index = 0, deserializer = TitleComponentSerializer, previousValue = local0)
					bitMask0 = bitMask0.or(0b1)
					local0 = tmp0_key
				}
				1 -> {
					val tmp1_value = inp.decodeNullableSerializableElement<TitleComponent>(descriptor = serialDesc, index = 1, deserializer = TitleComponentSerializer, previousValue = local1)
					bitMask0 = bitMask0.or(0b10)
					local1 = tmp1_value
				}
				2 -> {
					val tmp2_title = inp.decodeNullableSerializableElement<TitleComponent>(descriptor = serialDesc, index = 2, deserializer = TitleComponentSerializer, previousValue = local2)
					bitMask0 = bitMask0.or(0b100)
					local2 = tmp2_title
				}
				3 -> {
					val tmp3_cta = inp.decodeNullableSerializableElement<CtaComponent>(descriptor = serialDesc, index = 3, deserializer = CtaComponentSerializer, previousValue = local3)
					bitMask0 = bitMask0.or(0b1000)
					local3 = tmp3_cta
				}
				4 -> {
					val tmp4_icon = inp.decodeNullableSerializableElement<IconComponent>(descriptor = serialDesc, index = 4, deserializer = IconComponentSerializer, previousValue = local4)
					bitMask0 = bitMask0.or(0b10000)
					local4 = tmp4_icon
				}
				5 -> {
					val tmp5_bgColor = inp.decodeNullableSerializableElement<ColorComponent>(descriptor = serialDesc, index = 5, deserializer = ColorComponentSerializer, previousValue = local5)
					// bg_color sets bit 5, and 0b100000 is 32, so input with key, value and
					// bg_color gives a mask of 1 + 2 + 32 = 35.
					bitMask0 = bitMask0.or(0b100000)
					local5 = tmp5_bgColor
				}
				6 -> {
					val tmp6_border = inp.decodeNullableSerializableElement<BorderComponent>(descriptor = serialDesc, index = 6, deserializer = BorderComponentSerializer, previousValue = local6)
					bitMask0 = bitMask0.or(0b1000000)
					local6 = tmp6_border
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		inp.endStructure(descriptor = serialDesc)
		// Both the mask and the values go to the constructor. For any key the input left out, the
		// matching local is still null.
		return LanvomexKeyValueItem(
			fieldsPresent = bitMask0,
			`key` = local0,
			`value` = local1,
			title = local2,
			cta = local3,
			icon = local4,
			bgColor = local5,
			border = local6,
		)
	}
	
	override fun serialize(encoder: Encoder, `value`: LanvomexKeyValueItem) {
		val out = encoder.beginStructure(descriptor = descriptor)
		// Null elements are skipped unless the format asks for defaults
		if (out.shouldEncodeElementDefault(descriptor, 0) || `value`.`key` != null) {
			val elem0 = `value`.`key`
			out.encodeNullableSerializableElement<TitleComponent>(descriptor = descriptor, index = 0, serializer = TitleComponentSerializer, value = elem0)
		}
		// `value`.`value` reads the item's own value property through the parameter that is also
		// named value.
		if (out.shouldEncodeElementDefault(descriptor, 1) || `value`.`value` != null) {
			val elem1 = `value`.`value`
			out.encodeNullableSerializableElement<TitleComponent>(descriptor = descriptor, index = 1, serializer = TitleComponentSerializer, value = elem1)
		}
		if (out.shouldEncodeElementDefault(descriptor, 2) || `value`.title != null) {
			val elem2 = `value`.title
			out.encodeNullableSerializableElement<TitleComponent>(descriptor = descriptor, index = 2, serializer = TitleComponentSerializer, value = elem2)
		}
		if (out.shouldEncodeElementDefault(descriptor, 3) || `value`.cta != null) {
			val elem3 = `value`.cta
			out.encodeNullableSerializableElement<CtaComponent>(descriptor = descriptor, index = 3, serializer = CtaComponentSerializer, value = elem3)
		}
		if (out.shouldEncodeElementDefault(descriptor, 4) || `value`.icon != null) {
			val elem4 = `value`.icon
			out.encodeNullableSerializableElement<IconComponent>(descriptor = descriptor, index = 4, serializer = IconComponentSerializer, value = elem4)
		}
		if (out.shouldEncodeElementDefault(descriptor, 5) || `value`.bgColor != null) {
			val elem5 = `value`.bgColor
			out.encodeNullableSerializableElement<ColorComponent>(descriptor = descriptor, index = 5, serializer = ColorComponentSerializer, value = elem5)
		}
		if (out.shouldEncodeElementDefault(descriptor, 6) || `value`.border != null) {
			val elem6 = `value`.border
			out.encodeNullableSerializableElement<BorderComponent>(descriptor = descriptor, index = 6, serializer = BorderComponentSerializer, value = elem6)
		}
		out.endStructure(descriptor = descriptor)
	}
}
