/*
 * Reads and writes OrderChipItemData as three elements: id, label and is_selected. No lazy
 * serializer array is needed, because id and is_selected are primitives and label uses
 * TextComponentSerializer directly. deserialize collects the fields in whatever order the decoder
 * yields them. It fills an absent id, label or flag with an empty string, null or false. serialize
 * drops any field at those values unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OrderChipItemDataSerializer : GeneratedSerializer<OrderChipItemData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.OrderChipItemData", this, 3).apply {
        addElement("id", true)
        addElement("label", true)
        addElement("is_selected", true)
    }

    /**
     * The order String, nullable TextComponent, Boolean must match the descriptor indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), TextComponentSerializer.nullable, Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): OrderChipItemData {
        val serialDesc = descriptor
        var output = decoder.beginStructure(serialDesc)
        var input = true
        var inputReturn: String? = null
        var inputReturn1: TextComponent? = null
        // A primitive local that starts at false, the same value the flag takes when the key is
        // missing.
        var inputReturn2 = false
        while (input) {
            var index = output.decodeElementIndex(serialDesc)
            when (index) {
                // -1 means every element has been read
                -1 -> {
                    input = false
                    continue
                }
                else -> {}
            }
            when (index) {
                0 -> {
                    inputReturn = output.decodeStringElement(serialDesc, 0)
                }
                1 -> {
                    // The previous label is passed back, so a repeated key reaches the format
                    // together with the value already read.
                    inputReturn1 = output.decodeNullableSerializableElement(serialDesc, 1, TextComponentSerializer, inputReturn1)
                }
                2 -> {
                    inputReturn2 = output.decodeBooleanElement(serialDesc, 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has drained all elements, before the object is
        // built.
        output.endStructure(serialDesc)
        // Elements that were not present keep their defaults
        return OrderChipItemData(inputReturn ?: "", inputReturn1, inputReturn2)
    }

    override fun serialize(encoder: Encoder, self: OrderChipItemData) {
        val kSerializer = descriptor
        val output = encoder.beginStructure(kSerializer)

        // Example: with defaults off, OrderChipItemData("a", null, false) writes just id; setting
        // isSelected to true also writes is_selected.
        if (output.shouldEncodeElementDefault(kSerializer, 0) || self.id != "") {
            output.encodeStringElement(kSerializer, 0, self.id)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 1) || self.label != null) {
            output.encodeNullableSerializableElement(kSerializer, 1, TextComponentSerializer, self.label)
        }
        // Only a true value forces the flag out.
        if (output.shouldEncodeElementDefault(kSerializer, 2) || self.isSelected) {
            output.encodeBooleanElement(kSerializer, 2, self.isSelected)
        }
        output.endStructure(kSerializer)
    }
}
