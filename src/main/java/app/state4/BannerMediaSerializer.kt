/*
 * Converts BannerMedia to and from a serial format one element at a time. The descriptor fixes
 * five element names and their indices. deserialize reads whatever indices the decoder yields, in
 * any order, and records each one in a presence bitmask. serialize writes url every time and
 * writes the other four only when y(descriptor) is true or the value differs from a fixed one. The
 * index numbers in the descriptor, childSerializers, the when branches and the encode calls must
 * stay aligned, or fields get mixed up.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.state4

import app.navigation2.CtaComponent
import app.navigation2.CtaSerializer
import kotlinx.serialization.UnknownFieldException
import builtins.asNullableSerializer
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import generated.StringSerializer

object BannerMediaSerializer : GeneratedSerializer<BannerMedia> {
    /**
     * Only url is marked required (false); the other four are optional, so input may leave them
     * out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.bhakti.widgets.BannerMedia", this, 5).apply {
        addElement("url", false)
        addElement("type", true)
        addElement("height", true)
        addElement("width", true)
        addElement("cta", true)
    }

    /**
     * Array order follows element index: strings for url and type, ints for height and width, and
     * a nullable Cta serializer for cta.
     */
    override fun childSerializers(): Array<Serializer<*>> = arrayOf(StringSerializer, StringSerializer, IntSerializer, IntSerializer, CtaSerializer.asNullableSerializer())

    override fun deserialize(decoder: Decoder): BannerMedia {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var url: String?
        var type: String?
        var height: Int
        var width: Int
        var index: Int
        var cta: CtaComponent?
        var more = true
        // One bit per element index, with bit n set once element n has been read; for example, url
        // plus height gives 1 or 4 = 5.
        var bitMask0 = 0
        // These starting values stand for any element the input leaves out; BannerMedia receives
        // them together with bitMask0.
        url = null
        type = null
        height = 0
        width = 0
        cta = null
        while (more) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> more = false
                0 -> {
                    url = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    type = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    height = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    width = input.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // The cta decoded so far is passed in as the previous value for this element.
                    cta = input.decodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta)
                    bitMask0 = bitMask0 or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        val value = BannerMedia(bitMask0, url, type, height, width, cta)
        return value
    }

    override fun serialize(encoder: Encoder, value: BannerMedia) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        with (output) {
            val url = value.url
            val cta = value.cta
            val width = value.width
            val height = value.height
            val type = value.type
            encodeStringElement(descriptor, 0, url)
            // type is left out when it equals "image" and y(descriptor) is false; height and width
            // below are left out at 0 in the same way, and cta when null.
            if (y(descriptor) || type != "image") {
                encodeStringElement(descriptor, 1, type)
            }
            if (y(descriptor) || height != 0) {
                B(2, height, descriptor)
            }
            if (y(descriptor) || width != 0) {
                B(3, width, descriptor)
            }
            if (y(descriptor) || cta != null) {
                encodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta)
            }
            endStructure(descriptor)
        }
    }
}
