/*
 * Maps ReferralLoadingInfo onto a structure with two optional string elements, title at index 0
 * and subtitle at index 1. The descriptor, childSerializers and the index literals in serialize
 * and deserialize all share this numbering. Reordering or adding a key therefore means updating
 * each of them and the element count of 2. Decoding reads keys until the decoder signals the end
 * and builds the result from whatever was seen, leaving missing keys null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReferralLoadingInfoSerializer : GeneratedSerializer<profile.response.ReferralLoadingInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.profile.network.response.ReferralLoadingInfo",
        this,
        2
    ).apply {
        // Both keys are optional, so an object with only subtitle, or an empty object, is still
        // accepted.
        addElement("title", true)
        addElement("subtitle", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer)
    )

    override fun serialize(encoder: Encoder, value: profile.response.ReferralLoadingInfo) {
        val output = encoder.beginStructure(descriptor)
        // A field is written when defaults are encoded or it is not null
        if (output.y(descriptor) || value.title != null) output.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.title
        )
        if (output.y(descriptor) || value.subtitle != null) output.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.subtitle
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): profile.response.ReferralLoadingInfo {
        val input = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null

        var seenBits = 0
        do {
            // With {"title":"Loading","subtitle":"Wait"} the loop runs for index 0, then index 1,
            // then breaks on -1; any other index throws through aa0.u_2.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    field0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, field0)
                    seenBits = seenBits or 0x00000001
                }
                1 -> {
                    field1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, field1)
                    seenBits = seenBits or 0x00000002
                }
                else -> throw aa0.u_2(index)
            }
        } while (true)

        // endStructure must follow the loop so the decoder finishes the object before
        // ReferralLoadingInfo is constructed.
        input.endStructure(descriptor)
        return profile.response.ReferralLoadingInfo(
            field0,
            field1
        )
    }
}
