/*
 * Converts MembershipCancelStep to and from any kotlinx.serialization format by hand, with one
 * element index per field. Index i is tied to bit 1 shl i, so the descriptor, childSerializers,
 * the decode branches and the class's internal constructor must all keep the same order. Decoding
 * collects the fields and a presence bitmask, then leaves the required-field check to that
 * constructor. Encoding always writes type and writes the other fields only when they are non-null
 * or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.membership

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MembershipCancelStepSerializer: GeneratedSerializer<MembershipCancelStep> {
    /**
     * The serial name is a fixed string that does not follow this package, so moving the class
     * does not change the name formats see. The count 7 must match the addElement calls, and only
     * type is marked not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.common.membership.MembershipCancelStep", this, 7).apply {
        addElement("type", false)
        addElement("video_url", true)
        addElement("proceed_cta", true)
        addElement("title", true)
        addElement("body", true)
        addElement("confirm_cta", true)
        addElement("keep_cta", true)
    }

    /**
     * Element serializers in index order: a plain string for type, then nullable strings for the
     * six optional fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        return arrayOf(stringSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MembershipCancelStep {
        val input = decoder.beginStructure(descriptor)
        var type: String? = null
        var videoUrl: String? = null
        var proceedCta: String? = null
        var title: String? = null
        var body: String? = null
        var confirmCta: String? = null
        var keepCta: String? = null
        // The bitmask records which indices appeared; input with only type and title ends as 1 or
        // 8 = 9.
        var bitmask = 0

        var continueParsing = true
        while (continueParsing) {
            // -1 ends the object, and any other index outside 0..6 throws instead of being
            // skipped.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> continueParsing = false
                0 -> {
                    type = input.decodeStringElement(descriptor, index)
                    bitmask = bitmask or 1
                }
                1 -> {
                    // The current value is passed as the previous one. For a string, a repeated
                    // key simply replaces it, and an explicit null still sets the bit, so the
                    // field stays null.
                    videoUrl = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), videoUrl)
                    bitmask = bitmask or 2
                }
                2 -> {
                    proceedCta = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), proceedCta)
                    bitmask = bitmask or 4
                }
                3 -> {
                    title = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), title)
                    bitmask = bitmask or 8
                }
                4 -> {
                    body = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), body)
                    bitmask = bitmask or 16
                }
                5 -> {
                    confirmCta = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), confirmCta)
                    bitmask = bitmask or 32
                }
                6 -> {
                    keepCta = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), keepCta)
                    bitmask = bitmask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Type may still be null here; the constructor throws the missing-field exception when bit
        // 1 is clear.
        return MembershipCancelStep(bitmask, type, videoUrl, proceedCta, title, body, confirmCta, keepCta)
    }

    override fun serialize(encoder: Encoder, value: MembershipCancelStep) {
        val type = value.type
        val keepCta = value.keepCta
        val confirmCta = value.confirmCta
        val body = value.body
        val title = value.title
        val proceedCta = value.proceedCta
        val videoUrl = value.videoUrl
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, type)
        // Optional fields are left out when null unless the format requests default values, so
        // decoding the omitted key gives back the same null.
        if(output.shouldEncodeElementDefault(descriptor, 1) || videoUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), videoUrl)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || proceedCta != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), proceedCta)
        }
        if(output.shouldEncodeElementDefault(descriptor, 3) || title != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
        }
        if(output.shouldEncodeElementDefault(descriptor, 4) || body != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), body)
        }
        if(output.shouldEncodeElementDefault(descriptor, 5) || confirmCta != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), confirmCta)
        }
        if(output.shouldEncodeElementDefault(descriptor, 6) || keepCta != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), keepCta)
        }
        output.endStructure(descriptor)
    }
}
