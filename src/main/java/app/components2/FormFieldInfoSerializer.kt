/*
 * Reads and writes FormFieldInfo as a two-element structure, with icon at index 0 and text at
 * index 1, each an optional nested object. deserialize loops over incoming indices, decoding each
 * into a local and setting its bit. It then passes the mask to FormFieldInfo's secondary
 * constructor, which nulls any field whose bit is clear. serialize writes each field only when
 * non-null, unless the y check on the encoder passes.
 */
package app.components2

import app.util.u_2
import na0.g
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FormFieldInfoSerializer : GeneratedSerializer<FormFieldInfo> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.common.FormFieldInfo", this, 2).apply {
            k("icon", true)
            k("text", true)
        }

    override fun childSerializers() = arrayOf(g.B(IconComponentSerializer),
        g.B(TitleComponentSerializer))

    override fun deserialize(decoder: Decoder): FormFieldInfo {
        val compositeDecoder = decoder.b(descriptor)
        // Input holding only text gives 0x2, so icon comes out null and text keeps the decoded
        // title.
        var bitMask = 0
        var stored0: IconComponent? = null
        var stored1: TitleComponent? = null
        var keepGoing = true
        while (keepGoing) {
            when (val index = compositeDecoder.w(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    keepGoing = false
                }

                0 -> {
                    // The previous stored0 is passed in and the call's result overwrites it, so if
                    // the index appears twice, the second call's result is what reaches the
                    // constructor.
                    stored0 = compositeDecoder.n(descriptor,
                        0, IconComponentSerializer, stored0) as IconComponent?
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    stored1 = compositeDecoder.n(descriptor,
                        1, TitleComponentSerializer, stored1) as TitleComponent?
                    bitMask = bitMask or 0x2
                }

                else -> throw u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        return FormFieldInfo(bitMask, stored0, stored1)
    }
    override fun serialize(encoder: Encoder, value: FormFieldInfo) {
        val compositeEncoder = encoder.b(descriptor)
        if (compositeEncoder.y(descriptor) || value.icon !== null) {
            compositeEncoder.z(descriptor,
                0, IconComponentSerializer, value.icon)
        }
        if (compositeEncoder.y(descriptor) || value.text !== null) {
            compositeEncoder.z(descriptor,
                1, TitleComponentSerializer, value.text)
        }
        compositeEncoder.d(descriptor)
    }

}
