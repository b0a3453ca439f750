/*
 * Reads and writes PaywallTimelineDotTheme as eleven optional elements: seven Float measurements
 * followed by four nullable strings. Decoding seeds each float with a fixed default, overwrites it
 * with any value the input supplies, and builds the theme directly from the collected locals.
 * Encoding writes a float only when it differs from that same default, and a string only when it
 * is non-null, unless the format asks for defaults. The seeds in deserialize and the constants in
 * serialize have to change together. The descriptor indices, the childSerializers order and the
 * decode branches must also stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer para PaywallTimelineDotTheme
internal object PaywallTimelineDotThemeSerializer : GeneratedSerializer<PaywallTimelineDotTheme> {
    /**
     * All eleven elements are optional (the second argument is true), so any subset of keys,
     * including none, decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallTimelineDotTheme", this, 11).apply {
        addElement("size", true)
        addElement("border_width", true)
        addElement("connector_width", true)
        addElement("text_spacing", true)
        addElement("step_spacing", true)
        addElement("padding_horizontal", true)
        addElement("padding_vertical", true)
        addElement("active_dot_color", true)
        addElement("upcoming_dot_fill_color", true)
        addElement("upcoming_dot_border_color", true)
        addElement("connector_color", true)
    }

    /**
     * Indices 0 to 6 use the plain Float serializer and indices 7 to 10 the nullable String
     * serializer, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            Float.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * A theme is returned even for an empty structure; in that case every float holds its seed and
     * every string is null.
     */
    override fun deserialize(decoder: Decoder): PaywallTimelineDotTheme {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var fieldsSet = 0
        // The floats start at the defaults (12, 1.5, and so on), so an absent key keeps its
        // default; its bit stays clear in fieldsSet.
        var size = 12f
        var border = 1.5f
        var connector = 1.5f
        var text = 10f
        var step = 16f
        var hPad = 16f
        var vPad = 12f
        // The four string elements have no seed value, so absent keys leave them null.
        var activeDot: String? = null
        var upcomingTint: String? = null
        var upcomingBorder: String? = null
        var connectorTint: String? = null
        var notCompleted = true
        while (notCompleted) {
            // Elements arrive in input order until DECODE_DONE. An index above 10 throws
            // UnknownFieldException, and a repeated float key keeps the last value read.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> notCompleted = false
                0 -> {
                    size = composite.decodeFloatElement(descriptor, 0)
                    fieldsSet = fieldsSet or 0x1
                }
                1 -> {
                    border = composite.decodeFloatElement(descriptor, 1)
                    fieldsSet = fieldsSet or 0x2
                }
                2 -> {
                    connector = composite.decodeFloatElement(descriptor, 2)
                    fieldsSet = fieldsSet or 0x4
                }
                3 -> {
                    text = composite.decodeFloatElement(descriptor, 3)
                    fieldsSet = fieldsSet or 0x8
                }
                4 -> {
                    step = composite.decodeFloatElement(descriptor, 4)
                    fieldsSet = fieldsSet or 0x10
                }
                5 -> {
                    hPad = composite.decodeFloatElement(descriptor, 5)
                    fieldsSet = fieldsSet or 0x20
                }
                6 -> {
                    vPad = composite.decodeFloatElement(descriptor, 6)
                    fieldsSet = fieldsSet or 0x40
                }
                7 -> {
                    activeDot = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), activeDot)
                    fieldsSet = fieldsSet or 0x80
                }
                8 -> {
                    upcomingTint = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), upcomingTint)
                    fieldsSet = fieldsSet or 0x100
                }
                9 -> {
                    upcomingBorder = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), upcomingBorder)
                    fieldsSet = fieldsSet or 0x200
                }
                10 -> {
                    connectorTint = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), connectorTint)
                    fieldsSet = fieldsSet or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure before construction; the decoder must see endStructure after
        // DECODE_DONE.
        composite.endStructure(descriptor)
        // The short local names map onto properties here: border to borderWidth, text to
        // textSpacing, upcomingTint to upcomingDotFillColor, connectorTint to connectorColor, and
        // so on. The input {"size": 20} yields size 20, with every other float at its seed and all
        // strings null.
        return PaywallTimelineDotTheme(
            size = size,
            borderWidth = border,
            connectorWidth = connector,
            textSpacing = text,
            stepSpacing = step,
            paddingHorizontal = hPad,
            paddingVertical = vPad,
            activeDotColor = activeDot,
            upcomingDotFillColor = upcomingTint,
            upcomingDotBorderColor = upcomingBorder,
            connectorColor = connectorTint
        )
    }

    override fun serialize(encoder: Encoder, value: PaywallTimelineDotTheme) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each check compares against the same seed that deserialize uses: 12, 1.5, 1.5, 10, 16,
        // 16 and 12 for indices 0 to 6. With defaults off, a theme decoded from {"size": 20}
        // therefore encodes back to just the size element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.size != 12f) {
            output.encodeFloatElement(descriptor, 0, value.size)
        }
        // 1.5f is exactly representable, so the exact != comparison matches a decoded 1.5 without
        // any rounding slack.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.borderWidth != 1.5f) {
            output.encodeFloatElement(descriptor, 1, value.borderWidth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.connectorWidth != 1.5f) {
            output.encodeFloatElement(descriptor, 2, value.connectorWidth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.textSpacing != 10f) {
            output.encodeFloatElement(descriptor, 3, value.textSpacing)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.stepSpacing != 16f) {
            output.encodeFloatElement(descriptor, 4, value.stepSpacing)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.paddingHorizontal != 16f) {
            output.encodeFloatElement(descriptor, 5, value.paddingHorizontal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.paddingVertical != 12f) {
            output.encodeFloatElement(descriptor, 6, value.paddingVertical)
        }
        // Each string is left out only when it is null; any non-null string is written whatever
        // its content.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.activeDotColor != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.activeDotColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.upcomingDotFillColor != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.upcomingDotFillColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.upcomingDotBorderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.upcomingDotBorderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.connectorColor != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.connectorColor)
        }
        output.endStructure(descriptor)
    }
}
