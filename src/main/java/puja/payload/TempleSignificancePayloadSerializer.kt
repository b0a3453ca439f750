/*
 * Maps the twelve optional keys of a TempleSignificancePayload, from section_header to inset, to
 * element indices 0 to 11 and back. The descriptor, childSerializers and both the when and if
 * chains share that numbering, and items takes its list serializer from the payload's companion at
 * index 1. Decoding gathers values into locals plus a bit mask of the keys seen, and passes both
 * to the mask-taking constructor. Encoding skips values equal to the ones it treats as defaults;
 * for pagination_dots that is 3 and for current_page it is 1, not 0.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor class and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TempleSignificancePayloadSerializer : GeneratedSerializer<TempleSignificancePayload> {
    /**
     * The count 12 equals the twelve addElement calls, and each key is marked optional, so any
     * subset of keys decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.TempleSignificancePayload",
        this,
        12
    ).apply {
        // Call order sets the index, section_header 0 through inset 11, and deserialize sets bit
        // n, that is the value 2 to the power n, for index n.
        addElement("section_header", true)
        addElement("items", true)
        addElement("temple_image", true)
        addElement("temple_info", true)
        addElement("priest_suggestion", true)
        addElement("read_less_text", true)
        addElement("read_more_text", true)
        addElement("has_more", true)
        addElement("pagination_dots", true)
        addElement("current_page", true)
        addElement("bg_color", true)
        addElement("inset", true)
    }

    /**
     * One entry per index. has_more, pagination_dots and current_page use plain primitive
     * serializers and cannot be null, while the object-typed keys are wrapped in nullable. The
     * items entry comes untyped from the companion's lazySerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val thisObj = TempleSignificancePayload
        return arrayOf<KSerializer<*>>(
            SectionHeaderComponentSerializer.nullable,
            thisObj.lazySerializers[1].value,
            MediaComponentSerializer.nullable, 
            TitleComponentSerializer.nullable, 
            TextBoxPayloadSerializer.nullable, 
            TitleComponentSerializer.nullable, 
            TitleComponentSerializer.nullable, 
            BooleanSerializer, 
            IntSerializer, 
            IntSerializer, 
            ColorComponentSerializer.nullable, 
            InsetsComponentSerializer.nullable,
        )
    }

    /**
     * Reads elements in the order the decoder reports them until DECODE_DONE. Each read passes the
     * current local as the previous value, and any index outside 0 to 11 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): TempleSignificancePayload {
        val descriptor = descriptor 
        val composite = decoder.beginStructure(descriptor)
        val thisObj = TempleSignificancePayload

        // Bit n is set once element n has been read.
        var mask = 0
        var sectionHeader: SectionHeaderComponent? = null
        var items: List<Any?>? = null
        var templeImage: MediaComponent? = null
        var templeInfo: TitleComponent? = null
        var priestSuggestion: TextBoxPayload? = null
        var readLessText: TitleComponent? = null
        var readMoreText: TitleComponent? = null
        var hasMore = false
        // These start at 0, while serialize treats 3 and 1 as the defaults for pagination_dots and
        // current_page. When those keys are absent their bits stay clear, so the constructor is
        // told they were not read.
        var paginationDots = 0
        var currentPage = 0
        var bgColor: ColorComponent? = null
        var inset: Inset? = null
        
        var running = true
        while (running) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> { running = false; continue }
                0 -> {
                    sectionHeader = composite.decodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer, sectionHeader)
                    mask = mask or 1
                }
                1 -> {
                    // The untyped list serializer is cast to a list strategy, and the non-nullable
                    // decode call is used, unlike the object-typed keys.
                    items = composite.decodeSerializableElement(descriptor, 1, 
                        thisObj.lazySerializers[1].value as DeserializationStrategy<List<Any?>>, items)
                    mask = mask or 2
                }
                2 -> {
                    templeImage = composite.decodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, templeImage)
                    mask = mask or 4
                }
                3 -> {
                    templeInfo = composite.decodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, templeInfo)
                    mask = mask or 8
                }
                4 -> {
                    priestSuggestion = composite.decodeNullableSerializableElement(descriptor, 4, TextBoxPayloadSerializer, priestSuggestion)
                    mask = mask or 16
                }
                5 -> {
                    readLessText = composite.decodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, readLessText)
                    mask = mask or 32
                }
                6 -> {
                    readMoreText = composite.decodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, readMoreText)
                    mask = mask or 64
                }
                7 -> {
                    // Primitive reads take no previous value, so a repeated has_more,
                    // pagination_dots or current_page key keeps the last one read.
                    hasMore = composite.decodeBooleanElement(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    paginationDots = composite.decodeIntElement(descriptor, 8)
                    mask = mask or 256
                }
                9 -> {
                    currentPage = composite.decodeIntElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    bgColor = composite.decodeNullableSerializableElement(descriptor, 10, ColorComponentSerializer, bgColor)
                    mask = mask or 1024
                }
                11 -> {
                    inset = composite.decodeNullableSerializableElement(descriptor, 11, InsetsComponentSerializer, inset)
                    mask = mask or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        // Closes the structure opened by beginStructure. It must run after the loop and before the
        // payload is built.
        composite.endStructure(descriptor)
        
        // For example, input with only has_more and current_page gives mask 128 or 512 = 640, with
        // every other local at its start value. The items list is cast to List<ListItem>? for the
        // constructor.
        return TempleSignificancePayload(
            mask, sectionHeader, items as List<ListItem>?, templeImage, templeInfo, 
            priestSuggestion, readLessText, readMoreText, hasMore, paginationDots, currentPage, bgColor, inset
        )
    }

    /**
     * Writes elements in index order, each only when it differs from the value treated as default
     * or when shouldEncodeElementDefault reports that the format wants defaults written.
     */
    override fun serialize(encoder: Encoder, value: TempleSignificancePayload) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val thisObj = TempleSignificancePayload

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
             output.encodeNullableSerializableElement(descriptor, 0, SectionHeaderComponentSerializer, value.sectionHeader)
        }
        
        // items is compared with an empty list by content, so an empty list is left out and any
        // non-empty list is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<ListItem>()) {
            output.encodeSerializableElement(descriptor, 1, 
                thisObj.lazySerializers[1].value as SerializationStrategy<List<Any?>>, value.items)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.templeImage != null) {
             output.encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.templeImage)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.templeInfo != null) {
             output.encodeNullableSerializableElement(descriptor, 3, TitleComponentSerializer, value.templeInfo)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.priestSuggestion != null) {
             output.encodeNullableSerializableElement(descriptor, 4, TextBoxPayloadSerializer, value.priestSuggestion)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.readLessText != null) {
             output.encodeNullableSerializableElement(descriptor, 5, TitleComponentSerializer, value.readLessText)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.readMoreText != null) {
             output.encodeNullableSerializableElement(descriptor, 6, TitleComponentSerializer, value.readMoreText)
        }
        
        // has_more is written only when true. A false value produces no key unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hasMore) {
            output.encodeBooleanElement(descriptor, 7, value.hasMore)
        }
        
        // pagination_dots is left out only when it is 3. A value of 5 is written, and so is 0,
        // even though 0 is the start value in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.paginationDots != 3) {
            output.encodeIntElement(descriptor, 8, value.paginationDots)
        }
        
        // current_page is left out only when it is 1. A value of 0 or 2 is written.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.currentPage != 1) {
            output.encodeIntElement(descriptor, 9, value.currentPage)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.bgColor != null) {
             output.encodeNullableSerializableElement(descriptor, 10, ColorComponentSerializer, value.bgColor)
        }
        
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.inset != null) {
             output.encodeNullableSerializableElement(descriptor, 11, InsetsComponentSerializer, value.inset)
        }
        
        // Every encode call above has to sit between beginStructure and this call.
        output.endStructure(descriptor)
    }
}
