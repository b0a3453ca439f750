/*
 * Converts MusicSongDetailResponse using LyricsSerializers for its one widget element. deserialize
 * records which elements it saw in a bitmask and throws when widget is missing. serialize always
 * writes widget, because the element is not optional.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.music.model

import kotlinx.coroutines.flow.FlowCollector
import app.dispatch6.LyricsSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MusicSongDetailResponseSerializer : GeneratedSerializer<MusicSongDetailResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(serialName = "com.fennevia.features.music.network.model.MusicSongDetailResponse", generatedSerializer = this, elementsCount = 1).apply {
            addElement("widget", isOptional = false)
        }

    /**
     * The same LyricsSerializers instance is used here, in deserialize and in serialize, so all
     * three must change together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LyricsSerializers)

    override fun deserialize(decoder: Decoder): MusicSongDetailResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 is set once widget is decoded; a payload with no widget key leaves seen1 at 0.
        var seen1 = 0
        var widget: FlowCollector? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The existing widget is passed as the previous value, so a repeated key gives
                    // the decoder the earlier result.
                    widget = composite.decodeSerializableElement(descriptor, 0, LyricsSerializers, widget)
                    seen1 = seen1 or (1 shl 0)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The widget element is required
        if ((seen1 and 1) != 1) {
            // With seen1 0 and required mask 1, this throws a missing-field error that names
            // widget.
            throwMissingFieldException(seen1, 1, descriptor)
        }
        // Reaching this line means bit 0 was set, so widget was assigned during the loop.
        return MusicSongDetailResponse(widget = widget!!)
    }

    override fun serialize(encoder: Encoder, value: MusicSongDetailResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check is made here, since a required element is always
        // written.
        composite.encodeSerializableElement(descriptor, 0, LyricsSerializers, value.widget)
        composite.endStructure(descriptor)
    }
}
