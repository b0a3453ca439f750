/*
 * Reads and writes a TimingsShareCardPayload as three optional, nullable elements: title,
 * important_timings and sun_moon. Each element's index is set by the descriptor's addElement order
 * and is used again by childSerializers, deserialize and serialize. deserialize loops over the
 * element indices the decoder reports, reads each element with its own nested serializer and
 * builds the payload from the three locals. serialize omits null elements unless the encoder asks
 * for defaults. PanelButtonPayloadSerializer uses this object for its share_card element.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TimingsShareCardPayloadSerializer : GeneratedSerializer<TimingsShareCardPayload> {
    /**
     * All three elements are optional, so an empty JSON object decodes by passing null for all
     * three constructor arguments.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.TimingsShareCardPayload", this, 3).apply {
        addElement("title", true)
        addElement("important_timings", true)
        addElement("sun_moon", true)
    }

    /**
     * Array positions must follow the descriptor: title at 0, important_timings at 1 and sun_moon
     * at 2, each wrapped to accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TitleComponentSerializer.nullable,
            ImportantTimingsPayloadSerializer.nullable,
            SunMoonPayloadSerializer.nullable
        )
    }

    /**
     * Bit n of bitMask is set when element n was read; an element that was not read is passed to
     * the constructor as null.
     */
    override fun deserialize(decoder: Decoder): TimingsShareCardPayload {
        val descriptor = this.descriptor
        var bitMask = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodeElementIndex = true
        var title: TitleComponent? = null
        var importantTimings: ImportantTimingsPayload? = null
        var sunMoon: SunMoonPayload? = null
        while (decodeElementIndex) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements; any other index picks the field to read
            // next.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Only indices 0, 1 and 2 are known; any other index stops decoding
                            // with UnknownFieldException.
                            throw UnknownFieldException(index)
                        } else {
                            // The value read so far for an element is passed in as the previous
                            // value, so a second read of the same element receives the first
                            // result.
                            sunMoon = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SunMoonPayloadSerializer, sunMoon)
                            bitMask = bitMask or 4
                        }
                    } else {
                        importantTimings = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ImportantTimingsPayloadSerializer, importantTimings)
                        bitMask = bitMask or 2
                    }
                } else {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    bitMask = bitMask or 1
                }
            } else {
                decodeElementIndex = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        return TimingsShareCardPayload(title, importantTimings, sunMoon)
    }

    override fun serialize(encoder: Encoder, value: TimingsShareCardPayload) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is checked on its own, so a payload with only sunMoon set writes just the
        // sun_moon key unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.importantTimings != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ImportantTimingsPayloadSerializer, value.importantTimings)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.sunMoon != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, SunMoonPayloadSerializer, value.sunMoon)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
