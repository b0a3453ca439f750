/*
 * Converts ReferralNoContactFound to and from a structured format, using the keys icon_url and
 * text at indices 0 and 1. Both elements are optional nullable strings. Decoding leaves a missing
 * key as null, and encoding skips a null field unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReferralSearchBarLabelSerializer : GeneratedSerializer<ReferralNoContactFound> {
    /**
     * The count 2 matches the two addElement calls; the serial name is the one recorded for
     * ReferralNoContactFound.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralNoContactFound", this, 2).apply {
            addElement("icon_url", isOptional = true)
            addElement("text", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReferralNoContactFound {
        val d: CompositeDecoder = decoder.beginStructure(descriptor)
        // s0 holds icon_url and s1 holds text.
        var s0: String? = null
        var s1: String? = null
        var i = 0
        var f = true
        while (f) {
            // Any index other than DECODE_DONE, 0 or 1 throws UnknownFieldException.
            when (d.decodeElementIndex(descriptor).also { i = it }) {
                CompositeDecoder.DECODE_DONE -> f = false
                0 -> s0 = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), s0)
                1 -> s1 = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), s1)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // Arguments are positional, so the constructor must take icon_url's value first and text's
        // second. For example, {"text":"none"} builds ReferralNoContactFound(null, "none").
        return ReferralNoContactFound(s0, s1)
    }

    override fun serialize(encoder: Encoder, value: ReferralNoContactFound) {
        val c: CompositeEncoder = encoder.beginStructure(descriptor)
        // Reads iconUrl and text by property name, matching indices 0 and 1 of the descriptor.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
            c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        c.endStructure(descriptor)
    }
}
