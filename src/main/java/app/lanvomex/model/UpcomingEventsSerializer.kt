/*
 * Reads and writes UpcomingEventsPayload: an optional SectionHeaderPayload header, a list of
 * groups, optional empty-state text and divider colour, and two integer page fields. The
 * descriptor fixes six elements in index order, and childSerializers, deserialize and serialize
 * use the same indices. Decoding stores each element in a local and sets a presence bit for it,
 * then passes both to UpcomingEventsPayload's mask-taking constructor. Encoding drops values still
 * at their default unless the encoder requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer

object UpcomingEventsSerializer : GeneratedSerializer<UpcomingEventsPayload> {
    /**
     * There are six elements, all optional. header nests a SectionHeaderPayload through
     * SectionHeaderPayloadSerializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.UpcomingEventsPayload", UpcomingEventsSerializer, 6).apply {
        addElement("header", true)
        addElement("groups", true)
        addElement("empty_text", true)
        addElement("divider_color", true)
        addElement("page_no", true)
        addElement("total_pages", true)
    }

    /**
     * page_no and total_pages use the plain Int serializer, so they cannot be null. groups comes
     * from lazyChildSerializers slot 1, which must be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionHeaderPayloadSerializer.nullable,
        UpcomingEventsPayload.lazyChildSerializers[1]!!.value,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        Int.serializer(),
        Int.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpcomingEventsPayload {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = UpcomingEventsPayload.lazyChildSerializers
        // Bit n marks element n as read. For example, input with header and page_no gives 1 or 16
        // = 17.
        var mask = 0
        // The page fields start at 0 here. If their keys are absent, 0 is passed on with the
        // matching bit clear.
        var pageNo = 0
        var totalPages = 0
        var header: SectionHeaderPayload? = null
        // groups is typed as List<*>. Its element type is known only to the serializer in slot 1,
        // and the cast below is unchecked.
        var groups: List<*>? = null
        var emptyText: TitleComponent? = null
        var dividerColor: ColorComponent? = null
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    header = input.decodeNullableSerializableElement(descriptor, 0, SectionHeaderPayloadSerializer, header)
                    mask = mask or 1
                }
                1 -> {
                    groups = input.decodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as DeserializationStrategy<List<*>>, groups)
                    mask = mask or 2
                }
                2 -> {
                    emptyText = input.decodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, emptyText)
                    mask = mask or 4
                }
                3 -> {
                    dividerColor = input.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, dividerColor)
                    mask = mask or 8
                }
                4 -> {
                    // decodeIntElement reads the primitive directly and takes no previous value,
                    // so a repeated key simply overwrites the earlier number.
                    pageNo = input.decodeIntElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    totalPages = input.decodeIntElement(descriptor, 5)
                    mask = mask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Argument order matches the descriptor indices, with the mask first.
        return UpcomingEventsPayload(mask, header, groups, emptyText, dividerColor, pageNo, totalPages)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UpcomingEventsPayload) {
        val v = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = UpcomingEventsPayload.lazyChildSerializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || v.header != null) {
            output.encodeNullableSerializableElement(descriptor, 0, SectionHeaderPayloadSerializer, v.header)
        }
        // The comparison is by content: an empty groups list of any kind is skipped unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 1) || v.groups != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as SerializationStrategy<List<*>>, v.groups)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || v.emptyText != null) {
            output.encodeNullableSerializableElement(descriptor, 2, TitleComponentSerializer, v.emptyText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || v.dividerColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, v.dividerColor)
        }
        // The page fields are compared with 1, so without forced defaults a value of 1 is omitted
        // while 0 or any other number is written. Example: pageNo 1 and totalPages 3 write only
        // total_pages.
        if (output.shouldEncodeElementDefault(descriptor, 4) || v.pageNo != 1) {
            output.encodeIntElement(descriptor, 4, v.pageNo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || v.totalPages != 1) {
            output.encodeIntElement(descriptor, 5, v.totalPages)
        }
        // Every element write above must fall between beginStructure and this endStructure.
        output.endStructure(descriptor)
    }
}
