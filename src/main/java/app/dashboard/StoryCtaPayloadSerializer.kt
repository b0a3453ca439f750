/*
 * Reads and writes StoryCtaPayloadDto as a one-field structure holding url. Writing skips url when
 * it equals the empty default unless the encoder requests defaults. Reading restores that default
 * when the key is absent, so an empty url and a missing one round-trip alike.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object StoryCtaPayloadSerializer : GeneratedSerializer<StoryCtaPayloadDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoryCtaPayloadDto", this, 1).apply {
            addElement("url", true)
        }
    /**
     * The single StringSerializer corresponds to element 0, url.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
    override fun serialize(encoder: Encoder, value: StoryCtaPayloadDto) {
        val _desc = descriptor
        val output = encoder.beginStructure(_desc)
        // the url is written only when defaults are encoded or it differs from the empty default
        if (output.shouldEncodeElementDefault(_desc, 0) || value.url != "") output.encodeStringElement(_desc, 0, value.url)
        output.endStructure(_desc)
    }
    override fun deserialize(decoder: Decoder): StoryCtaPayloadDto {
        val _desc = descriptor
        val input = decoder.beginStructure(_desc)
        var i = 1
        var f0: String? = null
        // Loops until decodeElementIndex returns -1; any index other than 0 throws
        // UnknownFieldException.
        while (i != 0) {
            when (val elindex = input.decodeElementIndex(_desc)) {
                -1 -> i = 0
                0 -> f0 = input.decodeStringElement(_desc, 0)
                else -> throw UnknownFieldException(elindex)
            }
        }
        input.endStructure(_desc)
        // A missing url key leaves f0 null, which gives StoryCtaPayloadDto("").
        return StoryCtaPayloadDto(f0 ?: "")
    }
}
