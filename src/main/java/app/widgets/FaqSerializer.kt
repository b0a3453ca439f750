/*
 * Converts FaqWidget to and from the structure named "faq", whose eight elements have items as the
 * only required one. The descriptor fixes each element's index, and childSerializers, deserialize
 * and serialize all rely on that order. The list and map serializers come from
 * FaqWidget.lazySerializers slots 1 and 4. Deserializing records each element read as a bit in
 * `seen` and passes the mask to FaqWidget's constructor. Serializing writes items always and every
 * other element only when needed.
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

object FaqSerializer : GeneratedSerializer<FaqWidget> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("faq", this, 8).apply {
            // The boolean marks the element optional. The order of these calls defines the indices
            // 0 to 7 used in every method below.
            addElement("section_title", true)
            addElement("items", false)
            addElement("id", true)
            addElement("width_percent", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    /**
     * Must give one serializer per element in descriptor order, since the descriptor built with
     * `this` derives its element descriptors from this array. Slots 1 and 4 of
     * FaqWidget.lazySerializers must be filled, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val k = FaqWidget.lazySerializers
        return arrayOf(
            SectionTitleSerializer.nullable,
            k[1]!!.value,
            String.serializer().nullable,
            Int.serializer(),
            (k[4]!!.value as KSerializer<Map<String, String>>).nullable,
            Int.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): FaqWidget {
        var inputDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var k = FaqWidget.lazySerializers

        // Starting values for elements that never arrive. The 0 and false are placeholders; only
        // the clear bit in `seen` marks them absent.
        var sectionTitle: SectionTitleWidget? = null
        var faqItems: List<FaqItem>? = null
        var id: String? = null
        var widthPercent = 0
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = false

        var hasGutter = false
        var seen = 0
        var decoding = true
        // Runs until decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE). Any index
        // outside 0 to 7 throws UnknownFieldException.
        while (decoding) {
            var index: Int = inputDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed as previousValue, so a key repeated in the input
                    // is decoded again on top of the earlier result.
                    sectionTitle = inputDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        SectionTitleSerializer,
                        sectionTitle
                    )
                    // Index n sets bit 1 shl n. For example, input holding items and visible
                    // yields seen = 2 or 64 = 66.
                    seen = seen or 1
                }
                1 -> {
                    faqItems = inputDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        k[1]!!.value as DeserializationStrategy<List<FaqItem>>,
                        faqItems
                    )
                    seen = seen or 2
                }
                2 -> {
                    id = inputDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
                    seen = seen or 4
                }
                3 -> {
                    widthPercent = inputDecoder.decodeIntElement(descriptor, 3)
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
        // Called only after the loop has seen DECODE_DONE, so the format can consume the end of
        // the object.
        inputDecoder.endStructure(descriptor)

        return FaqWidget(
            seen,
            sectionTitle,
            faqItems,
            id,
            widthPercent,
            eventParams,
            topMargin,
            visible,
            hasGutter
        )
    }

    override fun serialize(encoder: Encoder, value: FaqWidget) {
        val descriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        var k = FaqWidget.lazySerializers

        val title: SectionTitleWidget? = value.sectionTitle
        // Every optional element follows this pattern: it is written when the format asks for
        // defaults (its encodeDefaults setting) or when the value differs from its default, which
        // here is null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || title != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                SectionTitleSerializer,
                title
            )
        }

        val items: List<FaqItem> = value.items
        val id: String? = value.id
        val widthPercent: Int = value.widthPercent
        val eventParams: Map<String, String>? = value.eventParams
        val topMargin: Int = value.topMargin
        val visible: Boolean = value.visible
        val hasGutter: Boolean = value.hasGutter

        // items is required, so it is written unconditionally.
        output.encodeSerializableElement(descriptor, 1, k[1]!!.value as SerializationStrategy<List<FaqItem>>, items)
        if (output.shouldEncodeElementDefault(descriptor, 2) || id != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0x2,
                String.serializer(),
                id
            )
        }
        // 0x64 is 100, the width default. A width of 100 is skipped unless defaults are encoded,
        // while 80 is always written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || widthPercent != 0x64) {
            output.encodeIntElement(descriptor, 0x3, widthPercent)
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
        // visible defaults to true and so goes out only when false. hasGutter below defaults to
        // false and goes out only when true.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !visible) {
            output.encodeBooleanElement(descriptor, 0x6, visible)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || hasGutter) {
            output.encodeBooleanElement(descriptor, 0x7, hasGutter)
        }
        output.endStructure(descriptor)
    }
}
