/*
 * Converts MediaWidget to and from any kotlinx.serialization format under the serial name "media"
 * with eight elements. The descriptor fixes the element order, and childSerializers, the when
 * branches in deserialize and the writes in serialize all use the same indices. The map
 * serializers at indices 1 and 4 come from MediaWidget.lazySerializers. Decoding gathers the field
 * values plus a presence bitmask and passes both to the MediaWidget constructor. Encoding always
 * writes payload, and skips any other element that equals the default tested here unless the
 * format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.customwidget

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MediaSerializer : GeneratedSerializer<MediaWidget> {

    /**
     * Only payload is marked non-optional; the flag on each addElement says whether that element
     * may be absent from input. Reordering these calls would shift every index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("media", this, 8).apply {
            addElement("payload", false)
            addElement("meta_data", true)
            addElement("width_percent", true)
            addElement("id", true)
            addElement("event_params", true)
            addElement("top_margin", true)
            addElement("visible", true)
            addElement("has_gutter", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MediaWidget.lazySerializers
        // Elements 1 and 4 reuse the map serializers that MediaWidget holds, wrapped with nullable
        // so that a null map can be read and written.
        val metaDataSerializer = (serializers[1].value as KSerializer<Any>).nullable
        val idSerializer = StringSerializer.nullable
        val eventParamsSerializer = (serializers[4].value as KSerializer<Any>).nullable
        return arrayOf<KSerializer<*>>(
            MediaWidgetPayloadSerializer,             // 0
            metaDataSerializer,                       // 1
            IntSerializer,                            // 2
            idSerializer,                             // 3
            eventParamsSerializer,                    // 4
            IntSerializer,                            // 5
            BooleanSerializer,                        // 6
            BooleanSerializer                         // 7
        )
    }

    override fun deserialize(decoder: Decoder): MediaWidget {
        val c = decoder.beginStructure(descriptor)
        val serializers = MediaWidget.lazySerializers

        var payload: MediaWidgetPayload? = null
        var metaData: Map<String, String>? = null
        var widthPercent = 0
        var id: String? = null
        var eventParams: Map<String, String>? = null
        var topMargin = 0
        var visible = false
        var hasGutter = false
        // One bit per element index that was present in the input
        var bits = 0
        var running = true

        while (running) {
            // decodeElementIndex yields indices in whatever order the input has, and each branch
            // sets its own bit, so input holding only payload and visible gives bits 0x41. Any
            // index outside 0..7 raises UnknownFieldException.
            when (val i = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> { payload = c.decodeSerializableElement(descriptor, 0, MediaWidgetPayloadSerializer, payload); bits = bits or 0x01 }
                1 -> { metaData = c.decodeNullableSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<Map<String, String>?>, metaData); bits = bits or 0x02 }
                2 -> { widthPercent = c.decodeIntElement(descriptor, 2); bits = bits or 0x04 }
                3 -> { id = c.decodeNullableSerializableElement(descriptor, 3, StringSerializer, id); bits = bits or 0x08 }
                4 -> { eventParams = c.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as DeserializationStrategy<Map<String, String>?>, eventParams); bits = bits or 0x10 }
                5 -> { topMargin = c.decodeIntElement(descriptor, 5); bits = bits or 0x20 }
                6 -> { visible = c.decodeBooleanElement(descriptor, 6); bits = bits or 0x40 }
                7 -> { hasGutter = c.decodeBooleanElement(descriptor, 7); bits = bits or 0x80 }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder has finished the structure
        // before the widget is built.
        c.endStructure(descriptor)
        // Fields that never appeared keep the placeholder values set above; bits goes in as the
        // first argument, ahead of the field values in element order.
        return MediaWidget(bits, payload, metaData, widthPercent, id, eventParams, topMargin, visible, hasGutter)
    }

    override fun serialize(encoder: Encoder, value: MediaWidget) {
        val c = encoder.beginStructure(descriptor)
        val serializers = MediaWidget.lazySerializers
        // Payload is written unconditionally because it is the one required element.
        c.encodeSerializableElement(descriptor, 0, MediaWidgetPayloadSerializer, value.payload)
        // Each optional element is written when shouldEncodeElementDefault is true or when the
        // value differs from the default tested here: null for the maps and id, 100 for width, 0
        // for top margin, true for visible and false for gutter. For example, widthPercent 100 is
        // omitted under a format that drops defaults, while 80 is written.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.metaData != null)
            c.encodeNullableSerializableElement(descriptor, 1, serializers[1].value as SerializationStrategy<Map<String, String>>, value.metaData)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.widthPercent != 100)
            c.encodeIntElement(descriptor, 2, value.widthPercent)
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.id != null)
            c.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.id)
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.eventParams != null)
            c.encodeNullableSerializableElement(descriptor, 4, serializers[4].value as SerializationStrategy<Map<String, String>>, value.eventParams)
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.topMargin != 0)
            c.encodeIntElement(descriptor, 5, value.topMargin)
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.visible != true)
            c.encodeBooleanElement(descriptor, 6, value.visible)
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.hasGutter)
            c.encodeBooleanElement(descriptor, 7, value.hasGutter)
        c.endStructure(descriptor)
    }
}
