// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.cart

import app.components2.InsetsComponentSerializer
import app.components2.Inset
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for FormFieldPayload; element 0 is inset and element 1 is form_field,
 * and those indices must agree across descriptor, childSerializers, deserialize and serialize.
 */
internal object FormFieldPayloadSerializer : GeneratedSerializer<FormFieldPayload> {
    /**
     * The serial name string is what formats record for this structure, separate from the Kotlin
     * package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.cart.FormFieldPayload",
        this,
        2
    ).apply {
        addElement("inset", isOptional = true)
        addElement("form_field", isOptional = true)
    }

    /**
     * The inset element is handled by InsetsComponentSerializer, which yields the Inset type held
     * by the payload.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InsetsComponentSerializer.nullable,
        FormFieldInnerSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FormFieldPayload = decoder.decodeStructure(descriptor) {
        var inset: Inset? = null
        // This local is stored into the formField property when the payload is built.
        var field: FormFieldInner? = null
        while (true) {
            // Keys may arrive in any order; an index outside 0 and 1 aborts decoding with
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> inset = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    InsetsComponentSerializer.nullable,
                    inset
                )
                // The nested form_field object is decoded by FormFieldInnerSerializer, which in
                // turn reads its field input through FormFieldPayloadInputSerializer.
                1 -> field = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    FormFieldInnerSerializer.nullable,
                    field
                )
                else -> throw UnknownFieldException(index)
            }
        }
        FormFieldPayload(inset = inset, formField = field)
    }

    override fun serialize(encoder: Encoder, value: FormFieldPayload) = encoder.encodeStructure(descriptor) {
        // Null elements are omitted unless the format requests defaults, so a payload with both
        // properties null encodes as a structure with no keys.
        if (this.shouldEncodeElementDefault(descriptor, 0) || value.inset != null) encodeNullableSerializableElement(
            descriptor,
            0,
            InsetsComponentSerializer.nullable,
            value.inset
        )
        if (this.shouldEncodeElementDefault(descriptor, 1) || value.formField != null) encodeNullableSerializableElement(
            descriptor,
            1,
            FormFieldInnerSerializer.nullable,
            value.formField
        )
    }
}
