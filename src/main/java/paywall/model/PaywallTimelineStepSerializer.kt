/*
 * Reads and writes PaywallTimelineStep as a structure of three fields: id, state and text, at
 * indices 0 to 2. deserialize loops over the field indices the decoder reports and keeps each
 * value it reads. It also records each field it reads in a bit mask, then passes the mask and the
 * values to the PaywallTimelineStep constructor. serialize writes each field only when it is
 * non-null or when y returns true. The field names, the childSerializers order and the indices in
 * both methods have to stay in step.
 */
package paywall.model

import app.navigation2.TextComponent
import ui2.TextComponentSerializer

object PaywallTimelineStepSerializer : y90.e0_2<PaywallTimelineStep> {
    /**
     * Names are registered in index order, so id is 0, state is 1 and text is 2; inserting a name
     * here shifts every later index.
     */
    override val descriptor: w90.g = y90.f1_2("com.fennevia.features.paywall.model.PaywallTimelineStep", this, 3).also { descriptor ->
        descriptor.k("id", true)
        descriptor.k("state", true)
        descriptor.k("text", true)
    }

    /**
     * Entries follow the descriptor's index order; text uses TextComponentSerializer, id and state
     * use y90.s1_2.a, and each entry is wrapped by na0.g.B.
     */
    override fun childSerializers(): Array<u90.b_2<*>> {
        return arrayOf(
            na0.g.B(y90.s1_2.a),
            na0.g.B(y90.s1_2.a),
            na0.g.B(TextComponentSerializer)
        )
    }

    override fun deserialize(decoder: x90.c_2): PaywallTimelineStep {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.b(serialDescriptor)
        var continueParsanam = true
        // bit set of the fields read from the input
        var mask = 0
        // A field missing from the input stays null and leaves its mask bit clear.
        var idValue: String? = null
        var stateValue: String? = null
        var textValue: TextComponent? = null
        while (continueParsanam) {
            // the next field index, or -1 once the structure is done
            when (val fieldIndex = compositeDecoder.w(serialDescriptor)) {
                -1 -> continueParsanam = false
                0 -> {
                    // The current value is passed back in, so a repeated key hands the earlier
                    // value to n; bit 1 marks id as read.
                    idValue = compositeDecoder.n(serialDescriptor, 0, y90.s1_2.a, idValue) as String?
                    mask = mask or 1
                }

                1 -> {
                    stateValue = compositeDecoder.n(serialDescriptor, 1, y90.s1_2.a, stateValue) as String?
                    mask = mask or 2
                }

                2 -> {
                    textValue = compositeDecoder.n(serialDescriptor, 2, TextComponentSerializer, textValue) as TextComponent?
                    mask = mask or 4
                }

                else -> throw aa0.u_2(fieldIndex)
            }
        }
        compositeDecoder.d(serialDescriptor)
        // The bits are 1 for id, 2 for state and 4 for text; input that holds only id and text
        // gives a mask of 1 or 4 = 5.
        return PaywallTimelineStep(mask, idValue, stateValue, textValue)
    }

    override fun serialize(encoder: x90.d_2, value: PaywallTimelineStep) {
        val serialDescriptor = descriptor
        val compositeEncoder: x90.b_2 = encoder.b(serialDescriptor)
        // A null id is skipped unless y returns true, so a step with all three fields null writes
        // no fields when y is false.
        if (compositeEncoder.y(serialDescriptor) || !(value.id == null)) {
            compositeEncoder.z(serialDescriptor, 0, y90.s1_2.a, value.id)
        }
        if (compositeEncoder.y(serialDescriptor) || !(value.state == null)) {
            compositeEncoder.z(serialDescriptor, 1, y90.s1_2.a, value.state)
        }
        if (compositeEncoder.y(serialDescriptor) || !(value.text == null)) {
            compositeEncoder.z(serialDescriptor, 2, TextComponentSerializer, value.text)
        }
        compositeEncoder.d(serialDescriptor)
    }
}
