/*
 * Reads and writes MonthlyMetaData as an object with a single optional share_text string at index
 * 0. deserialize leaves shareText empty when the key is absent. serialize skips an empty shareText
 * unless the format encodes defaults.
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
object MonthlyMetaDataSerializer : GeneratedSerializer<MonthlyMetaData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.MonthlyMetaData") {
            element("share_text", String.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Has exactly one entry because the descriptor has one element; the two must grow
        // together.
        return arrayOf(String.serializer())
    }

    /**
     * For example, {"share_text": "Hi"} gives MonthlyMetaData("Hi") and {} gives
     * MonthlyMetaData(""); any index other than 0 or -1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): MonthlyMetaData {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var reading: Boolean
        var shareText = ""
        var index: Int
        reading = true
        while (reading) {
            index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> shareText = composite.decodeStringElement(serialDescriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        return MonthlyMetaData(shareText)
    }

    /**
     * Writes no element when shareText is empty and defaults are not encoded, so Json would
     * produce {}.
     */
    override fun serialize(encoder: Encoder, value: MonthlyMetaData) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // Default values are written only when the format asks for them
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.shareText != "") {
            composite.encodeStringElement(serialDescriptor, 0, value.shareText)
        }
        composite.endStructure(serialDescriptor)
    }
}
