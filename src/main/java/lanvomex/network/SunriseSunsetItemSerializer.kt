/*
 * Converts a SunriseSunsetItem, made of a header, a time and an icon_url string, to and from
 * kotlinx.serialization formats. serialize writes each string only when it is non-empty or the
 * encoder asks for defaults. deserialize collects the strings into nullable locals before building
 * the item, so an item whose strings are all empty round-trips back to the same empty item.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SunriseSunsetItemSerializer: GeneratedSerializer<SunriseSunsetItem> {
    /**
     * Element order (header, then time, then icon_url) sets indices 0 to 2, which serialize,
     * deserialize and childSerializers() all address by number.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.SunriseSunsetItem", this, 3).also {
        it.addElement("header", true)
        it.addElement("time", true)
        it.addElement("icon_url", true)
    }

    override fun serialize(encoder: Encoder, value: SunriseSunsetItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.header != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.header)
        }
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.time != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.time)
        }
        if(compositeEncoder.shouldEncodeElementDefault(descriptor,2) || value.iconUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.iconUrl)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): SunriseSunsetItem {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Unlike the other serializers here, these locals start as null rather than at the
        // default. Since decodeStringElement only yields non-null strings, a null here means the
        // element was never read.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var done = true
        while (done) {
            // Any index other than -1 (DECODE_DONE), 0, 1 or 2 throws UnknownFieldException.
            when (val elem = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = false
                }

                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                }
                else -> throw UnknownFieldException(elem)
            }
        }
        // endStructure is called only after the decoder has reported DECODE_DONE.
        compositeDecoder.endStructure(descriptor)
        // Elements missing from the input fall back to the empty-string defaults
        return SunriseSunsetItem(local0 ?: "", local1 ?: "", local2 ?: "")
    }
}
