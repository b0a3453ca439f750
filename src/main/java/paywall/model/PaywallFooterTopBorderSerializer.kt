/*
 * Converts PaywallFooterTopBorder, a width and an optional color, to and from any
 * kotlinx.serialization format. The descriptor fixes index 0 for width and index 1 for color, and
 * deserialize, serialize and childSerializers share those indices. deserialize records each
 * element read in seenMask and passes it to the constructor as seen1. serialize drops width when
 * it is 1 and color when it is null, unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaywallFooterTopBorderSerializer : GeneratedSerializer<PaywallFooterTopBorder> {

    /**
     * Both elements are optional, so an empty object is valid input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.PaywallFooterTopBorder", this, 2).apply {
            addElement("width", true)
            addElement("color", true)
        }

    /**
     * The order matches indices 0 and 1; only color accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,
            ColorComponentV0Serializer.nullable
        )

    override fun deserialize(decoder: Decoder): PaywallFooterTopBorder {
        val input = (decoder).beginStructure(descriptor)
        var seenMask = 0
        // 0 is only a placeholder when width is absent; bit 0x1 then stays clear in seen1.
        var __width = 0
        var __color: ColorComponentV0? = null
        mainLoop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@mainLoop
                0 -> {
                    __width = input.decodeIntElement(descriptor, 0).also { seenMask = seenMask or 0x00000001 }
                }
                1 -> {
                    __color = input.decodeNullableSerializableElement(descriptor, 1, ColorComponentV0Serializer, __color).also { seenMask = seenMask or 0x00000002 }
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: input with only color yields seen1 = 0x2.
        return PaywallFooterTopBorder(
            seen1 = seenMask,
            width = __width,
            color = __color
        )
    }

    override fun serialize(encoder: Encoder, value: PaywallFooterTopBorder) {
        val output = (encoder).beginStructure(descriptor)
        // Width 1 is left out, while width 0 or 2 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || 1 != value.width) {
            output.encodeIntElement(descriptor, 0, value.width)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ColorComponentV0Serializer, value.color)
        }
        output.endStructure(descriptor)
    }
}
