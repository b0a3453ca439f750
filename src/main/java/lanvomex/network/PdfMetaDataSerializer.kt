/*
 * Reads and writes PdfMetaData as an object with two optional string elements, attachmentId at
 * index 0 and thumbnailId at index 1. Unlike the other serializers in this package, the keys match
 * the property names rather than snake_case. A missing key leaves the empty-string default. An
 * empty value is omitted on encode unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PdfMetaDataSerializer : GeneratedSerializer<PdfMetaData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.PdfMetaData") {
            element("attachmentId", String.serializer().descriptor, isOptional = true)
            element("thumbnailId", String.serializer().descriptor, isOptional = true)
        }

    /**
     * One string serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    /**
     * Keys may arrive in any order; for example {"thumbnailId": "t1"} gives PdfMetaData("", "t1"),
     * and an index other than 0, 1 or -1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PdfMetaData {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        var attachmentId = ""
        var thumbnailId = ""
        var index: Int
        reading = true
        while (reading) {
            index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> attachmentId = composite.decodeStringElement(serialDescriptor, 0)
                1 -> thumbnailId = composite.decodeStringElement(serialDescriptor, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        return PdfMetaData(attachmentId, thumbnailId)
    }

    /**
     * Each id is checked on its own, so attachmentId = "a" with thumbnailId = "" writes only
     * attachmentId when defaults are not encoded.
     */
    override fun serialize(encoder: Encoder, value: PdfMetaData) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Default values are written only when the format asks for them
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.attachmentId != "") {
            composite.encodeStringElement(serialDescriptor, 0, value.attachmentId)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.thumbnailId != "") {
            composite.encodeStringElement(serialDescriptor, 1, value.thumbnailId)
        }
        composite.endStructure(serialDescriptor)
    }
}
