/*
 * Converts the nav bar payload, with a left button, right button, background colour and inset, to
 * and from any kotlinx.serialization format. The descriptor names the wire keys, and
 * childSerializers gives one serializer per key in the same index order. deserialize reads keys in
 * whatever order the format yields them and records in a bit mask which ones appeared. serialize
 * writes each part back and skips nulls unless the format asks for defaults. The index of each
 * element links the descriptor, the child array, the when branches and the mask bit, so all four
 * must change together.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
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

@OptIn(InternalSerializationApi::class)
internal object ClearNavBarPayloadSerializer : GeneratedSerializer<ClearNavBarPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.l2.ClearNavBarPayload",
            ClearNavBarPayloadSerializer,
            4
        ).apply {
            // Element names are the keys on the wire. isOptional lets any of them be missing from
            // input without a missing-field error.
            addElement("left_button", isOptional = true)
            addElement("right_button", isOptional = true)
            addElement("bg_color", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Must list serializers in descriptor index order. Every slot is nullable because every part
     * of the payload may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NavButtonPayloadSerializer.instance.nullable,
            NavButtonPayloadSerializer.instance.nullable,
            ColorComponentSerializer.INSTANCE.nullable,
            InsetsComponentSerializer.INSTANCE.nullable
        )

    override fun deserialize(decoder: Decoder): ClearNavBarPayload {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Bit n is set once element n has been read: left_button 1, right_button 2, bg_color 4,
        // inset 8. Input with only right_button and inset gives 2 or 8 = 10.
        var bitMask = 0
        var field0: NavButtonPayload? = null
        var field1: NavButtonPayload? = null
        var field2: ColorComponent? = null
        var field3: Inset? = null

        var shouldContinue = true
        while (shouldContinue) {
            val elementIndex = composite.decodeElementIndex(desc)
            when (elementIndex) {
                // The loop ends only on DECODE_DONE. Any other index outside 0..3 throws
                // UnknownFieldException and aborts decoding.
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    // The earlier value is passed in, so a repeated key is decoded against what
                    // was already read, and the mask bit simply stays set.
                    field0 = composite.decodeNullableSerializableElement(
                        desc, 0, NavButtonPayloadSerializer.instance, field0
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    field1 = composite.decodeNullableSerializableElement(
                        desc, 1, NavButtonPayloadSerializer.instance, field1
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    field2 = composite.decodeNullableSerializableElement(
                        desc, 2, ColorComponentSerializer.INSTANCE, field2
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    field3 = composite.decodeNullableSerializableElement(
                        desc, 3, InsetsComponentSerializer.INSTANCE, field3
                    )
                    bitMask = bitMask or 8
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(desc)

        // Parts that were never read reach the constructor as null, together with the mask as
        // seen.
        return ClearNavBarPayload(
            seen = bitMask,
            leftButton = field0,
            rightButton = field1,
            bgColor = field2,
            inset = field3
        )
    }

    override fun serialize(encoder: Encoder, value: ClearNavBarPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // A null part is left out unless the encoder asks for default values. With defaults on,
        // null is written explicitly under its key.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.leftButton != null) {
            composite.encodeNullableSerializableElement(
                desc, 0, NavButtonPayloadSerializer.instance, value.leftButton
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.rightButton != null) {
            composite.encodeNullableSerializableElement(
                desc, 1, NavButtonPayloadSerializer.instance, value.rightButton
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(
                desc, 2, ColorComponentSerializer.INSTANCE, value.bgColor
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                desc, 3, InsetsComponentSerializer.INSTANCE, value.inset
            )
        }
        composite.endStructure(desc)
    }
}
