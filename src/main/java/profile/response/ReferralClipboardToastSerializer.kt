/*
 * Converts ReferralClipboardToast to and from a two-element structure with the keys icon_url and
 * message, both optional nullable strings. The descriptor fixes each element's index and key, and
 * childSerializers lists the element serializers in that same index order. Serialize and
 * deserialize address elements by those indices, so all three must change together. Reading starts
 * both fields at null and fills only the keys present, in whatever order the decoder reports them.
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

object ReferralClipboardToastSerializer : GeneratedSerializer<profile.response.ReferralClipboardToast> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.profile.network.response.ReferralClipboardToast",
        this,
        2
    ).apply {
        // The true flag marks the key optional, so input without it still decodes and leaves
        // iconUrl null.
        addElement("icon_url", true)
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer)
    )

    /**
     * Elements are written as index 0 and then index 1, matching the descriptor order.
     */
    override fun serialize(encoder: Encoder, value: profile.response.ReferralClipboardToast) {
        val output = encoder.beginStructure(descriptor)
        // A field is written when defaults are encoded or it is not null
        if (output.y(descriptor) || value.iconUrl != null) output.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.iconUrl
        )
        if (output.y(descriptor) || value.message != null) output.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.message
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): profile.response.ReferralClipboardToast {
        val input = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null

        var seenBits = 0
        do {
            // Example: {"message":"Copied"} yields index 1 and then -1, which ends decoding, so
            // the result is ReferralClipboardToast(null, "Copied").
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

        // endStructure runs only after the loop has exhausted the object, before the value is
        // built.
        input.endStructure(descriptor)
        return profile.response.ReferralClipboardToast(
            field0,
            field1
        )
    }
}
