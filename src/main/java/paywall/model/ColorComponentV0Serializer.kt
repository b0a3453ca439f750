/*
 * Converts ColorComponentV0 to and from a structure of three optional elements: a nullable
 * gradient type string, a colors list and a float alpha. The colors element uses the list
 * serializer at index 1 of ColorComponentV0.lazySerializers in childSerializers, deserialize and
 * serialize alike. Decoding sets one bit for each element it reads and passes that mask with the
 * values to the ColorComponentV0 constructor. Encoding leaves out any element equal to its
 * compared default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.collections.emptyList

object ColorComponentV0Serializer : GeneratedSerializer<ColorComponentV0> {
	/**
	 * Element order sets the indices 0 to 2 used in deserialize and serialize, and the true flag
	 * marks each element optional so input may omit it.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.ColorComponentV0", this, 3).apply {
		addElement("gradient_type", true)
		addElement("colors", true)
		addElement("alpha", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Order must match the descriptor; alpha uses the plain FloatSerializer, so a null alpha
		// in input fails.
		return arrayOf(StringSerializer.nullable, ColorComponentV0.lazySerializers[1].value as KSerializer<*>, FloatSerializer)
	}

	override fun deserialize(decoder: Decoder): ColorComponentV0 {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		val typeInfo = ColorComponentV0.lazySerializers[1].value
		var gradientType: String? = null
		// 0.0f is only a placeholder: if alpha never arrives, bit 0x04 stays clear.
		var alpha = 0.0f
		var colors: List<String>? = null
		var bitMask = 0
		var decodeElementIndex = 0
		var shouldContinue = true
		while (shouldContinue) {
			// decodeElementIndex returns -1 once no elements remain; any index outside 0 to 2
			// throws UnknownFieldException.
			decodeElementIndex = composite.decodeElementIndex(descriptor)
			when (decodeElementIndex) {
				-1 -> shouldContinue = false
				0 -> {
					// The current value is passed as the previous one, so a repeated key is
					// decoded with the earlier value available.
					gradientType = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, gradientType) as String?
					bitMask = bitMask or 0x01
				}
				1 -> {
					colors = composite.decodeSerializableElement(descriptor, 1, typeInfo as DeserializationStrategy<*>, colors) as List<String>?
					bitMask = bitMask or 0x02
				}
				2 -> {
					alpha = composite.decodeFloatElement(descriptor, 2)
					bitMask = bitMask or 0x04
				}
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		// Example: input holding only alpha gives bitMask 0x04, and gradientType and colors reach
		// the constructor as null.
		composite.endStructure(descriptor)
		// the mask of decoded fields lets the constructor apply defaults to absent ones
		return ColorComponentV0(bitMask, gradientType, colors, alpha)
	}

	override fun serialize(encoder: Encoder, value: ColorComponentV0) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		val typeInfo = ColorComponentV0.lazySerializers[1].value
		// The compared defaults are null for gradientType, an empty list for colors and 1.0f for
		// alpha.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.gradientType != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.gradientType)
		}
		// List inequality compares contents, so any empty colors list is skipped, not just one
		// instance.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.colors != emptyList<String>()) {
			composite.encodeSerializableElement(descriptor, 1, typeInfo as SerializationStrategy<List<String>>, value.colors)
		}
		// Example: alpha 0.5f is written, while alpha 1.0f is omitted unless
		// shouldEncodeElementDefault returns true.
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.alpha != 1.0f) {
			composite.encodeFloatElement(descriptor, 2, value.alpha)
		}
		composite.endStructure(descriptor)
	}
}
