/*
 * Reads and writes MembershipPageConfig as a structure with two optional elements,
 * background_color and meta_data. Decoding loops over element indices until the decoder signals
 * the end, setting one mask bit per element seen, then passes everything to the constructor so
 * absent fields fall back to defaults. Encoding writes a field only when it differs from its
 * default or the format asks for defaults.
 */
package app.membership

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object MembershipPageConfigSerializer : kotlinx.serialization.internal.GeneratedSerializer<MembershipPageConfig> {
    /**
     * Element order here fixes indices 0 and 1, which deserialize and serialize rely on.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = buildClassSerialDescriptor("com.fennevia.common.membership.MembershipPageConfig") {
        element("background_color", String.serializer().nullable.descriptor, isOptional = true)
        element("meta_data", MembershipPageConfig.lazyChildSerializers[1]!!.value.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val lazySerializers = MembershipPageConfig.lazyChildSerializers
        return arrayOf(String.serializer().nullable, lazySerializers[1]!!.value)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MembershipPageConfig {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = MembershipPageConfig.lazyChildSerializers
        var reading = 1
        var seenMask = 0
        var backgroundColor: String? = null
        var map: Map<String, String>? = null
        while (reading != 0) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = 0
            } else if (index == 0) {
                // The bit is set even when the value read is null, so an explicit null and a
                // missing key both end as a null color.
                backgroundColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), backgroundColor)
                seenMask = seenMask or 1
            } else if (index != 1) {
                throw kotlinx.serialization.SerializationException("Unknown element index $index")
            } else {
                @Suppress("UNCHECKED_CAST")
                map = compositeDecoder.decodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as kotlinx.serialization.DeserializationStrategy<Map<String, String>>, map)
                seenMask = seenMask or 2
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only meta_data gives mask 2, so the color stays null and the map
        // is kept.
        return MembershipPageConfig(backgroundColor, seenMask, map)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MembershipPageConfig) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = MembershipPageConfig.lazyChildSerializers
        // A null color is skipped unless the format encodes defaults, so it comes back as a
        // missing key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.backgroundColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.backgroundColor)
        }
        // Compared by content, so an empty map is left out just like a missing one.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.metaData != emptyMap<String, String>()) {
            @Suppress("UNCHECKED_CAST")
            compositeEncoder.encodeSerializableElement(descriptor, 1, lazySerializers[1]!!.value as kotlinx.serialization.SerializationStrategy<Map<String, String>>, value.metaData)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
