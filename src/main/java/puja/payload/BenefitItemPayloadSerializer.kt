/*
 * Converts a BenefitItemPayload to and from any kotlinx.serialization format by hand, as four
 * optional nullable elements: icon, title, description and divider. The descriptor fixes the
 * element names and their indices 0–3, childSerializers lists the element serializers in that same
 * order, and deserialize and serialize address each element by those indices, so all four places
 * must change together. Decoding records which keys appeared in a bitmask and takes the rest from
 * a default-constructed BenefitItemPayload. Encoding leaves out null elements unless the encoder
 * asks for defaults.
 */
package puja.payload

import app.components2.DividerComponent
import app.components2.DividerComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for BenefitItemPayload
@OptIn(InternalSerializationApi::class)
object BenefitItemPayloadSerializer : GeneratedSerializer<BenefitItemPayload> {

    /**
     * Passing true marks each element optional, so a format may omit it. The count 4 must equal
     * the number of addElement calls, because the descriptor index of each name is its position in
     * this list.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.BenefitItemPayload", this, 4).apply {
            // Optional fields start with true
            addElement("icon", true)
            addElement("title", true)
            addElement("description", true)
            addElement("divider", true)
        }
    /**
     * Element serializers are returned in descriptor index order. Each is wrapped with nullable,
     * so an explicit null in the input decodes to a null field instead of failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IconComponentSerializer.nullable, // icon?: IconComponent
            TitleComponentSerializer.nullable, // title?: TitleComponent
            TextBoxPayloadSerializer.nullable, // description?: TextBoxPayload
            DividerComponentSerializer.nullable // divider?: DividerComponent
        )
    }

    override fun deserialize(decoder: Decoder): BenefitItemPayload {
        val dec = decoder.beginStructure(descriptor)
        var field1: IconComponent? = null
        var field2: TitleComponent? = null
        var field3: TextBoxPayload? = null
        var field4: DividerComponent? = null
        var index: Int
        var done = false
        // Bitfields to track which fields were present
        var fieldsPresent = 0

        // Reads elements in whatever order the decoder reports them until DECODE_DONE. Each
        // recognized index stores its value and sets bit 1 shl index, so bit 0 is icon and bit 3
        // is divider. Any other index throws UnknownFieldException.
        while (!done) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The current value is passed as previousValue, so a repeated key is decoded
                    // again with the earlier result handed to the element serializer, and its bit
                    // is simply set again.
                    field1 = dec.decodeNullableSerializableElement(descriptor, 0, IconComponentSerializer.nullable, field1)
                    fieldsPresent = fieldsPresent or (1 shl 0)
                }
                1 -> {
                    field2 = dec.decodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, field2)
                    fieldsPresent = fieldsPresent or (1 shl 1)
                }
                2 -> {
                    field3 = dec.decodeNullableSerializableElement(descriptor, 2, TextBoxPayloadSerializer.nullable, field3)
                    fieldsPresent = fieldsPresent or (1 shl 2)
                }
                3 -> {
                    field4 = dec.decodeNullableSerializableElement(descriptor, 3, DividerComponentSerializer.nullable, field4)
                    fieldsPresent = fieldsPresent or (1 shl 3)
                }
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // After this, each field takes the decoded value only if its bit is set, and otherwise the
        // value from a fresh BenefitItemPayload(). Example: input holding only title gives
        // fieldsPresent = 2 (binary 0010). Title keeps the decoded value, even a null, while icon,
        // description and divider come from the defaults.
        dec.endStructure(descriptor)

        // Create instance with decoded values, using defaults for missing fields
        return BenefitItemPayload(
            icon = if ((fieldsPresent and (1 shl 0)) != 0) field1 else BenefitItemPayload().icon,
            title = if ((fieldsPresent and (1 shl 1)) != 0) field2 else BenefitItemPayload().title,
            description = if ((fieldsPresent and (1 shl 2)) != 0) field3 else BenefitItemPayload().description,
            divider = if ((fieldsPresent and (1 shl 3)) != 0) field4 else BenefitItemPayload().divider,
        )
    }

    /**
     * Writes each element only when the encoder requests defaults or the value is non-null. A null
     * field is left out of the output, and on decode it goes back through the default path.
     */
    override fun serialize(encoder: Encoder, value: BenefitItemPayload) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, IconComponentSerializer.nullable, value.icon)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, TitleComponentSerializer.nullable, value.title)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, TextBoxPayloadSerializer.nullable, value.description)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.divider != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, DividerComponentSerializer.nullable, value.divider)
        }
        enc.endStructure(descriptor)
    }
}
