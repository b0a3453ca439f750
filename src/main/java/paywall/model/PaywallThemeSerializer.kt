/*
 * Maps PaywallTheme to and from a six-element structure. background and footer_background use
 * ColorComponentV0Serializer, cta_color, highlight_color and text_color are plain nullable
 * strings, and footer_top_border uses PaywallFooterTopBorderSerializer. Every element is nullable
 * and optional. Serialize writes each one in index order, only when y(descriptor) is true or the
 * value is non-null. Deserialize loops over the indexes the decoder returns, keeps the last value
 * read for each element and records each arrival in a bit mask passed to the PaywallTheme
 * constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PaywallThemeSerializer : GeneratedSerializer<PaywallTheme> {
    /**
     * childSerializers, serialize and deserialize all rely on this index order, from 0 for
     * background to 5 for footer_top_border.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallTheme", this, 6).apply {
        addElement("background", true)
        addElement("cta_color", true)
        addElement("highlight_color", true)
        addElement("text_color", true)
        addElement("footer_background", true)
        addElement("footer_top_border", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 0 and 4 both take a nullable ColorComponentV0Serializer. This local serves index
        // 0, and a second wrapper is built for index 4.
        val colorSerializer = ColorComponentV0Serializer.nullable
        return arrayOf(
            colorSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            ColorComponentV0Serializer.nullable,
            PaywallFooterTopBorderSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: PaywallTheme) {
        val theme = value
        val compositeOutput = encoder.beginStructure(descriptor)

        // Null elements are skipped unless y(descriptor) is true, so a theme with only ctaColor
        // set writes just cta_color.
        if (compositeOutput.y(descriptor) || theme.background != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, ColorComponentV0Serializer, theme.background)
        }

        if (compositeOutput.y(descriptor) || theme.ctaColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, theme.ctaColor)
        }

        if (compositeOutput.y(descriptor) || theme.highlightColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, theme.highlightColor)
        }

        if (compositeOutput.y(descriptor) || theme.textColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, theme.textColor)
        }

        if (compositeOutput.y(descriptor) || theme.footerBackground != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, ColorComponentV0Serializer, theme.footerBackground)
        }

        if (compositeOutput.y(descriptor) || theme.footerTopBorder != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, PaywallFooterTopBorderSerializer, theme.footerTopBorder)
        }

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaywallTheme {
        val serialDescriptor = descriptor
        val compositeInput = decoder.beginStructure(serialDescriptor)

        // Bits match indexes: background plus footer_top_border gives 1 or 0x20 = 0x21. Elements
        // that are never read keep null.
        var seenMask = 0
        var background: ColorComponentV0? = null
        var ctaColor: String? = null
        var highlightColor: String? = null
        var textColor: String? = null
        var footerBackground: ColorComponentV0? = null
        var footerTopBorder: PaywallFooterTopBorder? = null
        var shouldContinue = true

        while (shouldContinue) {
            // The loop ends on -1, and any index above 5 throws UnknownFieldException.
            when (val index = compositeInput.decodeElementIndex(serialDescriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The current value is passed as the previous value, so a duplicate background
                    // element is decoded again with the first result available.
                    background = compositeInput.decodeNullableSerializableElement(serialDescriptor, 0, ColorComponentV0Serializer, background) as ColorComponentV0?
                    seenMask = seenMask or 1
                }
                1 -> {
                    ctaColor = compositeInput.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, ctaColor) as String?
                    seenMask = seenMask or 2
                }
                2 -> {
                    highlightColor = compositeInput.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, highlightColor) as String?
                    seenMask = seenMask or 4
                }
                3 -> {
                    textColor = compositeInput.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer, textColor) as String?
                    seenMask = seenMask or 8
                }
                4 -> {
                    footerBackground = compositeInput.decodeNullableSerializableElement(serialDescriptor, 4, ColorComponentV0Serializer, footerBackground) as ColorComponentV0?
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    footerTopBorder = compositeInput.decodeNullableSerializableElement(serialDescriptor, 5, PaywallFooterTopBorderSerializer, footerTopBorder) as PaywallFooterTopBorder?
                    seenMask = seenMask or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeInput.endStructure(serialDescriptor)
        // The mask comes first in the constructor call, then the six values by index.
        return PaywallTheme(seenMask, background, ctaColor, highlightColor, textColor, footerBackground, footerTopBorder)
    }
}
