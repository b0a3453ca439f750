/*
 * Serializes ToolStateGroup as a structure of five optional, nullable elements: three nested
 * ToolStateDescription objects and two strings. The descriptor, childSerializers, serialize and
 * deserialize all use the same index order, from 0 for locked to 4 for milestone_text, so adding
 * or moving a field means changing all four together. serialize skips a null element unless the
 * format asks for defaults to be encoded. deserialize fills whichever elements appear and leaves
 * the rest null, so no field is required.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ToolStateGroupSerializer : GeneratedSerializer<ToolStateGroup> {
    /**
     * Every element is marked optional, which is why deserialize needs no missing-field mask,
     * unlike MediaSerializer.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.fennevia.features.mandir.network.response.ToolStateGroup") {
        element("locked", ToolStateDescription.serializer().nullable.descriptor, isOptional = true)
        element("balance_error", ToolStateDescription.serializer().nullable.descriptor, isOptional = true)
        element("cta_secondary", ToolStateDescription.serializer().nullable.descriptor, isOptional = true)
        element("secondary_desc", String.serializer().nullable.descriptor, isOptional = true)
        element("milestone_text", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entries must follow the descriptor's element order, and each one is the nullable form of
     * that element's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ToolStateDescription.serializer().nullable,
        ToolStateDescription.serializer().nullable,
        ToolStateDescription.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ToolStateGroup) {
        encoder.encodeStructure(descriptor) {
            // Null is each field's default, so a null value is written only when
            // shouldEncodeElementDefault returns true; under a format that omits defaults, a group
            // with only locked set writes a single element.
            if (shouldEncodeElementDefault(descriptor, 0) || value.locked != null) {
                encodeNullableSerializableElement(descriptor, 0, ToolStateDescription.serializer(), value.locked)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.balanceError != null) {
                encodeNullableSerializableElement(descriptor, 1, ToolStateDescription.serializer(), value.balanceError)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.ctaSecondary != null) {
                encodeNullableSerializableElement(descriptor, 2, ToolStateDescription.serializer(), value.ctaSecondary)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.secondaryDesc != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.secondaryDesc)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.milestoneText != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.milestoneText)
            }
        }
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ToolStateGroup {
        val composite = decoder.beginStructure(descriptor)
        // Each local starts at null, which is the value kept for any element absent from the
        // input.
        var locked: ToolStateDescription? = null
        var balanceError: ToolStateDescription? = null
        var ctaSecondary: ToolStateDescription? = null
        var secondaryDesc: String? = null
        var milestoneText: String? = null
        loop@ while (true) {
            // Any index outside 0..4 ends in UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current value is passed as previousValue, which lets the format decide how a
                // repeated key combines with an earlier one.
                0 -> locked = composite.decodeNullableSerializableElement(descriptor, 0, ToolStateDescription.serializer(), locked)
                1 -> balanceError = composite.decodeNullableSerializableElement(descriptor, 1, ToolStateDescription.serializer(), balanceError)
                2 -> ctaSecondary = composite.decodeNullableSerializableElement(descriptor, 2, ToolStateDescription.serializer(), ctaSecondary)
                3 -> secondaryDesc = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), secondaryDesc)
                4 -> milestoneText = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), milestoneText)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements that were never decoded stay null, so an empty object decodes to a group whose
        // five fields are all null.
        return ToolStateGroup(
            locked = locked,
            balanceError = balanceError,
            ctaSecondary = ctaSecondary,
            secondaryDesc = secondaryDesc,
            milestoneText = milestoneText,
        )
    }
}
