/*
 * Converts AudioGuidePayload to and from kotlinx.serialization formats by hand, with five optional
 * elements: two strings and three nullable components. The descriptor takes its element names and
 * indices from childSerializers. deserialize reads elements by index, in whatever order the
 * decoder returns them, until the decoder reports it is done, and serialize writes them back under
 * the same indices. A value equal to its default (an empty string or null) is left out unless the
 * encoder asks for defaults, and a missing element is read back as that same default, so such
 * values survive a round trip.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AudioGuidePayloadSerializer : kotlinx.serialization.internal.GeneratedSerializer<AudioGuidePayload> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.fennevia.features.panchangv2.model.AudioGuidePayload") {
            // Indices 0 to 4 here must match the childSerializers array, the when branches in
            // deserialize and the element numbers in serialize; reordering one without the others
            // pairs a name with the wrong serializer.
            val children = childSerializers()
            element("id", children[0].descriptor, isOptional = true)
            element("audio_url", children[1].descriptor, isOptional = true)
            element("narrator_image", children[2].descriptor, isOptional = true)
            element("waveform_image", children[3].descriptor, isOptional = true)
            element("accent_color", children[4].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), app.components.MediaComponentSerializer.nullable, app.components.MediaComponentSerializer.nullable, app.components.ColorComponentSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AudioGuidePayload {
        val desc = descriptor
        // The structure opened here is closed by endStructure after the loop, so the decoder can
        // finish the object before the payload is built.
        val dec = decoder.beginStructure(desc)
        var id: String? = null
        var audioUrl: String? = null
        var narratorImage: app.components.MediaComponent? = null
        var waveformImage: app.components.MediaComponent? = null
        var accentColor: app.components.ColorComponent? = null
        while (true) {
            // -1 is the decoder's done signal and ends the loop; any other index outside 0..4
            // throws UnknownFieldException instead of being skipped.
            when (val i = dec.decodeElementIndex(desc)) {
                -1 -> break
                0 -> id = dec.decodeStringElement(desc, 0)
                1 -> audioUrl = dec.decodeStringElement(desc, 1)
                2 -> narratorImage = dec.decodeNullableSerializableElement(desc, 2, app.components.MediaComponentSerializer, narratorImage)
                3 -> waveformImage = dec.decodeNullableSerializableElement(desc, 3, app.components.MediaComponentSerializer, waveformImage)
                4 -> accentColor = dec.decodeNullableSerializableElement(desc, 4, app.components.ColorComponentSerializer, accentColor)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // An absent id or audio_url becomes an empty string; for example, input holding only
        // audio_url yields id "" and null images and colour.
        return AudioGuidePayload(id ?: "", audioUrl ?: "", narratorImage, waveformImage, accentColor)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AudioGuidePayload) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Each element is written only when the encoder wants defaults or the value differs from
        // its default; with defaults off, id "" and a null accentColor are both omitted, and
        // reading back restores them.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != "") output.encodeStringElement(desc, 0, value.id)
        if (output.shouldEncodeElementDefault(desc, 1) || value.audioUrl != "") output.encodeStringElement(desc, 1, value.audioUrl)
        if (output.shouldEncodeElementDefault(desc, 2) || value.narratorImage != null) output.encodeNullableSerializableElement(desc, 2, app.components.MediaComponentSerializer, value.narratorImage)
        if (output.shouldEncodeElementDefault(desc, 3) || value.waveformImage != null) output.encodeNullableSerializableElement(desc, 3, app.components.MediaComponentSerializer, value.waveformImage)
        if (output.shouldEncodeElementDefault(desc, 4) || value.accentColor != null) output.encodeNullableSerializableElement(desc, 4, app.components.ColorComponentSerializer, value.accentColor)
        output.endStructure(desc)
    }
}
