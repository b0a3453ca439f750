/*
 * Hand-written serializer for SuggestedLabel, with a nullable text element handled by
 * SuggestedTextSerializer and a nullable icon element handled by IconComponentSerializer. Element
 * indices 0 and 1 from the descriptor drive childSerializers, the decode loop and the encode
 * order. Absent keys decode to null. Null properties are left out on encode unless the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.model

import app.components2.IconComponent
import app.components2.IconComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SuggestedLabelSerializer : GeneratedSerializer<SuggestedLabel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l1.SuggestedLabel", this, 2).apply {
            // Both elements are optional, so an empty object decodes to SuggestedLabel(null,
            // null).
            addElement("text", true)
            addElement("icon", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: text at 0, icon at 1.
        return arrayOf(
            SuggestedTextSerializer.nullable,
            IconComponentSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SuggestedLabel {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // The slots are held as Any? and cast at construction; a key that never appears leaves its
        // slot null.
        var text: Any? = null
        var icon: Any? = null
        var reading = true
        while (reading) {
            // -1 marks the end of the object; any index other than 0 or 1 is rejected with
            // UnknownFieldException.
            val index = beginStructure.decodeElementIndex(serialDesc)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                text = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    SuggestedTextSerializer,
                    text
                )
            } else if (index == 1) {
                icon = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    IconComponentSerializer,
                    icon
                )
            } else {
                throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)
        return SuggestedLabel(text as SuggestedText?, icon as IconComponent?)
    }

    override fun serialize(encoder: Encoder, value: SuggestedLabel) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // A null text is written only when the encoder requests defaults; otherwise the key is
        // left out, and the same rule applies to icon below.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.text != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                SuggestedTextSerializer,
                value.text
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.icon != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                IconComponentSerializer,
                value.icon
            )
        }
        beginStructure.endStructure(serialDesc)
    }
}
