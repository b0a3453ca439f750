/*
 * Encodes and decodes ReferralContactNumbersRequestBody by hand with the kotlinx.serialization
 * structure API. The descriptor has one optional element, contact_numbers, at index 0. Its list
 * serializer comes from the body's companion lazySerializers array, so the descriptor and the
 * companion must stay in the same order. deserialize loops on decodeElementIndex until -1, keeps
 * the last list it decoded, and uses an empty list when the key never appears. serialize leaves
 * the key out when the list is empty, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferralContactNumbersRequestBodySerializer : GeneratedSerializer<ReferralContactNumbersRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        elementsCount = 1,
        serialName = "com.fennevia.features.profile.network.request.ReferralContactNumbersRequestBody",
        generatedSerializer = this
    ).apply {
        addElement(name = "contact_numbers", isOptional = true)
    }

    /**
     * With LazyThreadSafetyMode.PUBLICATION, concurrent first reads may build the list serializer
     * more than once, but every caller gets the one value that was published.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ReferralContactNumbersRequestBody.lazySerializers[0].value)

    override fun deserialize(decoder: Decoder): ReferralContactNumbersRequestBody {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var loop = true
        // Bit 0x1 records that contact_numbers was read.
        var bitField0 = 0
        var item: List<String>? = null
        while (loop) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                loop = false
            } else if (decodeElementIndex == 0) {
                // The unchecked cast holds because element 0 of lazySerializers is
                // ListSerializer(String.serializer()).
                item = beginStructure.decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = ReferralContactNumbersRequestBody.lazySerializers[0].value as DeserializationStrategy<List<String>>,
                    previousValue = item
                )
                bitField0 = 0x1 or bitField0
            } else {
                // Only index 0 exists here, so any other non-negative index is rejected.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // a missing field falls back to an empty list
        return ReferralContactNumbersRequestBody(item ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: ReferralContactNumbersRequestBody) {
        val beginStructure = encoder.beginStructure(descriptor)
        // The comparison checks contents, so any empty list counts as the default. Example: an
        // empty list with default encoding off writes an object with no keys. Decoding that object
        // gives an empty list again, so the round trip keeps the value.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.contactNumbers != emptyList<String>()) {
            beginStructure.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ReferralContactNumbersRequestBody.lazySerializers[0].value as SerializationStrategy<List<String>>,
                value = value.contactNumbers
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
