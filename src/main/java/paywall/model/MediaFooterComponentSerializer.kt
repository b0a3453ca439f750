/*
 * Encodes and decodes MediaFooterComponent as a four-element structure: text, background_color,
 * height and inset, each nullable and marked optional. Serialize writes the elements in index
 * order, each only when y(descriptor) is true or the field is not null. Deserialize fills locals
 * in whatever order the decoder yields indexes and tracks which ones arrived in a bit mask. The
 * descriptor, childSerializers and both methods share indexes 0 to 3, so reordering one means
 * reordering all.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MediaFooterComponentSerializer : GeneratedSerializer<MediaFooterComponent> {
    /**
     * Elements are added in index order 0 to 3. The true flag marks each one optional, so the
     * input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MediaFooterComponent", this, 4).apply {
            addElement("text", true)
            addElement("background_color", true)
            addElement("height", true)
            addElement("inset", true)
        }

    /**
     * Each entry wraps its element's serializer as nullable, matching the null checks in serialize
     * and the nullable decode calls in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            IntSerializer.nullable,
            InsetsComponentSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: MediaFooterComponent) {
        val component = value
        val compositeOutput = encoder.beginStructure(descriptor)

        // A null field is left out unless y(descriptor) is true. A non-null text is written with
        // TitleComponentSerializer at index 0.
        if (compositeOutput.y(descriptor) || component.text != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                TitleComponentSerializer,
                component.text
            )
        }

        if (compositeOutput.y(descriptor) || component.backgroundColor != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                ColorComponentSerializer,
                component.backgroundColor
            )
        }

        if (compositeOutput.y(descriptor) || component.height != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                IntSerializer,
                component.height
            )
        }

        if (compositeOutput.y(descriptor) || component.inset != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                InsetsComponentSerializer,
                component.inset
            )
        }

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MediaFooterComponent {
        val serialDescriptor = descriptor
        val compositeInput = decoder.beginStructure(serialDescriptor)

        // Bit n records index n. A footer carrying only text and height gives 1 or 4 = 5, and each
        // absent element leaves its local null.
        var seenMask = 0
        var text: TitleComponent? = null
        var backgroundColor: ColorComponent? = null
        var height: Int? = null
        var inset: InsetsComponent? = null
        var shouldContinue = true

        while (shouldContinue) {
            // -1 ends the loop, and any index above 3 throws UnknownFieldException.
            when (val index = compositeInput.decodeElementIndex(serialDescriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The current text is passed as the previous value, so a repeated element is
                    // decoded with the earlier result available to the decoder.
                    text = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        TitleComponentSerializer,
                        text
                    ) as TitleComponent?
                    seenMask = seenMask or 1
                }

                1 -> {
                    backgroundColor = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        ColorComponentSerializer,
                        backgroundColor
                    ) as ColorComponent?
                    seenMask = seenMask or 2
                }

                2 -> {
                    height = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        2,
                        IntSerializer,
                        height
                    ) as Int?
                    seenMask = seenMask or 4
                }

                3 -> {
                    inset = compositeInput.decodeNullableSerializableElement(
                        serialDescriptor,
                        3,
                        InsetsComponentSerializer,
                        inset
                    ) as InsetsComponent?
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeInput.endStructure(serialDescriptor)
        // The mask goes first, then the four values in index order.
        return MediaFooterComponent(seenMask, text, backgroundColor, height, inset)
    }
}
