/*
 * Converts BannerList to and from the structure named "last_view_nudge", whose eight elements
 * start with a required label and a list of Brand items. Descriptor order fixes the element
 * indices shared by childSerializers, deserialize and serialize. The list and map serializers come
 * from BannerList.lazySerializers slots 1 and 4. Deserializing sets one bit of `seen` per element
 * read and hands the mask to BannerList's constructor. Serializing always writes the label and
 * omits other elements that hold their defaults, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LastViewNudgeSerializer : GeneratedSerializer<BannerList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("last_view_nudge", this, 8).apply {
            // label is the only required element. width_percent sits at index 2 and id at index 3,
            // and the bits and encode calls below use those positions.
            addElement("label", false)
            addElement("items", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Order must mirror the descriptor, with label as a non-null String. Slots 1 and 4 of
     * BannerList.lazySerializers must be non-null, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val k = BannerList.lazySerializers
        return arrayOf(
            String.serializer(),
            k[1]!!.value,
            Int.serializer(),
            String.serializer().nullable,
            (k[4]!!.value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): BannerList {
        var inputDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val k = BannerList.lazySerializers

        // label stays null when the input lacks it, and bit 1 of seen is then left clear.
        var label: String? = null
        var items: List<Brand>? = null
        var widthPercent: Int = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin: Int = 0
        var visible: Boolean = false

        var hasGutter: Boolean = false
        var seen = 0
        var decoding = true
        // Loops until DECODE_DONE (-1) and throws UnknownFieldException for unknown indices. A
        // repeated key is decoded again, with object-valued elements receiving the earlier value
        // as previousValue.
        while (decoding) {
            var index: Int = inputDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    label = inputDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    items = inputDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        k[1]!!.value as DeserializationStrategy<List<Brand>>,
                        items
                    )
                    seen = seen or 2
                }
                2 -> {
                    widthPercent = inputDecoder.decodeIntElement(descriptor, 2)
                    // Bits follow element index, not constructor position, so width_percent at
                    // index 2 sets 4.
                    seen = seen or 4
                }
                3 -> {
                    id = inputDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), id)
                    seen = seen or 8
                }
                4 -> {
                    eventParams = inputDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        k[4]!!.value as DeserializationStrategy<Map<String, String>>,
                        eventParams
                    )
                    seen = seen or 16
                }
                5 -> {
                    topMargin = inputDecoder.decodeIntElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    visible = inputDecoder.decodeBooleanElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    hasGutter = inputDecoder.decodeBooleanElement(descriptor, 7)
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputDecoder.endStructure(descriptor)

        // Constructor parameters come in a different order from the elements, with widthPercent
        // and topMargin before label, so each value must stay in its own slot. The mask still uses
        // element bits; label plus width gives seen = 1 or 4 = 5.
        return BannerList(seen, widthPercent, topMargin, label, id, items, eventParams, visible, hasGutter)
    }

    override fun serialize(encoder: Encoder, value: BannerList) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val k = BannerList.lazySerializers

        val label: String = value.label
        val items: List<Brand> = value.items
        val widthPercent: Int = value.widthPercent
        val id: String? = value.id
        val eventParams: Map<String, String>? = value.eventParams
        val topMargin: Int = value.topMargin
        val visible: Boolean = value.visible
        val hasGutter: Boolean = value.hasGutter

        // label is required and always written.
        output.encodeStringElement(descriptor, 0, label)
        // Uses list equality, so any empty list counts as the default and is omitted unless
        // defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || items != emptyList<Brand>()) {
            output.encodeSerializableElement(
                descriptor,
                1,
                k[1]!!.value as SerializationStrategy<List<Brand>>,
                items
            )
        }
        // Defaults compared against: width 100, id null, eventParams null, topMargin 0.
        if (output.shouldEncodeElementDefault(descriptor, 2) || widthPercent != 100) {
            output.encodeIntElement(descriptor, 0x2, widthPercent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || id != null) {
            output.encodeNullableSerializableElement(descriptor, 0x3, String.serializer(), id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || eventParams != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0x4,
                k[4]!!.value as SerializationStrategy<Map<String, String>>,
                eventParams
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || topMargin != 0) {
            output.encodeIntElement(descriptor, 0x5, topMargin)
        }
        // visible goes out only when false and hasGutter only when true, unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !visible) {
            output.encodeBooleanElement(descriptor, 0x6, visible)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || hasGutter) {
            output.encodeBooleanElement(descriptor, 0x7, hasGutter)
        }
        output.endStructure(descriptor)
    }
}
