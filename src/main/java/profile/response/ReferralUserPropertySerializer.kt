/*
 * Converts ReferralUserProperty to and from kotlinx.serialization formats as five optional
 * nullable strings, count among them. Decoding fills locals in whatever order keys arrive and sets
 * one bit per element read. It then passes that mask first to the ReferralUserProperty
 * constructor. Encoding writes each field back under the same keys and skips nulls unless the
 * format requests defaults.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is a published but internal class of the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.response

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

public object ReferralUserPropertySerializer : GeneratedSerializer<ReferralUserProperty> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.fennevia.features.profile.network.response.ReferralUserProperty", this,
                5).apply {
            // The order gives property_type index 0 through text index 4, the indices both
            // deserialize and serialize rely on; all five keys are optional.
            addElement("property_type", true)
            addElement("image", true)
            addElement("count", true)
            addElement("text_colour_code", true)
            addElement("text", true)
        }

    /**
     * Same order as the descriptor, and each entry accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReferralUserProperty {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var propertyType: String? = null
        var image: String? = null
        var count: String? = null
        var textColourCode: String? = null
        var text: String? = null
        // Bits: 1 property_type, 2 image, 4 count, 8 text_colour_code, 16 text. Input with only
        // image and text yields 18.
        var seen = 0
        var decoding = true
        while (decoding) {
            // Keys come in any order, and -1 signals that no elements remain.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Passing the current value as the previous one means a repeated key keeps its
                    // last value.
                    propertyType = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
                            propertyType)
                    seen = seen or 1
                }
                1 -> {
                    image = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), image)
                    seen = seen or 2
                }
                2 -> {
                    // count is read as a string like every other element, not as a number.
                    count = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), count)
                    seen = seen or 4
                }
                3 -> {
                    textColourCode =
                        composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
                                textColourCode)
                    seen = seen or 8
                }
                4 -> {
                    text = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), text)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure pairs with beginStructure and runs after the last element, before the
        // object is built.
        composite.endStructure(descriptor)
        // The mask is the first argument, and the values follow in element order.
        return ReferralUserProperty(
                seen,
                propertyType,
                image,
                count,
                textColourCode,
                text
        )
    }

    override fun serialize(encoder: Encoder, value: ReferralUserProperty) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // A field is written when non-null or when shouldEncodeElementDefault asks for defaults. A
        // property with only text set and defaults off produces a single text entry.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.propertyType != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.propertyType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.image)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.count != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.count)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.textColourCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.textColourCode)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.text)
        }
        composite.endStructure(descriptor)
    }
}
