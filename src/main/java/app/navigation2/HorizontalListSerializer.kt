/*
 * Encodes and decodes HorizontalListComponent by hand in the layout a plugin-generated serializer
 * uses, under the serial name horizontal_list with ten optional fields. The descriptor fixes the
 * field order, and childSerializers, deserialize and serialize all address fields by those same
 * indices 0 to 9, so the four must be changed together. deserialize loops over whatever fields the
 * input contains, records each one in a bit mask and hands the mask and values to the component's
 * constructor. serialize writes a field only when it differs from the default it is checked
 * against, or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.navigation2

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object HorizontalListSerializer : GeneratedSerializer<HorizontalListComponent> {

    /**
     * Element order here is the index contract: cards is 0, spacing 1 and so on up to event_params
     * at 9; the count 10 passed to the constructor must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "horizontal_list", this, 10
    ).apply {
        // The second argument true marks the field as optional, and every element here passes
        // true, so none has to appear in the input.
        addElement("cards", true)
        addElement("spacing", true)
        addElement("bg_gradient", true)
        addElement("title", true)
        addElement("sub_title", true)
        addElement("top_margin", true)
        addElement("primary_cta", true)
        addElement("visible", true)
        addElement("id", true)
        addElement("event_params", true)
    }

    /**
     * Reuses the component's own serializers at positions 0, 2 and 9 for the list and map fields
     * and wraps them as nullable; the casts rely on those positions holding exactly the listed
     * types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = HorizontalListComponent.childSerializers()
        return arrayOf(
            (childSerializers[0] as KSerializer<List<BaseWidget>>).nullable,        // cards
            Int.serializer(),                    // spacing
            (childSerializers[2] as KSerializer<List<String>>).nullable,        // bg_gradient
            TextComponentSerializer.nullable,    // title
            TextComponentSerializer.nullable,    // sub_title
            Int.serializer(),                    // top_margin
            CtaSerializer.nullable,             // primary_cta
            Boolean.serializer(),                // visible
            String.serializer().nullable,        // id
            (childSerializers[9] as KSerializer<Map<String, String>>).nullable         // event_params
        )
    }

    /**
     * Reads fields in whatever order the decoder yields them; a field repeated in the input
     * overwrites the earlier value, and nullable objects get their current value passed in as the
     * previous one.
     */
    override fun deserialize(decoder: Decoder): HorizontalListComponent {
        val childSerializers = HorizontalListComponent.childSerializers()
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bit n is set when field n was read; for example, input with only spacing and title gives
        // (1 shl 1) or (1 shl 3) = 2 + 8 = 10.
        var bitMask = 0
        var cards: List<BaseWidget>? = null
        // Zero, false and null are only starting values for omitted fields, and those fields keep
        // their bits clear in bitMask.
        var spacing: Int = 0
        var bgGradient: List<String>? = null
        var title: TextComponent? = null
        var subTitle: TextComponent? = null
        var topMargin: Int = 0
        var primaryCta: CtaComponent? = null
        // Receives the visible element at index 7 and is passed in that position to the
        // constructor.
        var isExpanded: Boolean = false
        var id: String? = null
        var eventParams: Map<String, String>? = null

        var done = false
        while (!done) {
            // DECODE_DONE ends the loop; any index outside 0 to 9 aborts decoding with
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    cards = composite.decodeNullableSerializableElement(
                        descriptor, 0, childSerializers[0] as KSerializer<List<BaseWidget>>, cards
                    )
                    bitMask = bitMask or (1 shl 0)
                }

                1 -> {
                    spacing = composite.decodeIntElement(descriptor, 1)
                    bitMask = bitMask or (1 shl 1)
                }

                2 -> {
                    bgGradient = composite.decodeNullableSerializableElement(
                        descriptor, 2, childSerializers[2] as KSerializer<List<String>>, bgGradient
                    )
                    bitMask = bitMask or (1 shl 2)
                }

                3 -> {
                    title = composite.decodeNullableSerializableElement(
                        descriptor, 3, TextComponentSerializer, title
                    )
                    bitMask = bitMask or (1 shl 3)
                }

                4 -> {
                    subTitle = composite.decodeNullableSerializableElement(
                        descriptor, 4, TextComponentSerializer, subTitle
                    )
                    bitMask = bitMask or (1 shl 4)
                }

                5 -> {
                    topMargin = composite.decodeIntElement(descriptor, 5)
                    bitMask = bitMask or (1 shl 5)
                }

                6 -> {
                    primaryCta = composite.decodeNullableSerializableElement(
                        descriptor, 6, CtaSerializer, primaryCta
                    )
                    bitMask = bitMask or (1 shl 6)
                }

                7 -> {
                    isExpanded = composite.decodeBooleanElement(descriptor, 7)
                    bitMask = bitMask or (1 shl 7)
                }

                8 -> {
                    id = composite.decodeNullableSerializableElement(
                        descriptor, 8, String.serializer(), id
                    )
                    bitMask = bitMask or (1 shl 8)
                }

                9 -> {
                    eventParams = composite.decodeNullableSerializableElement(
                        descriptor, 9, childSerializers[9] as KSerializer<Map<String, String>>, eventParams
                    )
                    bitMask = bitMask or (1 shl 9)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after DECODE_DONE so the decoder can close the structure it opened with
        // beginStructure.
        composite.endStructure(descriptor)

        // The seen-fields mask lets the constructor apply defaults for absent fields
        return HorizontalListComponent(
            bitMask,
            cards,
            spacing,
            bgGradient,
            title,
            subTitle,
            topMargin,
            primaryCta,
            isExpanded,
            id,
            eventParams
        )
    }

    /**
     * Writes fields in index order; each guard emits a field when shouldEncodeElementDefault asks
     * for defaults or when the value differs from the constant it is compared to: null for
     * objects, 12 for spacing, 24 for top_margin and true for visible.
     */
    override fun serialize(encoder: Encoder, value: HorizontalListComponent) {
        val childSerializers = HorizontalListComponent.childSerializers()
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        // Element cards is filled from the widgets property of the component.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.widgets != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0, childSerializers[0] as KSerializer<List<BaseWidget>>, value.widgets
            )
        }
        // Under default format settings, spacing 12 is left out of the output while 16 is written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.spacing != 12) {
            composite.encodeIntElement(descriptor, 1, value.spacing)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bgGradient != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2, childSerializers[2] as KSerializer<List<String>>, value.bgGradient
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 3, TextComponentSerializer, value.title
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.subTitle != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, TextComponentSerializer, value.subTitle
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 24) {
            composite.encodeIntElement(descriptor, 5, value.topMargin)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.primaryCta != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 6, CtaSerializer, value.primaryCta
            )
        }
        // Only visible = false is written unless defaults are requested, so an encoded list that
        // omits this field decodes with its visible bit clear.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.visible != true) {
            composite.encodeBooleanElement(descriptor, 7, value.visible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 8, String.serializer(), value.id
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 9, childSerializers[9] as KSerializer<Map<String, String>>, value.eventParams
            )
        }

        // Must follow all ten guarded writes so the encoder can close the structure.
        composite.endStructure(descriptor)
    }
}
