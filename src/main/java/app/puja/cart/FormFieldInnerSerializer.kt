// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.puja.cart

import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written serializer for FormFieldInner with elements optional (0), title (1) and field (2);
 * these indices must match across descriptor, childSerializers, deserialize and serialize.
 */
internal object FormFieldInnerSerializer : GeneratedSerializer<FormFieldInner> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.cart.FormFieldInner",
        this,
        3
    ).apply {
        // All three may be absent in input; missing ones keep the values set before the decode
        // loop, false and null.
        addElement("optional", isOptional = true)
        addElement("title", isOptional = true)
        addElement("field", isOptional = true)
    }

    /**
     * Index 0 uses the plain Boolean serializer because optional is non-null; the others wrap
     * their serializers with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        TitleComponentSerializer.nullable,
        FormFieldPayloadInputSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): FormFieldInner = decoder.decodeStructure(descriptor) {
        // Starts at false to mirror the data class default, so input without an optional key
        // decodes to false.
        var optional = false
        var title: TitleComponent? = null
        var field: FormFieldPayloadInput? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Decoded as a primitive boolean, so this element has no null form, unlike the
                // other two.
                0 -> optional = decodeBooleanElement(descriptor, 0)
                // The earlier value is passed back so a repeated title key gives the decoder the
                // previous result.
                1 -> title = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    TitleComponentSerializer.nullable,
                    title
                )
                2 -> field = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    FormFieldPayloadInputSerializer.nullable,
                    field
                )
                else -> throw UnknownFieldException(index)
            }
        }
        FormFieldInner(optional = optional, title = title, field = field)
    }

    override fun serialize(encoder: Encoder, value: FormFieldInner) = encoder.encodeStructure(descriptor) {
        // false is treated as the default and omitted unless the format asks for defaults; absent
        // input decodes back to false, so the value survives a round trip.
        if (this.shouldEncodeElementDefault(descriptor, 0) || value.optional) encodeBooleanElement(
            descriptor,
            0,
            value.optional
        )
        if (this.shouldEncodeElementDefault(descriptor, 1) || value.title != null) encodeNullableSerializableElement(
            descriptor,
            1,
            TitleComponentSerializer.nullable,
            value.title
        )
        // field is written through FormFieldPayloadInputSerializer, whose keys come from that
        // object's own descriptor.
        if (this.shouldEncodeElementDefault(descriptor, 2) || value.field != null) encodeNullableSerializableElement(
            descriptor,
            2,
            FormFieldPayloadInputSerializer.nullable,
            value.field
        )
    }
}
