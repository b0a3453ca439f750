/*
 * Converts a PujaPaymentSuccessCardPayload to and from a twelve-element structure: eleven nullable
 * components plus an Int gradient height. The descriptor numbers the keys 0 to 11, and
 * childSerializers, the decode loop and the encode checks all use that numbering, so adding or
 * moving a field means editing all four places. Nullable elements start at null on read and are
 * left out on write when null. The Int element instead starts at 150 on read and is left out on
 * write when it equals 150, unless the format encodes defaults.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PujaPaymentSuccessCardPayloadSerializer : GeneratedSerializer<PujaPaymentSuccessCardPayload> {
	/**
	 * The count 12 must equal the number of addElement calls; the first string is the serial name
	 * formats report for this type.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.booking.PujaPaymentSuccessCardPayload", this, 12).apply {
		addElement("inset", true)
		addElement("status", true)
		addElement("title", true)
		// Keys use snake_case, so location_1 in the input fills location1 and booking_id_text
		// fills bookingIdText; the constructor names play no part in matching.
		addElement("location_1", true)
		addElement("location_2", true)
		addElement("price", true)
		addElement("booking_id_text", true)
		addElement("booking_value_text", true)
		addElement("bg_color", true)
		addElement("divider", true)
		addElement("border", true)
		// Marked optional like the rest, so input without this key still decodes and the height
		// keeps its starting value of 150.
		addElement("bottom_gradient_height", true)
		
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		val titleComponentSerializer = TitleComponentSerializer
		// Six entries reuse the title serializer, for status, title, both locations and the two
		// booking texts; the last entry is the plain Int serializer, not nullable, because index
		// 11 holds a non-null Int.
		return arrayOf(InsetsComponentSerializer.nullable, titleComponentSerializer.nullable, titleComponentSerializer.nullable, titleComponentSerializer.nullable, titleComponentSerializer.nullable, PriceTagPayloadSerializer.nullable, titleComponentSerializer.nullable, titleComponentSerializer.nullable, ColorComponentSerializer.nullable, DividerComponentSerializer.nullable, BorderComponentSerializer.nullable, IntSerializer)
	}
	
	override fun deserialize(decoder: Decoder): PujaPaymentSuccessCardPayload {
		val structure = decoder.beginStructure(descriptor)
		var inset: Inset? = null
		var status: TitleComponent? = null
		var title: TitleComponent? = null
		var location1: TitleComponent? = null
		var location2: TitleComponent? = null
		var price: PriceTagPayload? = null
		var bookingIdText: TitleComponent? = null
		var bookingValueText: TitleComponent? = null
		var bgColor: ColorComponent? = null
		var divider: DividerComponent? = null
		var border: BorderComponent? = null
		// The payload's default, used when the field is absent
		var bottomGradientHeight: Int = 150
		
		// Each pass handles one key; for example, input with only price and bottom_gradient_height
		// of 200 yields indices 5 and 11, leaving the other ten locals null and the height at 200.
		loop@while (true) {
			when (val idx = structure.decodeElementIndex(descriptor)) {
				0 -> inset = structure.decodeNullableSerializableElement(descriptor, idx, InsetsComponentSerializer, inset)
				1 -> status = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, status)
				2 -> title = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, title)
				3 -> location1 = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, location1)
				4 -> location2 = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, location2)
				5 -> price = structure.decodeNullableSerializableElement(descriptor, idx, PriceTagPayloadSerializer, price)
				6 -> bookingIdText = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, bookingIdText)
				7 -> bookingValueText = structure.decodeNullableSerializableElement(descriptor, idx, TitleComponentSerializer, bookingValueText)
				8 -> bgColor = structure.decodeNullableSerializableElement(descriptor, idx, ColorComponentSerializer, bgColor)
				9 -> divider = structure.decodeNullableSerializableElement(descriptor, idx, DividerComponentSerializer, divider)
				10 -> border = structure.decodeNullableSerializableElement(descriptor, idx, BorderComponentSerializer, border)
				// decodeIntElement reads a plain Int, so this element cannot carry null the way
				// the component elements do.
				11 -> bottomGradientHeight = structure.decodeIntElement(descriptor, idx)
				
				// Once no keys remain the loop ends; any index past 11 has no field and raises
				// UnknownFieldException.
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(idx)
			}
		}
		
		// endStructure must follow the loop so the decoder leaves this structure before the
		// payload is built.
		structure.endStructure(descriptor)
		
		// Named arguments keep the six title-typed locals from being swapped: status, title,
		// location1, location2, bookingIdText and bookingValueText all share one type.
		return PujaPaymentSuccessCardPayload(inset = inset, status = status, title = title, location1 = location1, location2 = location2, price = price, bookingIdText = bookingIdText, bookingValueText = bookingValueText, bgColor = bgColor, divider = divider, border = border, bottomGradientHeight = bottomGradientHeight)
	}
	
	override fun serialize(encoder: Encoder, value: PujaPaymentSuccessCardPayload) {
		val structure = encoder.beginStructure(descriptor)
		
		// Each block writes its element only if it differs from its default or the format encodes
		// defaults; for a null field, an explicit null is written only in the second case.
		if (structure.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) {
			structure.encodeNullableSerializableElement(descriptor, 0, InsetsComponentSerializer, value.inset)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
			structure.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.status)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
			structure.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, value.title)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 3) || value.location1 != null) {
			structure.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.location1)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 4) || value.location2 != null) {
			structure.encodeNullableSerializableElement(descriptor, 4, TitleComponentSerializer, value.location2)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 5) || value.price != null) {
			structure.encodeNullableSerializableElement(descriptor, 5, PriceTagPayloadSerializer, value.price)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 6) || value.bookingIdText != null) {
			structure.encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.bookingIdText)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 7) || value.bookingValueText != null) {
			structure.encodeNullableSerializableElement(descriptor, 7, TitleComponentSerializer, value.bookingValueText)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 8) || value.bgColor != null) {
			structure.encodeNullableSerializableElement(descriptor, 8, ColorComponentSerializer, value.bgColor)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 9) || value.divider != null) {
			structure.encodeNullableSerializableElement(descriptor, 9, DividerComponentSerializer, value.divider)
		}
		
		if (structure.shouldEncodeElementDefault(descriptor, 10) || value.border != null) {
			structure.encodeNullableSerializableElement(descriptor, 10, BorderComponentSerializer, value.border)
		}
		
		// This test compares with 150 rather than null: a height of 150 is left out unless
		// defaults are encoded, while 151 is always written. This 150 must match the starting
		// value in deserialize, or an omitted height would read back as a different number.
		if (structure.shouldEncodeElementDefault(descriptor, 11) || value.bottomGradientHeight != 150) {
			structure.encodeIntElement(descriptor, 11, value.bottomGradientHeight)
		}
		
		
		structure.endStructure(descriptor)
	}
}
