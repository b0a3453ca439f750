/*
 * Converts DevotionalListPayload to and from any kotlinx.serialization format one field at a time.
 * It works over four optional elements: a block list and three nullable colors. The descriptor
 * fixes their names and indices 0 to 3, and childSerializers, deserialize and serialize all rely
 * on that same order. Absent keys decode to an empty list or null. Encoding skips any field still
 * at that value unless the format asks for defaults, so omitted fields survive a round trip
 * unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DevotionalListPayloadSerializer : GeneratedSerializer<DevotionalListPayload> {
    /**
     * Every element is added as optional (second argument true), so input missing any key still
     * decodes. The order of these calls sets the indices used below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.DevotionalListPayload", this, 4).apply {
            addElement("items", true)
            addElement("bg_color", true)
            addElement("border_color", true)
            addElement("arrow_color", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 gets its serializer from lazySerializers slot 0 through value, so it is built
        // on first use. Entries must line up with descriptor indices.
        val lazySerializers = DevotionalListPayload.lazySerializers
        return arrayOf(
            lazySerializers[0].value,
            ColorComponent.serializer().nullable,
            ColorComponent.serializer().nullable,
            ColorComponent.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): DevotionalListPayload {
        val lazySerializers = DevotionalListPayload.lazySerializers
        val composite = decoder.beginStructure(descriptor)
        var bitMask = 0
        var items: List<Block>? = null
        var bgColor: ColorComponent? = null
        var borderColor: ColorComponent? = null
        var arrowColor: ColorComponent? = null

        var shouldContinue = true
        while (shouldContinue) {
            // decodeElementIndex returns the next present element's index, or -1 at the end of the
            // object. Any index without a branch throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> shouldContinue = false
                0 -> {
                    bitMask = bitMask or 0x1
                    // The list serializer is cast unchecked to KSerializer<List<Block>>. The
                    // current items go in as previousValue, so a repeated key sees the earlier
                    // result.
                    items = composite.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<List<Block>>, items)
                }
                1 -> {
                    bitMask = bitMask or 0x2
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 1, ColorComponent.serializer(), bgColor)
                }
                2 -> {
                    bitMask = bitMask or 0x4
                    borderColor = composite.decodeNullableSerializableElement(descriptor, 2, ColorComponent.serializer(), borderColor)
                }
                3 -> {
                    bitMask = bitMask or 0x8
                    arrowColor = composite.decodeNullableSerializableElement(descriptor, 3, ColorComponent.serializer(), arrowColor)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Absent items become an empty list and absent colors stay null. For example, input
        // holding only bg_color yields items = [] and the other two colors null.
        return DevotionalListPayload(items ?: emptyList(), bgColor, borderColor, arrowColor)
    }

    override fun serialize(encoder: Encoder, value: DevotionalListPayload) {
        val lazySerializers = DevotionalListPayload.lazySerializers
        val composite = encoder.beginStructure(descriptor)
        // A field is written only when the format requests defaults or the field differs from its
        // default. With defaults off, an empty list with only bgColor set writes just bg_color.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<Block>()) {
            composite.encodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<List<Block>>, value.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponent.serializer(), value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.borderColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ColorComponent.serializer(), value.borderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.arrowColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ColorComponent.serializer(), value.arrowColor)
        }
        composite.endStructure(descriptor)
    }
}
