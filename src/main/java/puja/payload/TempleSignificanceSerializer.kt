/*
 * Converts TempleSignificanceItem to and from kotlinx.serialization formats using six optional
 * elements: five nullable components and one has_more flag. Each element's index, from 0 to 5,
 * must agree across the descriptor, childSerializers, the decode branches, the constructor call
 * and the encode blocks. Decoding starts each component as null and the flag as false, fills only
 * the keys present, and builds the item once the structure ends. Encoding writes a component only
 * when it is non-null, and the flag only when it is true, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import app.components2.MediaComponent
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
object TempleSignificanceSerializer : GeneratedSerializer<TempleSignificanceItem> {

    /**
     * All six elements are optional, so missing keys never fail decoding; they fall back to the
     * starting values set in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.TempleSignificanceItem", this, 6).also {
        it.addElement("temple_image", true)
        it.addElement("temple_info", true)
        it.addElement("priest_suggestion", true)
        it.addElement("read_less_text", true)
        it.addElement("read_more_text", true)
        it.addElement("has_more", true)
    }

    /**
     * Indexes 3 and 4 share TitleComponentSerializer with index 1; only index 5 is non-nullable,
     * using the built-in Boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TextBoxPayloadSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        Boolean.serializer()
    )

    override fun deserialize(decoder: Decoder): TempleSignificanceItem {
        val decoder2 = decoder.beginStructure(descriptor)
        var templeImage = null as MediaComponent?
        var templeInfo = null as TitleComponent?
        var priestSuggestion = null as TextBoxPayload?
        var readLessText = null as TitleComponent?
        var readMoreText = null as TitleComponent?
        var hasMore = false
        var decoding = true

        // Handles keys in input order until decodeElementIndex returns -1; an index above 5 throws
        // UnknownFieldException.
        while (decoding) {
            val elementIndex = decoder2.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    val serializer = MediaComponentSerializer
                    val index = 0
                    // Each nullable element passes its current value as the previous value and
                    // casts the result back to the field's type.
                    templeImage = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, templeImage) as MediaComponent?
                }
                1 -> {
                    val serializer = TitleComponentSerializer
                    val index = 1
                    templeInfo = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, templeInfo) as TitleComponent?
                }
                2 -> {
                    val serializer = TextBoxPayloadSerializer
                    val index = 2
                    priestSuggestion = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, priestSuggestion) as TextBoxPayload?
                }
                3 -> {
                    val serializer = TitleComponentSerializer
                    val index = 3
                    // read_less_text goes to index 3 and read_more_text to index 4; swapping these
                    // would swap the two labels in the built item.
                    readLessText = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, readLessText) as TitleComponent?
                }
                4 -> {
                    val serializer = TitleComponentSerializer
                    val index = 4
                    readMoreText = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, readMoreText) as TitleComponent?
                }
                5 -> {
                    val index = 5
                    // The flag is read as a primitive boolean, so no previous value is involved
                    // and a repeated key keeps only the last one read.
                    hasMore = decoder2.decodeBooleanElement(descriptor, index)
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }

        decoder2.endStructure(descriptor)
        // Argument order must follow the constructor; for example, input with only has_more = true
        // yields an item whose five components are null and whose hasMore is true.
        return TempleSignificanceItem(templeImage, templeInfo, priestSuggestion, readLessText, readMoreText, hasMore)
    }

    override fun serialize(encoder: Encoder, value: TempleSignificanceItem) {
        val encoder2 = encoder.beginStructure(descriptor)
        // A null image is left out unless defaults are forced.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.templeImage != null) {
            val serializer = MediaComponentSerializer
            val index = 0
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.templeImage)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.templeInfo != null) {
            val serializer = TitleComponentSerializer
            val index = 1
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.templeInfo)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.priestSuggestion != null) {
            val serializer = TextBoxPayloadSerializer
            val index = 2
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.priestSuggestion)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 3) || value.readLessText != null) {
            val serializer = TitleComponentSerializer
            val index = 3
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.readLessText)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 4) || value.readMoreText != null) {
            val serializer = TitleComponentSerializer
            val index = 4
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.readMoreText)
        }

        // The flag's default is false, so false is omitted and true is written, unless the format
        // forces defaults, in which case both are written.
        if (encoder2.shouldEncodeElementDefault(descriptor, 5) || value.hasMore) {
            val index = 5
            encoder2.encodeBooleanElement(descriptor, index, value.hasMore)
        }

        encoder2.endStructure(descriptor)
    }
}
