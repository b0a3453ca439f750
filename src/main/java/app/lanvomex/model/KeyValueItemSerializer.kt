/*
 * Reads and writes KeyValueItem through kotlinx.serialization as two optional, nullable
 * TitleComponent elements: label at index 0 and value at index 1. The descriptor sets these
 * indices, and childSerializers, deserialize and serialize all follow the same order. A missing
 * key decodes to null. A null field is left out on encode unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KeyValueItemSerializer : GeneratedSerializer<KeyValueItem> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.KeyValueItem", this, 2).apply {
            // Both elements are optional, so input holding neither key decodes to
            // KeyValueItem(null, null).
            addElement("label", true)
            addElement("value", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponent.serializer().nullable,
            TitleComponent.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): KeyValueItem {
        val composite = decoder.beginStructure(descriptor)
        var bitMask = 0
        var label: TitleComponent? = null
        var value: TitleComponent? = null

        var shouldContinue = true
        while (shouldContinue) {
            val index = composite.decodeElementIndex(descriptor)
            // Keys may arrive in any order. The loop dispatches on each index, stops at -1, and
            // throws UnknownFieldException for any index other than 0 or 1.
            when(index) {
                -1 -> shouldContinue = false
                0 -> {
                    bitMask = bitMask or 0x1
                    label = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponent.serializer(), label)
                }
                1 -> {
                    bitMask = bitMask or 0x2
                    value = composite.decodeNullableSerializableElement(descriptor, 1, TitleComponent.serializer(), value)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the object opened by beginStructure and must run before the result
        // is built.
        composite.endStructure(descriptor)
        return KeyValueItem(label, value)
    }

    override fun serialize(encoder: Encoder, value: KeyValueItem) {
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, an item with a label and a null value writes only label. An item with
        // both fields null writes an object with no fields.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TitleComponent.serializer(), value.label)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TitleComponent.serializer(), value.value)
        }
        composite.endStructure(descriptor)
    }
}
