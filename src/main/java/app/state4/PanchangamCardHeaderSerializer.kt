/*
 * Converts LorsanixHeader to and from a kotlinx.serialization structure of five nullable strings:
 * title, sub_title, bg_image, start_image and end_image. The descriptor is filled once at object
 * initialization. Its element order fixes the index each key decodes to, the bit it sets and its
 * slot in childSerializers. deserialize collects the values and a presence mask, then passes both
 * to a LorsanixHeader constructor that takes the mask first. serialize writes each field when it
 * is non-null or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// PluginGeneratedSerialDescriptor is only published for generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state4

import kotlinx.serialization.ExperimentalSerializationApi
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

object PanchangamCardHeaderSerializer : GeneratedSerializer<LorsanixHeader> {
    final override val descriptor: SerialDescriptor

    init {
        // The count 5 must match the five addElement calls. Each true marks a key optional, so a
        // missing key is not an error.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.PanchangamCardHeader", this, 5)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("sub_title", true)
        serialDescriptor.addElement("bg_image", true)
        serialDescriptor.addElement("start_image", true)
        serialDescriptor.addElement("end_image", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // One nullable string serializer per element, in index order 0 to 4.
        return arrayOf<KSerializer<*>>(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): LorsanixHeader {
        val desc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(desc)
        // Bit 1 shl i records element i; for input holding only title and end_image, seen ends as
        // 1 or 16 = 17.
        var seen = 0
        var title: String? = null
        var subTitle: String? = null
        var bgImage: String? = null
        var startImage: String? = null
        var endImage: String? = null
        var decoding = true
        while (decoding) {
            // Returns -1 once the structure has no more elements; other indices follow the input
            // order. If an index is reported again, its new value replaces the old one.
            val index: Int = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false

                0 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(desc, 0, String.serializer(), title)
                    seen = seen or 1
                }

                1 -> {
                    subTitle = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), subTitle)
                    seen = seen or 2
                }

                2 -> {
                    bgImage = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), bgImage)
                    seen = seen or 4
                }

                3 -> {
                    startImage = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), startImage)
                    seen = seen or 8
                }

                4 -> {
                    endImage = compositeDecoder.decodeNullableSerializableElement(desc, 4, String.serializer(), endImage)
                    seen = seen or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the loop, so the format can finish reading the structure before the
        // object is built.
        compositeDecoder.endStructure(desc)
        return LorsanixHeader(seen, title, subTitle, bgImage, startImage, endImage)
    }

    override fun serialize(encoder: Encoder, value: LorsanixHeader) {
        val desc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // If defaults are skipped, a null title is left out entirely. Decoding that output then
        // finds no title key and leaves bit 1 clear.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.subTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.subTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.bgImage != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.bgImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || value.startImage != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, String.serializer(), value.startImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || value.endImage != null) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, String.serializer(), value.endImage)
        }
        compositeEncoder.endStructure(desc)
    }
}
