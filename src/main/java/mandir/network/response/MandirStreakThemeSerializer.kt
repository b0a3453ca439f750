/*
 * Reads and writes MandirStreakTheme as a two-element structure whose background and
 * selection_indicator entries are both optional and nullable. Decoding starts both fields at null,
 * fills whichever keys the decoder reports through the gradient and indicator serializers, and
 * builds the theme at the end marker. Encoding skips a null field unless the encoder asks for
 * defaults. The suppression permits use of the library's internal serializer and descriptor
 * classes.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MandirStreakThemeSerializer : GeneratedSerializer<MandirStreakTheme> {
    /**
     * Element 0 is background and element 1 is selection_indicator; these indices are reused in
     * childSerializers, the decode branches and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.mandir.network.response.MandirStreakTheme",
            this,
            2,
        ).apply {
            addElement("background", true)
            addElement("selection_indicator", true)
        }

    /**
     * These are wrapped in nullable to match the nullable properties, while decoding and encoding
     * pass the plain serializers because the nullable element calls deal with null themselves.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MandirStreakGradientSerializer.nullable,
            StreakSelectionIndicatorSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): MandirStreakTheme {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The null starting values match the constructor defaults, so a missing key yields a theme
        // with that part absent.
        var background: MandirStreakGradient? = null
        var selectionIndicator: StreakSelectionIndicator? = null

        var running = true
        while (running) {
            running =
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> false
                    0 ->
                        {
                            background = compositeDecoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = MandirStreakGradientSerializer,
                                previousValue = background,
                            )
                            true
                        }

                    1 ->
                        {
                            selectionIndicator = compositeDecoder.decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 1,
                                deserializer = StreakSelectionIndicatorSerializer,
                                previousValue = selectionIndicator,
                            )
                            true
                        }

                    else -> throw UnknownFieldException(index)
                }
        }

        // Finishes the object before the theme is built from whatever was read.
        compositeDecoder.endStructure(descriptor)
        return MandirStreakTheme(
            background = background,
            selectionIndicator = selectionIndicator,
        )
    }

    override fun serialize(encoder: Encoder, value: MandirStreakTheme) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null background is omitted unless defaults are requested; a non-null gradient is
        // always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.background != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = MandirStreakGradientSerializer,
                value = value.background,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.selectionIndicator != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = StreakSelectionIndicatorSerializer,
                value = value.selectionIndicator,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
