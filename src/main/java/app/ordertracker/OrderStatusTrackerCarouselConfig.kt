/*
 * Converts OrderStatusTrackerCarouselConfig to and from a kotlinx.serialization format one element
 * at a time. The descriptor fixes three optional wire keys at indices 0 to 2, and
 * childSerializers, deserialize and serialize all depend on that order. Decoding sets one bit per
 * key it sees and passes the mask to the config's flag-taking constructor, which restores defaults
 * for absent keys. Encoding leaves default values out unless the format asks for them.
 */
@file:OptIn(InternalSerializationApi::class)

package app.ordertracker

import app.components.PageIndicatorComponent
import app.components.PageIndicatorComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderStatusTrackerCarouselConfigSerializer : GeneratedSerializer<OrderStatusTrackerCarouselConfig> {
    override val descriptor : SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.common.ordertracker.OrderStatusTrackerCarouselConfigV0",this,3).apply {
            addElement("auto_scroll",true)
            addElement("auto_scroll_delay",true)
            addElement("indicator",true)
        }
    /**
     * Order must match the descriptor indices: Boolean for 0, Long for 1, nullable indicator for
     * 2.
     */
    override fun childSerializers() : Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Long.serializer(), PageIndicatorComponentSerializer.nullable)
    override fun deserialize(decoder : Decoder): OrderStatusTrackerCarouselConfig = decoder.beginStructure(descriptor).run {
        // Each bit marks a field that was present in the input
        var flags = 0
        var `auto_scroll` : Boolean = false
        // Zero is only a placeholder: if the key is absent, bit 0x2 stays clear and the
        // constructor substitutes 3000.
        var `auto_scroll_delay` : Long = 0
        var `indicator` : PageIndicatorComponent? = null
        loop@ while (true) {
            // Yields the index of the next key present, in input order, or DECODE_DONE at the end;
            // any other index throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `auto_scroll` = decodeBooleanElement(descriptor, 0); flags = flags or 0x1
                }
                1 -> {
                    `auto_scroll_delay` = decodeLongElement(descriptor, 1); flags = flags or 0x2
                }
                2 -> {
                    `indicator` = decodeNullableSerializableElement(
                        descriptor, 2, PageIndicatorComponentSerializer, `indicator`,
                    ); flags = flags or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // Example: input holding only auto_scroll_delay 500 gives flags 0x2, so the result is
        // autoScroll false, autoScrollDelay 500 and indicator null.
        OrderStatusTrackerCarouselConfig(
            flags, `auto_scroll`, `auto_scroll_delay`, `indicator`
        )
    }
    override fun serialize(
        encoder : Encoder,
        value : OrderStatusTrackerCarouselConfig,
    ) {
        val targetStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // A field equal to its default (false, 3000, null) is written only when
        // shouldEncodeElementDefault says defaults are wanted.
        if (targetStructure.shouldEncodeElementDefault(descriptor, 0) || value.`autoScroll` != false) targetStructure.encodeBooleanElement(descriptor, 0, value.`autoScroll`)
        if (targetStructure.shouldEncodeElementDefault(descriptor, 1) || value.`autoScrollDelay` != 3000L) targetStructure.encodeLongElement(descriptor, 1, value.`autoScrollDelay`)
        if (targetStructure.shouldEncodeElementDefault(descriptor, 2) || value.`indicator` != null) targetStructure.encodeNullableSerializableElement(
            descriptor, 2, PageIndicatorComponentSerializer, value.`indicator`
        )
        targetStructure.endStructure(descriptor)
    }
}
