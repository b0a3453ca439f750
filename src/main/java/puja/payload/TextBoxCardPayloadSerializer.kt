/*
 * Serializes TextBoxCardPayload as two optional elements: text_box through
 * TextBoxPayloadSerializer and inset through InsetsComponentSerializer. While reading, mask
 * records which keys appeared, so a missing text_box can be told apart from one given as null.
 * inset has no such handling and stays null when absent. Writing omits each null element unless
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TextBoxCardPayloadSerializer : GeneratedSerializer<TextBoxCardPayload> {

    /**
     * Two elements, indices 0 and 1, matching the order of childSerializers and the when branches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.puja.model.l2.TextBoxCardPayload",
        this,
        2,
    ).apply {
        addElement("text_box", isOptional = true)
        addElement("inset", isOptional = true)
    }

    /**
     * Both slots are wrapped with nullable because each field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TextBoxPayloadSerializer.nullable,
        InsetsComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): TextBoxCardPayload {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var textBox: TextBoxPayload? = null
        var inset: Inset? = null
        var readAll = false
        var mask = 0

        // Reads keys in any order until DECODE_DONE; an index other than 0 or 1 throws
        // UnknownFieldException.
        while (!readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                DECODE_DONE -> readAll = true
                0 -> {
                    textBox = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TextBoxPayloadSerializer,
                        textBox,
                    )
                    // Bit 1 is set even when text_box decodes to null. That is what lets an
                    // explicit null survive the fallback in the return below.
                    mask = mask or 1
                }

                1 -> {
                    inset = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        InsetsComponentSerializer,
                        inset,
                    )
                    mask = mask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the object before the result is built. In the return, "text_box": null leaves bit
        // 0x1 of mask set, so textBox stays null. A missing text_box leaves the bit clear and
        // takes TextBoxCardPayload().textBox instead.
        compositeDecoder.endStructure(descriptor)
        // An absent field takes the declared default
        return TextBoxCardPayload(
            textBox = textBox ?: if (mask and 0x1 == 0) TextBoxCardPayload().textBox else textBox,
            inset = inset,
        )
    }

    override fun serialize(encoder: Encoder, value: TextBoxCardPayload) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A null textBox is omitted unless defaults are requested, so reading that output goes
        // through the absent-key path and yields TextBoxCardPayload().textBox.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.textBox != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                TextBoxPayloadSerializer,
                value.textBox,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.inset != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                InsetsComponentSerializer,
                value.inset,
            )
        }

        // Ends the object after both optional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
