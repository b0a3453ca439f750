/*
 * Hand-written serializer for ExperimentItem with two required elements: a string code and a
 * variant coded through ExperimentVariantSerializer. Decoding accepts the fields in any order and
 * tracks which ones appeared in a bitmask. It fails unless both are present. Encoding always
 * writes both fields, in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.experiment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ExperimentItemSerializer : GeneratedSerializer<ExperimentItem> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.startup.experiment.ExperimentItem", this, 2)
            .apply {
                // The false flag marks the element required; throwMissingFieldException reads the
                // descriptor to name whichever required elements are absent.
                addElement("code", false)
                addElement("variant", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ExperimentVariantSerializer)

    override fun deserialize(decoder: Decoder): ExperimentItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var code: String? = null
        var variant: ExperimentVariant? = null
        var bits = 0
        var go = true
        while (go) {
            // -1 means the structure has no more elements; any index other than 0 or 1 throws
            // UnknownFieldException.
            val idx = composite.decodeElementIndex(desc)
            when (idx) {
                -1 -> go = false
                0 -> { code = composite.decodeStringElement(desc, 0); bits = bits or 1 }
                // Bit value 1 marks the code as seen and 2 marks the variant, so a mask of 3 means
                // both arrived.
                1 -> { variant = composite.decodeSerializableElement(desc, 1, ExperimentVariantSerializer, variant); bits = bits or 2 }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(desc)
        // Both fields are required
        if ((bits and 3) != 3) {
            // Example: input carrying only code leaves bits at 1, so the check against 3 fails and
            // variant is reported missing.
            throwMissingFieldException(bits, 3, desc)
        }
        // The mask check above ensures both values were assigned, so neither !! can fail.
        return ExperimentItem(code!!, variant!!)
    }

    override fun serialize(encoder: Encoder, value: ExperimentItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.code)
        composite.encodeSerializableElement(desc, 1, ExperimentVariantSerializer, value.variant)
        composite.endStructure(desc)
    }
}
