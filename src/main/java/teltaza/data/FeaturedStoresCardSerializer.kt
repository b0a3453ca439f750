/*
 * Converts FeaturedStoresCardWidgetV0 to and from any kotlinx.serialization format, with the
 * element order fixed in the descriptor. The init block registers eight optional elements, and
 * their positions 0–7 are the indices that childSerializers, deserialize and serialize all rely
 * on, so all four must change together. Decoding gathers each element into a local, sets one bit
 * per decoded element in a mask, and passes the mask plus the values to the class constructor.
 * Encoding skips an element that equals the default checked in serialize, unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the `featured_stores_card_v0` widget data class.
 */
@Suppress("UNCHECKED_CAST")
object FeaturedStoresCardSerializer : GeneratedSerializer<FeaturedStoresCardWidgetV0> {
    /**
     * Built in the init block below; its element list is the single source of the indices 0–7 used
     * by every method in this object.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 8 must match the number of addElement calls, and isOptional = true lets each
        // element be absent from input.
        val d = PluginGeneratedSerialDescriptor("featured_stores_card_v0", this, 8)
        d.addElement("widget_id", isOptional = true)
        d.addElement("visible", isOptional = true)
        d.addElement("width_percent", isOptional = true)
        d.addElement("has_gutter", isOptional = true)
        d.addElement("top_margin", isOptional = true)
        d.addElement("event_params", isOptional = true)
        d.addElement("progress_indicator", isOptional = true)
        d.addElement("items", isOptional = true)
        descriptor = d
    }

    /**
     * Returns serializers in descriptor order. Entries 5 and 7 come from
     * FeaturedStoresCardWidgetV0.childSerializers(), and the map at 5 is made nullable to fit
     * event_params, which serialize treats as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = FeaturedStoresCardWidgetV0.childSerializers()
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            (childSerializers[5] as KSerializer<Map<String, Any>>).nullable,
            ProgressIndicatorV0Serializer.nullable,
            childSerializers[7],
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them, and a format may yield only some
     * indices. Each local therefore starts at a placeholder that only a decoded element
     * overwrites.
     */
    override fun deserialize(decoder: Decoder): FeaturedStoresCardWidgetV0 {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = FeaturedStoresCardWidgetV0.childSerializers()

        var cardId: String? = null
        var visible = false
        var widthPercent = 0
        var hasGutter = false
        var topMargin = 0
        var eventParams: Map<String, Any>? = null
        var progressIndicator: ProgressIndicatorV0? = null
        var items: List<FeaturedStoresCardItemV0>? = null
        // Bit i is set when element i is decoded; e.g. input holding only widget_id and items
        // gives 0x01 or 0x80 = 0x81.
        var seen = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when the structure has
            // no more elements, which ends the loop. Any index outside 0–7 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The current value goes in as previousValue, so a format may use it if
                    // widget_id appears twice; an explicit null decodes to null.
                    cardId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), cardId)
                    seen = seen or 0x00000001
                }
                1 -> {
                    visible = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 0x00000002
                }
                2 -> {
                    widthPercent = input.decodeIntElement(descriptor, 2)
                    seen = seen or 0x00000004
                }
                3 -> {
                    hasGutter = input.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x00000008
                }
                4 -> {
                    topMargin = input.decodeIntElement(descriptor, 4)
                    seen = seen or 0x00000010
                }
                5 -> {
                    // The serializer from the class's list is cast to a non-null map type, and
                    // decodeNullableSerializableElement handles the null case around it.
                    eventParams = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        childSerializers[5] as KSerializer<Map<String, Any>>,
                        eventParams,
                    )
                    seen = seen or 0x00000020
                }
                6 -> {
                    progressIndicator = input.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        ProgressIndicatorV0Serializer,
                        progressIndicator,
                    )
                    seen = seen or 0x00000040
                }
                7 -> {
                    // Unlike elements 0, 5 and 6, items uses the non-nullable call, so the list
                    // serializer itself receives whatever value the input holds.
                    items = input.decodeSerializableElement(
                        descriptor,
                        7,
                        childSerializers[7] as KSerializer<List<FeaturedStoresCardItemV0>>,
                        items,
                    )
                    seen = seen or 0x00000080
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder finishes the object before the value is
        // built.
        input.endStructure(descriptor)
        // The mask comes first, then the values in descriptor order. Absent elements arrive as the
        // placeholders above, with their bit clear.
        return FeaturedStoresCardWidgetV0(
            seen,
            cardId,
            visible,
            widthPercent,
            hasGutter,
            topMargin,
            eventParams,
            progressIndicator,
            items,
        )
    }

    /**
     * Each element is written only when shouldEncodeElementDefault returns true for it or the
     * value differs from the default compared here. Those defaults are visible true, width 100,
     * gutter true, top margin 0 and items empty, with the rest null.
     */
    override fun serialize(encoder: Encoder, value: FeaturedStoresCardWidgetV0) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = FeaturedStoresCardWidgetV0.childSerializers()
        val shouldEncodeCardId = output.shouldEncodeElementDefault(descriptor, 0) || value.id != null
        if (shouldEncodeCardId) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        val shouldEncodeVisible = output.shouldEncodeElementDefault(descriptor, 1) || value.visible != true
        if (shouldEncodeVisible) output.encodeBooleanElement(descriptor, 1, value.visible)
        // Example: a widthPercent of 100 is left out by a format that drops defaults, while 80 is
        // always written.
        val shouldEncodeWidthPercent = output.shouldEncodeElementDefault(descriptor, 2) || value.widthPercent != 100
        if (shouldEncodeWidthPercent) output.encodeIntElement(descriptor, 2, value.widthPercent)
        val shouldEncodeHasGutter = output.shouldEncodeElementDefault(descriptor, 3) || value.hasGutter != true
        if (shouldEncodeHasGutter) output.encodeBooleanElement(descriptor, 3, value.hasGutter)
        val shouldEncodeTopMargin = output.shouldEncodeElementDefault(descriptor, 4) || value.topMargin != 0
        if (shouldEncodeTopMargin) output.encodeIntElement(descriptor, 4, value.topMargin)
        val shouldEncodeEventParams = output.shouldEncodeElementDefault(descriptor, 5) || value.eventParams != null
        if (shouldEncodeEventParams) output.encodeNullableSerializableElement(
            descriptor,
            5,
            childSerializers[5] as KSerializer<Map<String, Any?>>,
            value.eventParams,
        )
        val shouldEncodeProgressIndicator = output.shouldEncodeElementDefault(descriptor, 6) ||
                value.progressIndicator != null
        if (shouldEncodeProgressIndicator) output.encodeNullableSerializableElement(
            descriptor,
            6,
            ProgressIndicatorV0Serializer,
            value.progressIndicator,
        )
        // The check uses list equality, so any empty list counts as the default and is skipped,
        // not just one particular instance.
        val shouldEncodeItems = output.shouldEncodeElementDefault(descriptor, 7) ||
                value.items != emptyList<FeaturedStoresCardItemV0>()
        if (shouldEncodeItems) output.encodeSerializableElement(
            descriptor,
            7,
            childSerializers[7] as KSerializer<List<FeaturedStoresCardItemV0>>,
            value.items,
        )
        output.endStructure(descriptor)
    }
}
