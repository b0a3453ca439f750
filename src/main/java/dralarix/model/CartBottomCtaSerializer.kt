/*
 * Converts CartBottomCta to and from its serial form through the kotlinx.serialization
 * GeneratedSerializer contract. The descriptor names seven snake_case elements, serialize writes
 * them by index, and deserialize reads them back in whatever order the decoder returns them. Index
 * positions tie the parts together, so an element's number must agree in the descriptor, in
 * childSerializers and in both when blocks. On encode, an optional element is left out when it
 * holds its default, and deserialize starts from the same defaults, so an omitted element decodes
 * to the value it had. Only total_amount and button_text are required, and a missing one fails
 * after the read loop.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartBottomCtaSerializer : GeneratedSerializer<CartBottomCta> {
    /**
     * Element order fixes the index at which each element is read and written. The boolean marks
     * whether the element may be absent from input, and it is false only for total_amount and
     * button_text.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartBottomCta", this, 7).also {
            it.addElement("total_amount", false)
            it.addElement("sub_label", true)
            it.addElement("button_text", false)
            it.addElement("button_icon", true)
            it.addElement("enabled", true)
            it.addElement("disabled_reason", true)
            it.addElement("discount_nudge", true)
        }

    /**
     * The descriptor takes each element's own descriptor from this array by position, so entry i
     * must match element i. Nullable wrappers go on the optional elements whose defaults are null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        CartDiscountNudgeSerializer.nullable
    )

    override fun serialize(
        encoder: Encoder,
        value: CartBottomCta
    ) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            encodeStringElement(desc, 0, value.totalAmount)
            if (shouldEncodeElementDefault(desc, 1) || value.subLabel != null) encodeNullableSerializableElement(
                desc,
                1,
                String.serializer(),
                value.subLabel
            )
            encodeStringElement(desc, 2, value.buttonText)
            if (shouldEncodeElementDefault(desc, 3) || value.buttonIcon != null) encodeNullableSerializableElement(
                desc,
                3,
                String.serializer(),
                value.buttonIcon
            )
            // enabled defaults to true, so it is written only when it is false or when the format
            // asks for defaults. deserialize starts enabled at true, so an omitted element reads
            // back the same way.
            if (shouldEncodeElementDefault(desc, 4) || value.enabled != true) encodeBooleanElement(
                desc,
                4,
                value.enabled
            )
            if (shouldEncodeElementDefault(desc, 5) || value.disabledReason != null) encodeNullableSerializableElement(
                desc,
                5,
                String.serializer(),
                value.disabledReason
            )
            if (shouldEncodeElementDefault(desc, 6) || value.discountNudge != null) encodeNullableSerializableElement(
                desc,
                6,
                CartDiscountNudgeSerializer,
                value.discountNudge
            )
        }
    }

    override fun deserialize(decoder: Decoder): CartBottomCta {
        val desc = descriptor
        var totalAmount: String? = null
        var subLabel: String? = null
        var buttonText: String? = null
        var buttonIcon: String? = null
        var enabled = true
        var disabledReason: String? = null
        var discountNudge: CartDiscountNudge? = null
        // Bit i is set once element i has been read, so input with only total_amount gives 0b1,
        // and input with both required elements gives at least 0b101.
        var seen = 0
        decoder.decodeStructure(desc) {
            var stop = false
            while (!stop) {
                when (val idx = decodeElementIndex(desc)) {
                    // DECODE_DONE ends the loop, and any index outside 0 to 6 reaches the else
                    // branch and raises UnknownFieldException.
                    DECODE_DONE -> stop = true
                    0 -> {
                        totalAmount = decodeStringElement(desc, 0)
                        seen = seen or (1 shl 0)
                    }

                    1 -> {
                        subLabel = decodeNullableSerializableElement(desc, 1, String.serializer(), subLabel)
                        seen = seen or (1 shl 1)
                    }

                    2 -> {
                        buttonText = decodeStringElement(desc, 2)
                        seen = seen or (1 shl 2)
                    }

                    3 -> {
                        buttonIcon = decodeNullableSerializableElement(desc, 3, String.serializer(), buttonIcon)
                        seen = seen or (1 shl 3)
                    }

                    4 -> {
                        enabled = decodeBooleanElement(desc, 4)
                        seen = seen or (1 shl 4)
                    }

                    5 -> {
                        disabledReason = decodeNullableSerializableElement(desc, 5, String.serializer(), disabledReason)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        discountNudge = decodeNullableSerializableElement(desc, 6, CartDiscountNudgeSerializer, discountNudge)
                        seen = seen or (1 shl 6)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // total_amount and button_text are required
        if (seen and 0b101 != 0b101) throwMissingFieldException(
            seen,
            0b101,
            desc
        )
        // The !! cannot fail here, because the mask check above has already thrown if either
        // required string was never decoded. Each optional argument falls back to its seeded
        // default.
        return CartBottomCta(
            totalAmount = totalAmount!!,
            subLabel = subLabel,
            buttonText = buttonText!!,
            buttonIcon = buttonIcon,
            enabled = enabled,
            disabledReason = disabledReason,
            discountNudge = discountNudge
        )
    }
}
