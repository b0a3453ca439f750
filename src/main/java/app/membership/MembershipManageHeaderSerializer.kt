/*
 * Serializes MembershipManageHeader with kotlinx.serialization internals, which the file-level
 * suppression lets it reference. The descriptor declares a single optional element, title, at
 * index 0. deserialize reads element indices until the decoder signals the end and then builds the
 * header. serialize writes the title only when it is non-null or when the format asks for default
 * values.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.membership

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MembershipManageHeaderSerializer : GeneratedSerializer<MembershipManageHeader> {
    /**
     * The serial name is this string, not the Kotlin package, for any format that records type
     * names. Passing true marks title as optional, so input without it leaves the default null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.membership.MembershipManageHeader", this@MembershipManageHeaderSerializer, 1).apply {
            addElement("title", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): MembershipManageHeader {
        val decoder = decoder.beginStructure(descriptor)
        var title: String? = null
        // Elements may arrive in any order until DECODE_DONE; any index other than 0 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Takes the previous value, so a later occurrence of title replaces an earlier
                    // one.
                    title = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must follow the loop.
        decoder.endStructure(descriptor)
        return MembershipManageHeader(title)
    }

    override fun serialize(encoder: Encoder, value: MembershipManageHeader) {
        val encoder = encoder.beginStructure(descriptor)
        // A null title equals the default and is skipped unless the format encodes defaults. With
        // Json and encodeDefaults off, MembershipManageHeader(null) is written as {}.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        encoder.endStructure(descriptor)
    }
}
