/*
 * Encodes and decodes ReferralContactDetail by hand through the kotlinx.serialization structure
 * API. The descriptor has two optional nullable strings: name at index 0 and phone_num at index 1.
 * deserialize asks the decoder for element indexes until it gets -1 and fills each field it meets.
 * serialize writes a field when it is non-null or when the format asks for defaults. Keys missing
 * from the input leave their fields null, which matches the class defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serial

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
object ReferralContactDetailSerializer : GeneratedSerializer<ReferralContactDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        elementsCount = 2,
        serialName = "com.fennevia.features.profile.network.request.ReferralContactDetail",
        generatedSerializer = this
    ).apply {
        // isOptional lets input leave out this key. Elements are listed in index order, and the
        // index ties each one to the branches in deserialize and serialize.
        addElement(name = "name", isOptional = true)
        addElement(name = "phone_num", isOptional = true)
    }

    /**
     * Both elements are nullable strings, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReferralContactDetail {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var loop = true
        // Bits 0x1 and 0x2 record which of the two keys were read.
        var bitField0 = 0
        var name: String? = null
        var phoneNum: String? = null
        while (loop) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements for this object.
            if (decodeElementIndex == -1) {
                loop = false
            } else if (decodeElementIndex == 0) {
                name = beginStructure.decodeNullableSerializableElement(
                    descriptor = descriptor, index = 0, deserializer = String.serializer(), previousValue = name
                )
                bitField0 = bitField0 or 0x1
            } else if (decodeElementIndex == 1) {
                phoneNum = beginStructure.decodeNullableSerializableElement(
                    descriptor = descriptor, index = 1, deserializer = String.serializer(), previousValue = phoneNum
                )
                bitField0 = bitField0 or 0x2
            } else {
                // Any index other than -1, 0 or 1 cannot come from this two-element descriptor, so
                // decoding stops with UnknownFieldException.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure closes the object after the loop has read every element.
        beginStructure.endStructure(descriptor)
        return ReferralContactDetail(name, phoneNum)
    }

    override fun serialize(encoder: Encoder, value: ReferralContactDetail) {
        val beginStructure = encoder.beginStructure(descriptor)
        // Example: with default encoding off and name null, the name key is left out. With
        // defaults on, it is written as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, index = 0, serializer = String.serializer(), value = value.name)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.phoneNum != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, index = 1, serializer = String.serializer(), value = value.phoneNum)
        }
        beginStructure.endStructure(descriptor)
    }
}
