/*
 * Encodes and decodes OrderChipsData as eight elements: selected and unselected background, border
 * and text colour strings, a corner radius and a list of items. Only selected_border_color is
 * nullable. The other colours and the radius are primitives with hard-coded fallbacks. Items uses
 * the lazy serializer in slot 7 of OrderChipsData.serializers. The same default literals appear
 * twice, as fallbacks in deserialize and as skip tests in serialize, so a changed default must be
 * edited in both places.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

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
object OrderChipsDataSerializer : GeneratedSerializer<OrderChipsData> {
    /**
     * These element names and their order define the keys and indices 0 to 7 that every branch
     * below relies on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.OrderChipsData", this, 8).apply {
        addElement("selected_bg_color", true)
        addElement("selected_border_color", true)
        addElement("selected_text_color", true)
        addElement("unselected_bg_color", true)
        addElement("unselected_border_color", true)
        addElement("unselected_text_color", true)
        addElement("corner_radius", true)
        addElement("items", true)
    }

    /**
     * Eight entries in descriptor order; index 1 is the only nullable one, matching the nullable
     * decode for selected_border_color.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = OrderChipsData.serializers
        return arrayOf(
            String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), Int.serializer(), lazySerializers[7]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): OrderChipsData {
        val serialDesc = descriptor
        var output = decoder.beginStructure(serialDesc)
        val serializers = OrderChipsData.serializers
        var input = true
        // Every local starts null, so the fallbacks after the loop can tell an absent key from a
        // decoded one.
        var inputReturn: String? = null
        var inputReturn1: String? = null
        var inputReturn2: String? = null
        var inputReturn3: String? = null
        var inputReturn4: String? = null
        var inputReturn5: String? = null
        var inputReturn6: Int? = null
        var inputReturn7: List<Any?>? = null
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
                    // Unlike the other colours, this one passes the prior value and may decode to
                    // null, which is kept as is.
                    inputReturn1 = output.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), inputReturn1)
                }
                2 -> {
                    inputReturn2 = output.decodeStringElement(serialDesc, 2)
                }
                3 -> {
                    inputReturn3 = output.decodeStringElement(serialDesc, 3)
                }
                4 -> {
                    inputReturn4 = output.decodeStringElement(serialDesc, 4)
                }
                5 -> {
                    inputReturn5 = output.decodeStringElement(serialDesc, 5)
                }
                6 -> {
                    // A missing key leaves this local null, so the radius falls back to 20.
                    inputReturn6 = output.decodeIntElement(serialDesc, 6)
                }
                7 -> {
                    // The cast is unchecked; the result is whatever the slot 7 serializer
                    // produced.
                    inputReturn7 = output.decodeSerializableElement(serialDesc, 7, serializers[7]!!.value, inputReturn7) as List<Any?>
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop ends, before the fallbacks are applied.
        output.endStructure(serialDesc)
        // Elements that were not present keep their defaults
        return OrderChipsData(
            inputReturn ?: "#EA580C", inputReturn1, inputReturn2 ?: "#FFFFFF", inputReturn3 ?: "#FFFFFF",
            inputReturn4 ?: "#EA580C", inputReturn5 ?: "#EA580C", inputReturn6 ?: 20, (inputReturn7 as List<String>?) ?: emptyList()
        )
    }

    override fun serialize(encoder: Encoder, self: OrderChipsData) {
        val kSerializer = descriptor
        val output = encoder.beginStructure(kSerializer)
        val serializers = OrderChipsData.serializers

        // Example: with defaults off, an OrderChipsData whose only change is cornerRadius = 12
        // writes just corner_radius; each colour equal to its literal and an empty items list are
        // skipped.
        if (output.shouldEncodeElementDefault(kSerializer, 0) || self.selectedBgColor != "#EA580C") {
            output.encodeStringElement(kSerializer, 0, self.selectedBgColor)
        }
        // Null is the default here, so any non-null border colour is written.
        if (output.shouldEncodeElementDefault(kSerializer, 1) || self.selectedBorderColor != null) {
            output.encodeNullableSerializableElement(kSerializer, 1, String.serializer(), self.selectedBorderColor)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 2) || self.selectedTextColor != "#FFFFFF") {
            output.encodeStringElement(kSerializer, 2, self.selectedTextColor)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 3) || self.unselectedBgColor != "#FFFFFF") {
            output.encodeStringElement(kSerializer, 3, self.unselectedBgColor)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 4) || self.unselectedBorderColor != "#EA580C") {
            output.encodeStringElement(kSerializer, 4, self.unselectedBorderColor)
        }
        if (output.shouldEncodeElementDefault(kSerializer, 5) || self.unselectedTextColor != "#EA580C") {
            output.encodeStringElement(kSerializer, 5, self.unselectedTextColor)
        }
        // 20 is the same fallback deserialize uses, so an omitted radius reads back as 20.
        if (output.shouldEncodeElementDefault(kSerializer, 6) || self.cornerRadius != 20) {
            output.encodeIntElement(kSerializer, 6, self.cornerRadius)
        }
        // Compared by list equality, so any empty items list is skipped.
        if (output.shouldEncodeElementDefault(kSerializer, 7) || self.items != emptyList<Any?>()) {
            output.encodeSerializableElement(kSerializer, 7, serializers[7]!!.value, self.items)
        }

        output.endStructure(kSerializer)
    }
}
