/*
 * Converts LibraryItem to and from any kotlinx.serialization format by hand, using a descriptor of
 * eight optional elements. Seven are strings, and pdfMetaData goes through PdfMetaDataSerializer.
 * deserialize loops over the element indices that the decoder reports, in any order, records each
 * value, and only after the loop builds the item, defaulting the strings to "". serialize mirrors
 * this: it writes an element only when the value differs from its default or when the format asks
 * for defaults. The descriptor's element order is the single index scheme shared by both
 * directions and by childSerializers.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LibraryItemSerializer :
    GeneratedSerializer<LibraryItem> {
    /**
     * The count 8 must equal the number of addElement calls. Indices 0 to 7 follow this order,
     * from id through pdfMetaData, and every when branch and encode call below depends on it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.LibraryItem", this, 8).apply {
            addElement("id", isOptional = true)
            addElement("name", isOptional = true)
            addElement("description", isOptional = true)
            addElement("deeplink", isOptional = true)
            addElement("thumbnailId", isOptional = true)
            addElement("shareText", isOptional = true)
            addElement("type", isOptional = true)
            addElement("pdfMetaData", isOptional = true)
        }

    /**
     * Entries must line up with the descriptor indices: seven string serializers for indices 0 to
     * 6, then the nullable PdfMetaData serializer at index 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer,
            PdfMetaDataSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): LibraryItem {
        val isSuccess = decoder.beginStructure(descriptor)
        var result = true
        // Bit n is set when index n was read; for example, an input with only id and pdfMetaData
        // leaves cursor at 1 or 128 = 129.
        var cursor = 0
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: PdfMetaData? = null
        while (result) {
            // Keys can arrive in any order; -1 ends the loop, and an index outside 0 to 7 throws
            // UnknownFieldException.
            when (val index = isSuccess.decodeElementIndex(descriptor)) {
                -1 -> result = false
                0 -> {
                    field1 = isSuccess.decodeStringElement(descriptor, 0)
                    cursor = cursor or 1
                }
                1 -> {
                    field2 = isSuccess.decodeStringElement(descriptor, 1)
                    cursor = cursor or 2
                }
                2 -> {
                    field3 = isSuccess.decodeStringElement(descriptor, 2)
                    cursor = cursor or 4
                }
                3 -> {
                    field4 = isSuccess.decodeStringElement(descriptor, 3)
                    cursor = cursor or 8
                }
                4 -> {
                    field5 = isSuccess.decodeStringElement(descriptor, 4)
                    cursor = cursor or 16
                }
                5 -> {
                    field6 = isSuccess.decodeStringElement(descriptor, 5)
                    cursor = cursor or 32
                }
                6 -> {
                    field7 = isSuccess.decodeStringElement(descriptor, 6)
                    cursor = cursor or 64
                }
                7 -> {
                    // The previous field8 is passed as the old value, so a repeated pdfMetaData
                    // key is decoded with the earlier value in hand; an explicit null stores null.
                    field8 = isSuccess.decodeNullableSerializableElement(descriptor, 7, PdfMetaDataSerializer, field8)
                    cursor = cursor or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has consumed every element, which lets the decoder
        // finish the structure before the item is built.
        isSuccess.endStructure(descriptor)
        // Fields that were not read take their defaults instead of the nulls held here.
        return LibraryItem(
            field1 ?: "", field2 ?: "", field3 ?: "", field4 ?: "", field5 ?: "", field6 ?: "", field7 ?: "", field8
        )
    }

    override fun serialize(encoder: Encoder, value: LibraryItem) {
        val fieldVal = encoder.beginStructure(descriptor)
        // Without default encoding, an empty id is omitted from the output, and deserialize
        // restores it as "".
        if (fieldVal.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            fieldVal.encodeStringElement(descriptor, 0, value.id)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            fieldVal.encodeStringElement(descriptor, 1, value.name)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            fieldVal.encodeStringElement(descriptor, 2, value.description)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 3) || value.deeplink != "") {
            fieldVal.encodeStringElement(descriptor, 3, value.deeplink)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 4) || value.thumbnailId != "") {
            fieldVal.encodeStringElement(descriptor, 4, value.thumbnailId)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 5) || value.shareText != "") {
            fieldVal.encodeStringElement(descriptor, 5, value.shareText)
        }
        if (fieldVal.shouldEncodeElementDefault(descriptor, 6) || value.type != "") {
            fieldVal.encodeStringElement(descriptor, 6, value.type)
        }
        // A null pdfMetaData is written as an explicit null only when the format encodes defaults;
        // otherwise the key is left out.
        if (fieldVal.shouldEncodeElementDefault(descriptor, 7) || value.pdfMetaData != null) {
            fieldVal.encodeNullableSerializableElement(
                descriptor,
                7,
                PdfMetaDataSerializer,
                value.pdfMetaData
            )
        }
        fieldVal.endStructure(descriptor)
    }
}
