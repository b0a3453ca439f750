/*
 * Converts SectionRawPayload to and from kotlinx.serialization formats as three optional keys: a
 * nullable header, a list of blocks and a nullable background colour. The blocks serializer is
 * taken from SectionRawPayload.cachedSerializers in childSerializers, deserialize and serialize
 * alike, while header and bg_color use named serializers. deserialize records the keys it saw in a
 * bit mask passed to the constructor as seen1. serialize skips each key that holds its default
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SectionRawPayloadSerializer : GeneratedSerializer<SectionRawPayload> {
    /**
     * Index 0 is header, 1 is blocks and 2 is bg_color, following the order of these addElement
     * calls; the three methods below depend on that numbering.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.panchangv2.model.SectionRawPayload",
            generatedSerializer = this,
            elementsCount = 3,
        )
            .also { desc ->
                desc.addElement("header", isOptional = true)
                desc.addElement("blocks", isOptional = true)
                desc.addElement("bg_color", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // cachedSerializers must hold a non-null entry at index 1, or the !! throws; the blocks
        // entry is used without .nullable.
        val lazies = SectionRawPayload.cachedSerializers
        return arrayOf(
            SectionHeaderPayloadSerializer.nullable,
            lazies[1]!!.value,
            ColorComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SectionRawPayload {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val lazies = SectionRawPayload.cachedSerializers

        var header: SectionHeaderPayload? = null
        // blocks stays null when its key is absent and is passed to the constructor as null in
        // that case.
        var blocks: List<app.components.SectionBlockPayload>? = null
        var bgColor: ColorComponent? = null
        // bit n is set once element n has been read
        var mask = 0
        var continueLoop = true

        while (continueLoop) {
            // Any index other than DECODE_DONE or 0 to 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    continueLoop = false
                }

                0 -> {
                    header = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        SectionHeaderPayloadSerializer,
                        header,
                    )
                    mask = mask or (1 shl 0)
                }

                1 -> {
                    // blocks uses the non-null decode with the serializer from lazies[1], so this
                    // call does not map an explicit null to null.
                    blocks = input.decodeSerializableElement(
                        descriptor,
                        1,
                        lazies[1]!!.value,
                        blocks,
                    )
                    mask = mask or (1 shl 1)
                }

                2 -> {
                    bgColor = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        bgColor,
                    )
                    mask = mask or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, input holding header and bg_color but no blocks gives seen1 = 1 + 4 = 5.
        return SectionRawPayload(
            seen1 = mask,
            header = header,
            blocks = blocks,
            bgColor = bgColor,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SectionRawPayload,
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val lazies = SectionRawPayload.cachedSerializers

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.header != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                SectionHeaderPayloadSerializer,
                value.header,
            )
        }
        // The != compares list contents, so any empty blocks list counts as the default and is
        // skipped unless the format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.blocks != emptyList<app.components.SectionBlockPayload>()) {
            output.encodeSerializableElement(
                descriptor,
                1,
                lazies[1]!!.value,
                value.blocks,
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ColorComponentSerializer,
                value.bgColor,
            )
        }
        // Closes the structure after the three guarded writes.
        output.endStructure(descriptor)
    }
}
