/*
 * Converts ReelGradientTheme to and from a two-element structure with keys gradient_type and
 * colors, using the kotlinx.serialization composite encoder and decoder. The descriptor fixes the
 * element indexes, and childSerializers, deserialize and serialize all address elements by those
 * same indexes 0 and 1, so adding or reordering a key means changing all four together. Decoding
 * fills locals in a loop until DECODE_DONE and then builds the theme. Encoding writes each element
 * only when it differs from its default or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelGradientThemeSerializer : GeneratedSerializer<ReelGradientTheme> {
    /**
     * Both elements carry the optional flag, and the count 2 passed to the constructor must equal
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.fennevia.features.reels.domain.model.ReelGradientTheme",
            this,
            2
        ).apply {
            addElement("gradient_type", true)
            addElement("colors", true)
        }

    /**
     * Index 1 reuses the list serializer held in ReelGradientTheme.serializers, the same one that
     * deserialize and serialize cast and use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            ReelGradientTheme.serializers[1].value
        )
    }

    override fun deserialize(decoder: Decoder): ReelGradientTheme {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Elements absent from the input keep their defaults
        var gradientType: String = ""
        var colors: List<String> = emptyList()

        var decodingComplete = true

        while (decodingComplete) {
            // Any index other than DECODE_DONE, 0 or 1 ends in UnknownFieldException, so an
            // unknown key fails here unless the decoder skips it before returning an index.
            val codePointAt = compositeDecoder.decodeElementIndex(descriptor)
            when (codePointAt) {
                CompositeDecoder.Companion.DECODE_DONE -> decodingComplete = false

                0 -> {
                    // Read as a non-null string; if the key appears twice in the input, only its
                    // last value is kept.
                    gradientType = compositeDecoder.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    // The current list goes in as the previous value, and the result replaces the
                    // local.
                    colors = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        ReelGradientTheme.serializers[1].value as DeserializationStrategy<List<String>>,
                        colors
                    )
                }

                else -> throw UnknownFieldException(codePointAt)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input {"colors":["a","b"]} leaves gradientType at "" and returns
        // ReelGradientTheme("", ["a","b"]).
        return ReelGradientTheme(gradientType, colors)
    }

    override fun serialize(encoder: Encoder, value: ReelGradientTheme) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // An empty gradientType is skipped unless shouldEncodeElementDefault(descriptor, 0) is true.
        // Because of this, "" and an absent key round-trip to the same value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.gradientType != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.gradientType)
        }
        // List equality compares contents, so any empty list counts as the default and is omitted
        // unless shouldEncodeElementDefault(descriptor, 1) is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.colors != emptyList<String>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                1,
                ReelGradientTheme.serializers[1].value as SerializationStrategy<List<String?>>,
                value.colors
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
