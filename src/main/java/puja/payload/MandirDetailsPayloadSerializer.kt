/*
 * Converts the temple details payload, with title, subtitle, image, date, time and inset, to and
 * from any kotlinx.serialization format. The descriptor fixes the wire keys and their indexes, and
 * childSerializers supplies one nullable serializer per index. deserialize reads keys in any
 * order, keeps the latest value of each and builds a mask of which indexes appeared. That mask is
 * passed to the payload along with the values. serialize writes each non-null part and writes null
 * parts only when the format asks for defaults. Indexes link the descriptor, child array, when
 * branches and mask bits, so they must stay aligned.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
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

@OptIn(InternalSerializationApi::class)
internal object MandirDetailsPayloadSerializer : GeneratedSerializer<MandirDetailsPayload> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.puja.model.l2.MandirDetailsPayload",
            MandirDetailsPayloadSerializer,
            6
        ).apply {
            // Keys are the names on the wire. All six are optional, so an empty object decodes to
            // a payload with every part null.
            addElement("title", isOptional = true)
            addElement("subtitle", isOptional = true)
            addElement("image", isOptional = true)
            addElement("date", isOptional = true)
            addElement("time", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Order must match the descriptor indexes. date and time share one serializer, so only their
     * position tells them apart.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TitleComponentSerializer.INSTANCE.nullable,
            TitleComponentSerializer.INSTANCE.nullable,
            MediaComponentSerializer.INSTANCE.nullable,
            KeyValuePayloadSerializer.INSTANCE.nullable,
            KeyValuePayloadSerializer.INSTANCE.nullable,
            InsetsComponentSerializer.INSTANCE.nullable
        )

    override fun deserialize(decoder: Decoder): MandirDetailsPayload {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Bits 1, 2, 4, 8, 16 and 32 follow indexes 0 to 5. A payload with title, image and time
        // gives 1 + 4 + 16 = 21, and one with all six parts gives 63.
        var bitMask = 0
        var field0: TitleComponent? = null
        var field1: TitleComponent? = null
        var field2: MediaComponent? = null
        var field3: KeyValuePayload? = null
        var field4: KeyValuePayload? = null
        var field5: Inset? = null

        var shouldContinue = true
        while (shouldContinue) {
            val elementIndex = composite.decodeElementIndex(desc)
            when (elementIndex) {
                // Only DECODE_DONE stops the loop. An index outside 0..5 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    // The earlier value is handed in, so a repeated title key is decoded against
                    // the first one, and bit 1 stays set.
                    field0 = composite.decodeNullableSerializableElement(
                        desc, 0, TitleComponentSerializer.INSTANCE, field0
                    )
                    bitMask = bitMask or 1
                }

                1 -> {
                    field1 = composite.decodeNullableSerializableElement(
                        desc, 1, TitleComponentSerializer.INSTANCE, field1
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    field2 = composite.decodeNullableSerializableElement(
                        desc, 2, MediaComponentSerializer.INSTANCE, field2
                    )
                    bitMask = bitMask or 4
                }

                3 -> {
                    field3 = composite.decodeNullableSerializableElement(
                        desc, 3, KeyValuePayloadSerializer.INSTANCE, field3
                    )
                    bitMask = bitMask or 8
                }

                // time sits at index 4 with bit 16. Changing its index here but not in the
                // descriptor and child array would swap it with date or break decoding.
                4 -> {
                    field4 = composite.decodeNullableSerializableElement(
                        desc, 4, KeyValuePayloadSerializer.INSTANCE, field4
                    )
                    bitMask = bitMask or 16
                }

                5 -> {
                    field5 = composite.decodeNullableSerializableElement(
                        desc, 5, InsetsComponentSerializer.INSTANCE, field5
                    )
                    bitMask = bitMask or 32
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened by beginStructure once all keys are read, before the payload
        // is built.
        composite.endStructure(desc)

        // Parts that were never read arrive as null, next to the mask passed as seen.
        return MandirDetailsPayload(
            seen = bitMask,
            title = field0,
            subtitle = field1,
            image = field2,
            date = field3,
            time = field4,
            inset = field5
        )
    }

    override fun serialize(encoder: Encoder, value: MandirDetailsPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // A null part is left out unless the encoder asks for defaults. In that case null is
        // written under its key.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(
                desc, 0, TitleComponentSerializer.INSTANCE, value.title
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(
                desc, 1, TitleComponentSerializer.INSTANCE, value.subtitle
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.image != null) {
            composite.encodeNullableSerializableElement(
                desc, 2, MediaComponentSerializer.INSTANCE, value.image
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.date != null) {
            composite.encodeNullableSerializableElement(
                desc, 3, KeyValuePayloadSerializer.INSTANCE, value.date
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.time != null) {
            composite.encodeNullableSerializableElement(
                desc, 4, KeyValuePayloadSerializer.INSTANCE, value.time
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.inset != null) {
            composite.encodeNullableSerializableElement(
                desc, 5, InsetsComponentSerializer.INSTANCE, value.inset
            )
        }
        composite.endStructure(desc)
    }
}
