/*
 * Serializes LuckyInfoCardItem as five optional elements, each a nullable component that its own
 * component serializer reads or writes. The descriptor sets the element order as title, value,
 * color_preview, bg_color and border, at indices 0 to 4. The same numbering drives
 * childSerializers, the when branches in deserialize and the encode calls in serialize. Decoding
 * collects each element into a local that starts at null and builds the item once the decoder
 * reports DECODE_DONE. Encoding skips each null element unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.BorderComponent
import app.components.BorderComponentSerializer
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LuckyInfoCardItemSerializer : GeneratedSerializer<LuckyInfoCardItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LuckyInfoCardItem", this, 5).apply {
        addElement("title", isOptional = true)
        addElement("value", isOptional = true)
        addElement("color_preview", isOptional = true)
        addElement("bg_color", isOptional = true)
        addElement("border", isOptional = true)
    }
    /**
     * Element serializers in descriptor order. Both title slots use TitleComponentSerializer and
     * both color slots use ColorComponentSerializer, so the types would not catch two same-typed
     * entries being swapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): LuckyInfoCardItem {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each local starts at null, so any key missing from the input leaves that property at its
        // constructor default.
        var comp_title: TitleComponent? = null
        var comp_value: TitleComponent? = null
        var comp_colorPreview: ColorComponent? = null
        var comp_bgColor: ColorComponent? = null
        var comp_border: BorderComponent? = null
        var readAll: Boolean = false
        while (!readAll) {
            // Indices arrive in the order the keys appear in the input, not in descriptor order.
            // Any index outside 0 to 4 throws UnknownFieldException.
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    readAll = true
                }
                0 -> comp_title = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, comp_title)
                1 -> comp_value = input.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, comp_value)
                2 -> comp_colorPreview = input.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, comp_colorPreview)
                3 -> comp_bgColor = input.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, comp_bgColor)
                4 -> comp_border = input.decodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, comp_border)
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is ended only after the loop, so the decoder finishes the whole object
        // before the item is built.
        input.endStructure(descriptor)
        return LuckyInfoCardItem(title = comp_title, value = comp_value, colorPreview = comp_colorPreview, bgColor = comp_bgColor, border = comp_border)
    }

    override fun serialize(encoder: Encoder, value: LuckyInfoCardItem) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, an item with only title and border set writes just those two keys when
        // defaults are not encoded. The three null parts are left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            output.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer, value.value)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.colorPreview != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.colorPreview)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.bgColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.border != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BorderComponentSerializer, value.border)
        }
        output.endStructure(descriptor)
    }
}
