/*
 * Encodes and decodes ReferralContactRequestBody by hand with the kotlinx.serialization structure
 * API. The descriptor has one optional element, contact_details, at index 0. Its list serializer
 * sits in the body's companion lazySerializers array and hands each entry to
 * ReferralContactDetailSerializer. deserialize loops on decodeElementIndex until -1, keeps the
 * last list it decoded, and uses an empty list when the key is absent. serialize leaves the key
 * out for an empty list, unless the format asks for defaults.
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
object ReferralContactRequestBodySerializer : GeneratedSerializer<ReferralContactRequestBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        elementsCount = 1,
        serialName = "com.fennevia.features.profile.network.request.ReferralContactRequestBody",
        generatedSerializer = this
    ).apply {
        addElement(name = "contact_details", isOptional = true)
    }

    /**
     * PUBLICATION mode may build the serializer more than once under concurrent first reads, but
     * every caller gets the one published value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ReferralContactRequestBody.lazySerializers[0].value)

    override fun deserialize(decoder: Decoder): ReferralContactRequestBody {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var loop = true
        // Bit 0x1 records that contact_details was read.
        var bitField0 = 0
        var item: List<ReferralContactDetail>? = null
        while (loop) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                loop = false
            } else if (decodeElementIndex == 0) {
                // The unchecked cast holds because element 0 of lazySerializers is
                // ListSerializer(ReferralContactDetailSerializer). Each list entry is decoded by
                // that serializer, so an entry's missing keys become nulls.
                item = beginStructure.decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = ReferralContactRequestBody.lazySerializers[0].value as DeserializationStrategy<List<ReferralContactDetail>>,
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
        return ReferralContactRequestBody(item ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: ReferralContactRequestBody) {
        val beginStructure = encoder.beginStructure(descriptor)
        // The comparison checks contents, so any empty list counts as the default. Example: one
        // entry with only a name writes contact_details as a one-element list, and that entry
        // carries only its name key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.contactDetails != emptyList<ReferralContactDetail>()) {
            beginStructure.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ReferralContactRequestBody.lazySerializers[0].value as SerializationStrategy<List<ReferralContactDetail>>,
                value = value.contactDetails
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
