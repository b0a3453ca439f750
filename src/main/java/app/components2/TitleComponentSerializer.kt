package app.components2

import app.util.u_2
import na0.g
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for TitleComponent with six optional elements; the JSON keys fg_color and bg_color
 * map to fgColor and bgColor.
 */
object TitleComponentSerializer : GeneratedSerializer<TitleComponent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.TitleComponent", this, 6).apply {
            k("text", true)
            k("size", true)
            k("style", true)
            k("font", true)
            k("fg_color", true)
            k("bg_color", true)
        }

    /**
     * Entry i must be the serializer for element i; swapping the two String serializers at 2 and 3
     * would still compile but mix up style and font.
     */
    override fun childSerializers() = arrayOf(g.B(StringSerializer),
        g.B(IntSerializer),
        g.B(StringSerializer),
        g.B(StringSerializer),
        g.B(ColorComponentSerializer),
        g.B(ColorComponentSerializer))

    override fun deserialize(decoder: Decoder): TitleComponent {
        val compositeDecoder = decoder.b(descriptor)
        // Bits 0x1 through 0x20 mark elements 0 through 5 as present; for example, reading only
        // text and bg_color gives 0x21.
        var bitMask = 0
        var stored0: String? = null
        var stored1: Int? = null
        var stored2: String? = null
        var stored3: String? = null
        var stored4: ColorComponent? = null
        var stored5: ColorComponent? = null
        var keepGoing = true
        while (keepGoing) {
            // w returns the next element index in whatever order the input holds them, or
            // DECODE_DONE once the object ends.
            when (val index = compositeDecoder.w(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    keepGoing = false
                }

                0 -> {
                    stored0 = compositeDecoder.n(descriptor,
                        0, StringSerializer, stored0) as String?
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    stored1 = compositeDecoder.n(descriptor,
                        1, IntSerializer, stored1) as Int?
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    stored2 = compositeDecoder.n(descriptor,
                        2, StringSerializer, stored2) as String?
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    stored3 = compositeDecoder.n(descriptor,
                        3, StringSerializer, stored3) as String?
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    stored4 = compositeDecoder.n(descriptor,
                        4, ColorComponentSerializer, stored4) as ColorComponent?
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    stored5 = compositeDecoder.n(descriptor,
                        5, ColorComponentSerializer, stored5) as ColorComponent?
                    bitMask = bitMask or 0x20
                }

                else -> throw u_2(index)
            }
        }
        // The structure must be ended before the value is built, so the decoder consumes the
        // closing of the object.
        compositeDecoder.d(descriptor)
        return TitleComponent(bitMask,
            stored0,
            stored1,
            stored2,
            stored3,
            stored4,
            stored5)
    }
    override fun serialize(encoder: Encoder, value: TitleComponent) {
        val compositeEncoder = encoder.b(descriptor)
        // Each nullable field is written only when non-null, unless y(descriptor) requests that
        // defaults be written too.
        if (compositeEncoder.y(descriptor) || value.text !== null) {
            compositeEncoder.z(descriptor,
                0, StringSerializer, value.text)
        }
        if (compositeEncoder.y(descriptor) || value.size !== null) {
            compositeEncoder.z(descriptor,
                1, IntSerializer, value.size)
        }
        if (compositeEncoder.y(descriptor) || value.style !== null) {
            compositeEncoder.z(descriptor,
                2, StringSerializer, value.style)
        }
        if (compositeEncoder.y(descriptor) || value.font !== null) {
            compositeEncoder.z(descriptor,
                3, StringSerializer, value.font)
        }
        if (compositeEncoder.y(descriptor) || value.fgColor !== null) {
            compositeEncoder.z(descriptor,
                4, ColorComponentSerializer, value.fgColor)
        }
        if (compositeEncoder.y(descriptor) || value.bgColor !== null) {
            compositeEncoder.z(descriptor,
                5, ColorComponentSerializer, value.bgColor)
        }
        compositeEncoder.d(descriptor)
    }

}
