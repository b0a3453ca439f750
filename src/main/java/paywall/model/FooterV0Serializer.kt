/*
 * Reads and writes FooterWidgetV0 as a nine-element structure by hand, implementing
 * kotlinx.serialization's GeneratedSerializer. The descriptor fixes each element's name and index,
 * and childSerializers lists one serializer per index in the same order. Deserialize and serialize
 * both address elements by those indices, so all four must stay aligned. Decoding fills locals in
 * whatever order the input gives, records each decoded index as a bit in a mask, and passes that
 * mask to the constructor as seen1. Encoding skips an element whose value matches a fixed default
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FooterV0Serializer : GeneratedSerializer<FooterWidgetV0> {
    /**
     * Every element is registered as optional (the second argument is true), so the input may
     * leave out any key. The serial name "footer_v0" is also what the library writes and matches
     * as the type discriminator when this class is serialized polymorphically.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("footer_v0", this, 9).apply {
        addElement("widget_id", true)
        addElement("event_params", true)
        addElement("visible", true)
        addElement("width_percent", true)
        addElement("has_gutter", true)
        addElement("top_margin", true)
        addElement("bottom_margin", true)
        addElement("cta", true)
        addElement("footer_text", true)
    }

    /**
     * Index 1 reuses the serializer held at FooterWidgetV0.lazySerializers[1], with an unchecked
     * cast to a String-to-String map serializer; deserialize and serialize read that same entry.
     * Only the four reference-typed elements are wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,                               // id
            (FooterWidgetV0.lazySerializers[1].value as KSerializer<Map<String, String>>).nullable, // event_params
            Boolean.serializer(),                                       // visible
            Int.serializer(),                                           // width_percent
            Boolean.serializer(),                                       // has_gutter
            Int.serializer(),                                           // top_margin
            Int.serializer(),                                           // bottom_margin
            CtaSerializer.nullable,                                     // cta
            TextComponentSerializer.nullable                            // footer_text (NullableSerializer<TextComponent?>)
        )
    }

    override fun deserialize(decoder: Decoder): FooterWidgetV0 {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bit n of fieldsSet is set when element n is decoded: input with only visible and cta
        // gives 0x4 or 0x80 = 0x84.
        var fieldsSet = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        // These starting values remain only for elements absent from the input, and the bits for
        // those elements stay clear.
        var visible = false
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        var bottomMargin = 0
        var cta: CtaComponent? = null
        var footerText: TextComponent? = null

        var notCompleted = true
        while (notCompleted) {
            // The decoder yields element indices in input order until DECODE_DONE, and an index
            // past 8 throws UnknownFieldException. If a primitive key repeats, the later value
            // overwrites the earlier one.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> notCompleted = false
                0 -> { id = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id); fieldsSet = fieldsSet or 0x1 }
                1 -> { eventParams = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    FooterWidgetV0.lazySerializers[1].value as KSerializer<Map<String, String>?>,
                    eventParams)
                    fieldsSet = fieldsSet or 0x2
                }
                2 -> { visible = composite.decodeBooleanElement(descriptor, 2); fieldsSet = fieldsSet or 0x4 }
                3 -> { widthPercent = composite.decodeIntElement(descriptor, 3); fieldsSet = fieldsSet or 0x8 }
                4 -> { hasGutter = composite.decodeBooleanElement(descriptor, 4); fieldsSet = fieldsSet or 0x10 }
                5 -> { topMargin = composite.decodeIntElement(descriptor, 5); fieldsSet = fieldsSet or 0x20 }
                6 -> { bottomMargin = composite.decodeIntElement(descriptor, 6); fieldsSet = fieldsSet or 0x40 }
                7 -> { cta = composite.decodeNullableSerializableElement(descriptor, 7, CtaSerializer, cta); fieldsSet = fieldsSet or 0x80 }
                8 -> { footerText = composite.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    TextComponentSerializer,
                    footerText
                    );
                    fieldsSet = fieldsSet or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must run after DECODE_DONE and before the object is built, closing the
        // structure that beginStructure opened.
        composite.endStructure(descriptor)

        return FooterWidgetV0(
            seen1 = fieldsSet,
            id = id,
            eventParams = eventParams,
            visible = visible,
            widthPercent = widthPercent,
            hasGutter = hasGutter,
            topMargin = topMargin,
            bottomMargin = bottomMargin,
            cta = cta,
            footerText = footerText
        )
    }

    override fun serialize(encoder: Encoder, value: FooterWidgetV0) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Each element is written when the format asks for defaults or when the value differs from
        // the default compared here: null for the nullable elements, true for visible and
        // hasGutter, 100 for widthPercent and 0 for both margins. With defaults off, a footer
        // holding all of those values writes an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.eventParams != null) {
            output.encodeNullableSerializableElement(descriptor, 1, FooterWidgetV0.lazySerializers[1].value as KSerializer<Map<String, String>?>, value.eventParams)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !value.visible) {
            output.encodeBooleanElement(descriptor, 2, value.visible)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.widthPercent != 100) {
            output.encodeIntElement(descriptor, 3, value.widthPercent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !value.hasGutter) {
            output.encodeBooleanElement(descriptor, 4, value.hasGutter)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0) {
            output.encodeIntElement(descriptor, 5, value.topMargin)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.bottomMargin != 0) {
            output.encodeIntElement(descriptor, 6, value.bottomMargin)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 7, CtaSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.footerText != null) {
            output.encodeNullableSerializableElement(descriptor, 8, TextComponentSerializer, value.footerText)
        }

        output.endStructure(descriptor)
    }
}
