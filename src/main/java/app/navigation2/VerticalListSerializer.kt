// The generated-serializer building blocks are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for VerticalListComponent. The descriptor fixes eight element names and indexes, and
 * childSerializers, deserialize and serialize all address elements by those numbers.
 */
object VerticalListSerializer : GeneratedSerializer<VerticalListComponent> {

    /**
     * Serial name "vertical_list" with 8 elements, all passed true, so no key is required on
     * input. Each element's position in this list is its element index and its bit in
     * deserialize's mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("vertical_list", this, 8).apply {
        addElement("cards", true)
        addElement("title", true)
        addElement("sub_title", true)
        addElement("top_margin", true)
        addElement("primary_cta", true)
        addElement("visible", true)
        addElement("id", true)
        addElement("event_params", true)
    }

    /**
     * Entries follow descriptor order. Entries 0 and 7, the cards list and the event map, come
     * from slots 0 and 7 of VerticalListComponent.`$childSerializers` and are cast to list and map
     * serializers. Those same slots are used again when reading and writing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val `$childSerializers` = VerticalListComponent.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            (`$childSerializers`[0].value as KSerializer<List<*>>).nullable,
            (TextComponentSerializer).nullable,
            (TextComponentSerializer).nullable,
            IntSerializer,
            (CtaSerializer).nullable,
            BooleanSerializer,
            (StringSerializer).nullable,
            (`$childSerializers`[7].value as KSerializer<Map<*, *>>).nullable
        )
    }

    /**
     * Loops over decodeElementIndex until -1, storing each element and setting bit n for element
     * n. For example, input with only cards and visible sets bits 0 and 5, giving 0x21.
     */
    override fun deserialize(decoder: Decoder): VerticalListComponent {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val `$childSerializers` = VerticalListComponent.`$childSerializers`
        var bitMask0: Int = 0
        // These locals are placeholders for absent elements. Serialize's defaults differ for
        // top_margin (24) and visible (true), so a missing key leaves 0 or false here with the
        // matching bit unset.
        var cards: List<*>? = null
        var title: TextComponent? = null
        var subTitle: TextComponent? = null
        var topMargin: Int = 0
        var primaryCta: Cta? = null
        var visible: Boolean = false
        var id: String? = null
        var eventParams: Map<*, *>? = null

        var index: Int
        var done: Boolean = false
        while (!done) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and an
            // index outside 0..7 throws UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    cards = composite.decodeNullableSerializableElement(descriptor, 0, `$childSerializers`[0].value as KSerializer<List<*>>, cards)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, title)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    subTitle = composite.decodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, subTitle)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    topMargin = composite.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    primaryCta = composite.decodeNullableSerializableElement(descriptor, 4, CtaSerializer, primaryCta)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    visible = composite.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, id)
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    eventParams = composite.decodeNullableSerializableElement(descriptor, 7, `$childSerializers`[7].value as KSerializer<Map<*, *>>, eventParams)
                    bitMask0 = bitMask0 or 0x00000080
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes its arguments in a different order from the descriptor. After the
        // mask come topMargin, id, cards, eventParams, primaryCta, title, subTitle and visible.
        // Each value's bit still follows its descriptor index, so topMargin, second here,
        // corresponds to bit 0x08.
        return VerticalListComponent(
            bitMask0,
            topMargin,
            id,
            cards,
            eventParams,
            primaryCta,
            title,
            subTitle,
            visible,
        )
    }

    /**
     * Every element is optional and is written only when it differs from its default, or when
     * shouldEncodeElementDefault returns true. Under default-skipping, a component holding only
     * defaults (all nulls, top_margin 24, visible true) produces an empty structure.
     */
    override fun serialize(encoder: Encoder, value: VerticalListComponent) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val `$childSerializers` = VerticalListComponent.`$childSerializers`
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.cards != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, `$childSerializers`[0].value as KSerializer<List<*>>, value.cards)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.subTitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, TextComponentSerializer, value.subTitle)
        }
        // A top_margin of 24 is omitted while 0 is written, since only 24 counts as the default
        // here.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.topMargin != 24) {
            composite.encodeIntElement(descriptor, 3, value.topMargin)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.primaryCta != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, CtaSerializer, value.primaryCta)
        }
        // This check is inverted: visible is written only when false, so a hidden list always
        // carries the key.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !value.visible) {
            composite.encodeBooleanElement(descriptor, 5, value.visible)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.eventParams != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, `$childSerializers`[7].value as KSerializer<Map<*, *>>, value.eventParams)
        }
        composite.endStructure(descriptor)
    }
}
