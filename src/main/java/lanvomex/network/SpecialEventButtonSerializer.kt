/*
 * Converts a SpecialEventButton, made of an optional title object and an optional cta object, to
 * and from kotlinx.serialization formats. Each element is handed to its own serializer, and both
 * are nullable. serialize writes a null element only when the encoder asks for defaults, and
 * deserialize leaves any element it does not see as null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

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
object SpecialEventButtonSerializer : GeneratedSerializer<SpecialEventButton> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.SpecialEventButton", this, 2).also {
        it.addElement("title", true)
        it.addElement("cta", true)
    }

    override fun serialize(encoder: Encoder, value: SpecialEventButton) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // When both title and cta are null and defaults are not forced, the structure is written
        // with no elements at all.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SpecialEventButtonTitleSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, SpecialEventCtaSerializer, value.cta)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries carry .nullable so the descriptor reports each element as accepting null,
        // matching the nullable properties.
        return arrayOf(SpecialEventButtonTitleSerializer.nullable, SpecialEventCtaSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SpecialEventButton {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: SpecialEventButtonTitle? = null
        var local1: SpecialEventCta? = null
        var done = true
        while (done) {
            when (val elem = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = false
                }

                0 -> {
                    // The current value is passed as the previous value, and an explicit null in
                    // the input sets the element to null.
                    local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SpecialEventButtonTitleSerializer, local0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SpecialEventCtaSerializer, local1)
                }
                else -> throw UnknownFieldException(elem)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Constructor arguments are positional, title first and cta second, matching indices 0 and
        // 1.
        return SpecialEventButton(local0, local1)
    }
}
