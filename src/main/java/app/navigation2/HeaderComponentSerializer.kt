/*
 * Reads and writes HeaderComponent under the serial name "header" by hand, in the form the
 * serialization plugin uses. The descriptor fixes nine element indices, and childSerializers,
 * deserialize and serialize all depend on that order. Any added, removed or reordered field must
 * change all four places, and also the index into HeaderComponent.lazySerializers used for
 * event_params. Decoding collects values and a presence mask before it builds the object. Encoding
 * leaves out each element that holds its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object HeaderComponentSerializer : GeneratedSerializer<HeaderComponent> {
    /**
     * Each addElement(name, true) takes the next index from 0 to 8 and marks the element optional,
     * so an input that leaves a key out still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("header", this, 9).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("cta", true)
        addElement("width_percent", true)
        addElement("id", true)
        addElement("event_params", true)
        addElement("top_margin", true)
        addElement("visible", true)
        addElement("has_gutter", true)
    }

    /**
     * The order here matches the descriptor. The int and boolean entries are non-null, which fits
     * decodeIntElement and decodeBooleanElement. The event_params serializer is taken from
     * HeaderComponent.lazySerializers[5] and cast without a check, which the UNCHECKED_CAST
     * suppression covers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextComponentSerializer.nullable,
        TextComponentSerializer.nullable,
        CtaSerializer.nullable,
        Int.serializer(), String.serializer().nullable,
        (HeaderComponent.lazySerializers[5].value as KSerializer<Map<String, Any>>).nullable,
        Int.serializer(), Boolean.serializer(), Boolean.serializer(),
    )

    override fun deserialize(decoder: Decoder): HeaderComponent {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit mask of the elements present in the input
        var seen = 0
        // These starting values are only placeholders. If an element is absent, its bit stays
        // clear in seen, so a missing width_percent can be told apart from one decoded as 0.
        var widthPercent = 0
        var topMargin = 0
        var visible = false
        var hasGutter = false
        var title: TextComponent? = null
        var subtitle: TextComponent? = null
        var cta: CtaComponent? = null
        var id: String? = null
        var eventParams: Map<String, Any>? = null
        while (decoding) {
            // Indices follow the descriptor, so the order of keys in the input does not matter. -1
            // ends the loop, and any index outside 0..8 raises UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, title)
                    // Element i sets bit 1 shl i. For example, input holding only title and
                    // visible gives seen = 0x1 or 0x80 = 0x81.
                    seen = seen or 0x1
                }
                1 -> {
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, subtitle)
                    seen = seen or 0x2
                }
                2 -> {
                    cta = composite.decodeNullableSerializableElement(descriptor, 2, CtaSerializer, cta)
                    seen = seen or 0x4
                }
                3 -> {
                    widthPercent = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), id)
                    seen = seen or 0x10
                }
                5 -> {
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        HeaderComponent.lazySerializers[5].value as KSerializer<Map<String, Any>>,
                        eventParams
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    topMargin = composite.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    visible = composite.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    hasGutter = composite.decodeBooleanElement(descriptor, 8)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must follow the loop so the decoder can check and close the object before
        // the result is built.
        composite.endStructure(descriptor)
        // The mask goes first, followed by the values in descriptor order. Swapping two arguments
        // of the same type would compile but mix up the fields.
        return HeaderComponent(
            seen,
            title,
            subtitle,
            cta,
            widthPercent,
            id,
            eventParams,
            topMargin,
            visible,
            hasGutter
        )
    }

    override fun serialize(encoder: Encoder, value: HeaderComponent) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each nullable element is written only when it is non-null, unless
        // shouldEncodeElementDefault asks for defaults too.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.title != null
        ) composite.encodeNullableSerializableElement(
            descriptor, 0, TextComponentSerializer, value.title
        )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.subtitle != null
        ) composite.encodeNullableSerializableElement(
            descriptor, 1, TextComponentSerializer, value.subtitle
        )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.cta != null
        ) composite.encodeNullableSerializableElement(
            descriptor, 2, CtaSerializer, value.cta
        )
        // 100 counts as the default width. A header at 100 percent is omitted, while one at 80 is
        // written.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.widthPercent != 100
        ) composite.encodeIntElement(descriptor, 3, value.widthPercent)
        if (composite.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.id != null
        ) composite.encodeNullableSerializableElement(
            descriptor, 4, String.serializer(), value.id
        )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.eventParams != null
        ) composite.encodeNullableSerializableElement(
            descriptor,
            5,
            HeaderComponent.lazySerializers[5].value as KSerializer<Map<String, Any>>,
            value.eventParams
        )
        // The default top margin is 24, which matches the default on GridComponent.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.topMargin != 24
        ) composite.encodeIntElement(descriptor, 6, value.topMargin)
        // Under the default configuration, visible is written only when it is false.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                7
            ) || !value.visible
        ) composite.encodeBooleanElement(descriptor, 7, value.visible)
        // hasGutter is also written only when it is false, so true counts as its default. A
        // decoder that reads the output must apply that same default.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                8
            ) || !value.hasGutter
        ) composite.encodeBooleanElement(descriptor, 8, value.hasGutter)
        composite.endStructure(descriptor)
    }
}
