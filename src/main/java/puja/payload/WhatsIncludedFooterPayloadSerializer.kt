/*
 * Converts WhatsIncludedFooterPayload to and from an encoded structure with three elements. These
 * are icon at index 0 through MediaComponentSerializer, text at index 1 through
 * TitleComponentSerializer, and bg_color at index 2 through ColorComponentSerializer. The
 * descriptor names, the child serializer array and the index numbers in serialize and deserialize
 * must agree in order. serialize writes each element through the output from encoder.b.
 * deserialize reads indices from input.w until -1, keeping each value in a local and setting one
 * mask bit per element seen.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer

object WhatsIncludedFooterPayloadSerializer : y90.e0_2<WhatsIncludedFooterPayload> {
    override val descriptor: w90.g = y90.f1_2(
        "com.fennevia.features.puja.model.l2.WhatsIncludedFooterPayload",
        this,
        3
    ).apply {
        k("icon", true)
        k("text", true)
        k("bg_color", true)
    }

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        na0.g.B(MediaComponentSerializer),
        na0.g.B(TitleComponentSerializer),
        na0.g.B(ColorComponentSerializer)
    )

    override fun serialize(encoder: x90.d_2, value: WhatsIncludedFooterPayload) {
        val serialDesc = descriptor
        val localOutput: x90.b_2 = encoder.b(serialDesc)
        // An element is written when the output's y check holds or the value is non-null, so a
        // null field may be left out. Indices 1 and 2 below use the same rule.
        if (localOutput.y(serialDesc) || value.icon != null) {
            localOutput.z(
                serialDesc,
                0,
                MediaComponentSerializer,
                value.icon
            )
        }
        if (localOutput.y(serialDesc) || value.text != null) {
            localOutput.z(
                serialDesc,
                1,
                TitleComponentSerializer,
                value.text
            )
        }
        if (localOutput.y(serialDesc) || value.bgColor != null) {
            localOutput.z(
                serialDesc,
                2,
                ColorComponentSerializer,
                value.bgColor
            )
        }
        localOutput.d(serialDesc)
    }

    override fun deserialize(decoder: x90.c_2): WhatsIncludedFooterPayload {
        val input: x90.a_2 = decoder.b(descriptor)
        val loop = true
        var bitMask0 = 0
        var local0: MediaComponent? = null
        var local1: TitleComponent? = null
        var local2: ColorComponent? = null
        while (loop) {
            val index = input.w(descriptor)
            when (index) {
                // -1: every element has been read
                -1 -> break
                0 -> {
                    local0 = input.n(
                        descriptor,
                        0,
                        MediaComponentSerializer,
                        local0
                    ) as MediaComponent?
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.n(
                        descriptor,
                        1,
                        TitleComponentSerializer,
                        local1
                    ) as TitleComponent?
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.n(
                        descriptor,
                        2,
                        ColorComponentSerializer,
                        local2
                    ) as ColorComponent?
                    bitMask0 = bitMask0 or 0x4
                }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(descriptor)
        // Bits 0x1, 0x2 and 0x4 stand for icon, text and bg_color. The values are passed in the
        // order local2, local0, local1, so bgColor comes ahead of icon and text. For example,
        // input holding only bg_color gives mask 0x4, with local0 and local1 null.
        return WhatsIncludedFooterPayload(bitMask0, local2, local0, local1)
    }
}
