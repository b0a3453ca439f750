/*
 * Converts a FaqItemPayload to and from an encoded structure with two elements: question at index
 * 0 through TitleComponentSerializer, and answer at index 1 through TextBoxPayloadSerializer. The
 * descriptor's element names, the child serializer array and the index numbers in serialize and
 * deserialize must stay in the same order. Adding an element means changing all of them together.
 * serialize writes both elements through the output from encoder.b. deserialize reads indices from
 * input.w until -1 and records each element it sees in a bit mask.
 */
package puja.payload

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer

object FaqItemPayloadSerializer : y90.e0_2<FaqItemPayload> {
    override val descriptor: w90.g = y90.f1_2(
        "com.fennevia.features.puja.model.l2.FaqItemPayload",
        this,
        2
    ).apply {
        k("question", true)
        k("answer", true)
    }

    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(
        na0.g.B(TitleComponentSerializer),
        na0.g.B(TextBoxPayloadSerializer)
    )

    override fun serialize(encoder: x90.d_2, value: FaqItemPayload) {
        val serialDesc = descriptor
        val localOutput: x90.b_2 = encoder.b(serialDesc)
        // Index 0 is written when the output's y check holds or question is non-null, so a null
        // question can be left out. Index 1 follows the same rule for answer.
        if (localOutput.y(serialDesc) || value.question != null) {
            localOutput.z(
                serialDesc,
                0,
                TitleComponentSerializer,
                value.question
            )
        }
        if (localOutput.y(serialDesc) || value.answer != null) {
            localOutput.z(
                serialDesc,
                1,
                TextBoxPayloadSerializer,
                value.answer
            )
        }
        localOutput.d(serialDesc)
    }

    override fun deserialize(decoder: x90.c_2): FaqItemPayload {
        val input: x90.a_2 = decoder.b(descriptor)
        val loop = true
        var bitMask0 = 0
        var local0: TitleComponent? = null
        var local1: TextBoxPayload? = null
        while (loop) {
            val index = input.w(descriptor)
            when (index) {
                // -1: every element has been read
                -1 -> break
                0 -> {
                    local0 = input.n(
                        descriptor,
                        0,
                        TitleComponentSerializer,
                        local0
                    ) as TitleComponent?
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.n(
                        descriptor,
                        1,
                        TextBoxPayloadSerializer,
                        local1
                    ) as TextBoxPayload?
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw aa0.u_2(index)
            }
        }
        input.d(descriptor)
        // Bit 0x1 marks question as read and 0x2 marks answer. For example, input holding only
        // answer gives mask 0x2, with local0 still null.
        return FaqItemPayload(bitMask0, local0, local1)
    }
}
