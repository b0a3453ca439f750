/*
 * Converts PaywallTimelineTheme to and from five optional elements: background and divider color
 * strings, corner radius and divider thickness floats, and a nested dot theme handled by
 * PaywallTimelineDotThemeSerializer. Decoding loops over the indices the decoder reports, sets one
 * bit per element found and passes the mask with the values to the PaywallTimelineTheme
 * constructor. Encoding writes an element only when the format asks for defaults or the value
 * differs from the one compared against. Descriptor order, childSerializers order, mask bits and
 * encode indices must all agree, or elements land in the wrong fields.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable

object PaywallTimelineThemeSerializer : GeneratedSerializer<PaywallTimelineTheme> {
	/**
	 * The 5 is the element count; each addElement takes the next index, so background_color is 0
	 * and dot is 4.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallTimelineTheme", this, 5).apply {
		addElement("background_color", true)
		addElement("corner_radius", true)
		addElement("divider_color", true)
		addElement("divider_thickness", true)
		addElement("dot", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// The nullable wrappers let the color strings and dot accept null; the floats use the
		// plain FloatSerializer, so null there fails.
		return arrayOf(StringSerializer.nullable, FloatSerializer, StringSerializer.nullable, FloatSerializer, PaywallTimelineDotThemeSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): PaywallTimelineTheme {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		var backgroundColor: String? = null
		// The 0.0f starting values are placeholders; an absent float leaves its bit clear.
		var cornerRadius = 0.0f
		var dividerColor: String? = null
		var dividerThickness = 0.0f
		var dot: PaywallTimelineDotTheme? = null
		var bitMask = 0
		var decodeElementIndex = 0
		var shouldContinue = true
		while (shouldContinue) {
			decodeElementIndex = composite.decodeElementIndex(descriptor)
			// -1 ends the loop, and any index other than 0 to 4 throws UnknownFieldException.
			when (decodeElementIndex) {
				-1 -> shouldContinue = false
				0 -> {
					backgroundColor = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, backgroundColor) as String?
					bitMask = bitMask or 0x01
				}
				1 -> {
					cornerRadius = composite.decodeFloatElement(descriptor, 1)
					bitMask = bitMask or 0x02
				}
				2 -> {
					dividerColor = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, dividerColor) as String?
					bitMask = bitMask or 0x04
				}
				3 -> {
					dividerThickness = composite.decodeFloatElement(descriptor, 3)
					bitMask = bitMask or 0x08
				}
				4 -> {
					// The earlier dot is passed in, so a repeated dot key is decoded with the
					// previous value available.
					dot = composite.decodeNullableSerializableElement(descriptor, 4, PaywallTimelineDotThemeSerializer, dot) as PaywallTimelineDotTheme?
					bitMask = bitMask or 0x10
				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		// Example: input with only corner_radius and dot gives bitMask 0x02 or 0x10, which is
		// 0x12.
		composite.endStructure(descriptor)
		// the mask of decoded fields lets the constructor apply defaults to absent ones
		return PaywallTimelineTheme(bitMask, backgroundColor, cornerRadius, dividerColor, dividerThickness, dot)
	}

	override fun serialize(encoder: Encoder, value: PaywallTimelineTheme) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColor != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.backgroundColor)
		}
		// The compared values are 12f for cornerRadius and 1.0f for dividerThickness, not the 0.0f
		// decode placeholders; a cornerRadius of 12f is omitted unless defaults are requested.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.cornerRadius != 12f) {
			composite.encodeFloatElement(descriptor, 1, value.cornerRadius)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.dividerColor != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.dividerColor)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.dividerThickness != 1.0f) {
			composite.encodeFloatElement(descriptor, 3, value.dividerThickness)
		}
		// A null dot is written only when the format encodes defaults.
		if (composite.shouldEncodeElementDefault(descriptor, 4) || value.dot != null) {
			composite.encodeNullableSerializableElement(descriptor, 4, PaywallTimelineDotThemeSerializer, value.dot)
		}
		composite.endStructure(descriptor)
	}
}
