/*
 * Converts MembershipCardDividerV0 through three optional elements: an Int width and nullable
 * Strings color and style. Decoding collects whatever elements appear and marks their presence in
 * a bit mask, but only the width bit is checked afterwards. Instead of a mask-taking constructor
 * it calls the ordinary constructor with named arguments, so the data class supplies its own
 * default when width is missing. Encoding leaves out width when it equals 1 and the strings when
 * they are null, unless the format asks for defaults. Descriptor indices 0 to 2 must line up with
 * the indices used in both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MembershipCardDividerSerializer : GeneratedSerializer<MembershipCardDividerV0> {
    /**
     * All three elements are flagged optional, so any of them may be missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardDividerV0", this, 3).apply {
        addElement("width", true)
        addElement("color", true)
        addElement("style", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // width is a non-nullable Int and uses the plain Int serializer; color and style share one
        // String serializer wrapped as nullable.
        return arrayOf(Int.serializer(), stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MembershipCardDividerV0 {
        val serialDescriptor = descriptor

        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)

        var color: String? = null
        var style: String? = null
        // bit set of the fields that were present in the input
        var mask = 0
        var reading = 1
        // The 0 only fills the variable until width is read, and it reaches the object only when
        // bit 1 of mask is set.
        var width = 0
        while (reading != 0) {
            val index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    width = composite.decodeIntElement(serialDescriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    // The previously decoded color is passed in so that a repeated key is handled
                    // by the format.
                    color = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), color)
                    mask = mask or 2
                }
                2 -> {
                    style = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), style)
                    mask = mask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Arguments are passed by name; when width was absent from the input the constructor's
        // own default for it is used.
        return if (mask and 1 != 0) {
            MembershipCardDividerV0(width = width, color = color, style = style)
        } else {
            // Example: input {"color":"red"} leaves mask at 2, and 2 and 1 is 0, so this branch
            // builds the divider with width taken from the constructor default.
            MembershipCardDividerV0(color = color, style = style)
        }
    }

    override fun serialize(encoder: Encoder, value: MembershipCardDividerV0) {
        val serialDescriptor = descriptor

        // apply runs the writes on the composite encoder and returns that encoder, so endStructure
        // below closes the same structure.
        val composite = encoder.beginStructure(serialDescriptor).apply {

            // A width of 1 is not written unless defaults are requested; on reading, a missing
            // width falls back to the constructor's default.
            if (shouldEncodeElementDefault(serialDescriptor, 0) || value.width != 1) {
                encodeIntElement(serialDescriptor, 0, value.width)
            }
            if (shouldEncodeElementDefault(serialDescriptor, 1) || value.color != null) {
                encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.color)
            }
            if (shouldEncodeElementDefault(serialDescriptor, 2) || value.style != null) {
                encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.style)
            }
        }
        composite.endStructure(serialDescriptor)
    }
}
