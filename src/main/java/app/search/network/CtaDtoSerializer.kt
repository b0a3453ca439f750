/*
 * Reads and writes CtaDto as a two-element structure that maps the "text" and "action_attr" keys
 * to descriptor indices 0 and 1. deserialize loops over the indices the decoder reports until it
 * gets -1, and any key it never sees stays null. serialize leaves out null values unless the
 * format asks for defaults. The descriptor, childSerializers and both when blocks must keep the
 * same index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.search.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CtaDtoSerializer : GeneratedSerializer<CtaDto> {
    /**
     * Element serializers in descriptor index order; action_attr is wrapped as nullable to match
     * its descriptor entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, ActionAttrDtoSerializer.nullable)

    override fun deserialize(decoder: Decoder): CtaDto {
        var done = false
        var text: String? = null
        var actionAttr: ActionAttrDto? = null
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        while (!done) {

            // -1 means the structure has no more elements; any other index outside 0..1 is
            // rejected with UnknownFieldException instead of being ignored.
            when (val index = input.decodeElementIndex(desc)) {
                0 -> {
                    text = input.decodeNullableSerializableElement(desc, 0, String.serializer(), text)
                }
                1 -> {
                    actionAttr = input.decodeNullableSerializableElement(desc, 1, ActionAttrDtoSerializer, actionAttr)
                }
                -1 -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(desc)
        return CtaDto(text, actionAttr)
    }

    override fun serialize(encoder: Encoder, value: CtaDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // With defaults off, CtaDto("Buy", null) writes only "text"; a null text is left out in
        // the same way.
        if (output.shouldEncodeElementDefault(desc, 0) || value.text != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.text)
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.actionAttr != null) {
            output.encodeNullableSerializableElement(desc, 1, ActionAttrDtoSerializer, value.actionAttr)
        }

        output.endStructure(desc)
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.search.network.CtaDto") {
        element("text", String.serializer().nullable.descriptor, isOptional = true)
        element("action_attr", ActionAttrDtoSerializer.nullable.descriptor, isOptional = true)
    }
}
