/*
 * Reads and writes SpecialEventCta as a two-element structure: a type string at index 0 and an
 * optional payload at index 1, handled by SpecialEventCtaPayloadSerializer. deserialize starts
 * from an empty type and a null payload. It fills in whatever elements the decoder reports until
 * it returns -1 and throws on unknown indexes. serialize omits type when it is empty and payload
 * when it is null, unless the format requests defaults. The two element indexes must line up
 * across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SpecialEventCtaSerializer : GeneratedSerializer<SpecialEventCta> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.lanvomex.network.SpecialEventCta",
            this,
            2
        ).apply {
            addElement("type", true)
            addElement("payload", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The payload serializer is wrapped as nullable because that element may hold null, while
        // the type string may not.
        val payloadSerializer: KSerializer<SpecialEventCtaPayload?> =
            SpecialEventCtaPayloadSerializer.nullable
        return arrayOf<KSerializer<*>>(String.serializer(), payloadSerializer)
    }

    override fun deserialize(decoder: Decoder): SpecialEventCta {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var type: String = ""
        var payload: SpecialEventCtaPayload? = null
        var loop = true
        while (loop) {
            val element = composite.decodeElementIndex(descriptor)
            if (element != -1) {
                when (element) {
                    0 -> type = composite.decodeStringElement(descriptor, 0)
                    // An explicit null payload in the input decodes to null rather than failing.
                    1 -> payload =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            SpecialEventCtaPayloadSerializer,
                            payload
                        )

                    else -> throw UnknownFieldException(element)
                }
                continue
            }
            loop = false
        }
        composite.endStructure(descriptor)
        return SpecialEventCta(type, payload)
    }

    override fun serialize(encoder: Encoder, value: SpecialEventCta) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
            composite.encodeStringElement(descriptor, 0, value.type)
        }
        // Example: SpecialEventCta("open", null) with defaults off encodes only type. Decoding
        // that gives back the same type with a null payload.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                SpecialEventCtaPayloadSerializer,
                value.payload
            )
        }
        composite.endStructure(descriptor)
    }
}
