/*
 * Hand-written kotlinx.serialization serializer for MembershipCardTagV0 with two optional,
 * nullable elements: text at index 0 and image at index 1. The descriptor, childSerializers,
 * deserialize and serialize all address elements by these indices, so they must keep the same
 * order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.navigation2.TextComponent

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MembershipCardTagV0Serializer : GeneratedSerializer<MembershipCardTagV0> {

    /**
     * Both elements are marked optional, so input that omits either key still decodes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardTagV0") {
            element("text", TextComponent.serializer().nullable.descriptor, isOptional = true)
            element("image", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Each child serializer is wrapped as nullable to match the nullable descriptor entries above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(TextComponent.serializer().nullable, String.serializer().nullable)

    /**
     * Reads element indices until DECODE_DONE. Keys that never appear leave their local at null,
     * so an empty object yields MembershipCardTagV0(text = null, image = null).
     */
    override fun deserialize(decoder: Decoder): MembershipCardTagV0 {
        val composite = decoder.beginStructure(descriptor)
        var text: TextComponent? = null
        var image: String? = null
        var reading = true
        while (reading) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // The current value is passed as the previous value, so a repeated key replaces
                // the earlier one.
                0 -> text = composite.decodeNullableSerializableElement(
                    descriptor, 0, TextComponent.serializer(), text
                )
                1 -> image = composite.decodeNullableSerializableElement(
                    descriptor, 1, String.serializer(), image
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must close the object begun by beginStructure before the result is built.
        composite.endStructure(descriptor)
        return MembershipCardTagV0(text = text, image = image)
    }

    override fun serialize(encoder: Encoder, value: MembershipCardTagV0) {
        val composite = encoder.beginStructure(descriptor)
        // Optional elements are written only when non-null, unless defaults are encoded
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TextComponent.serializer(), value.text)
        }
        // With default encoding off, a null image is left out of the output rather than written as
        // null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.image != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.image)
        }
        composite.endStructure(descriptor)
    }
}
