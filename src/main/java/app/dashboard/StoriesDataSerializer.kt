/*
 * Converts StoriesData to and from any kotlinx.serialization format as a two-field structure,
 * stories and labels, and both are optional on input. The descriptor fixes the element indexes
 * that serialize, deserialize and childSerializers all rely on, so the three must change together.
 * On output each field is skipped when it holds its default, unless the encoder asks for defaults.
 * On input, absent fields fall back to an empty list and null.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StoriesDataSerializer : GeneratedSerializer<StoriesData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.stories.model.StoriesData", this, 2).apply {
            addElement("stories", true)
            addElement("labels", true)
        }
    /**
     * Entry order matches element indexes 0 and 1, and labels is wrapped as nullable so a null
     * value can be written and read back.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StoriesData.lazySerializers[0].value, StoriesLabelsDtoSerializer.nullable)
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StoriesData) {
        val _desc = descriptor
        val output = encoder.beginStructure(_desc)
        if (output.shouldEncodeElementDefault(_desc, 0) || value.stories != emptyList<StoryPayloadDto>()) output.encodeSerializableElement(_desc, 0, StoriesData.lazySerializers[0].value as KSerializer<List<StoryPayloadDto>>, value.stories)
        if (output.shouldEncodeElementDefault(_desc, 1) || value.labels != null) output.encodeNullableSerializableElement(_desc, 1, StoriesLabelsDtoSerializer, value.labels)
        output.endStructure(_desc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StoriesData {
        val _desc = descriptor
        val input = decoder.beginStructure(_desc)
        var i = 1
        var f0: List<StoryPayloadDto>? = null
        var f1: StoriesLabelsDto? = null
        // Reads keys until the decoder signals the end with -1; an index outside 0..1 throws, so
        // the descriptor's element list bounds what input is accepted.
        while (i != 0) {
            when (val elindex = input.decodeElementIndex(_desc)) {
                -1 -> i = 0
                0 -> f0 = input.decodeSerializableElement(_desc, 0, StoriesData.lazySerializers[0].value as KSerializer<List<StoryPayloadDto>>, f0)
                1 -> f1 = input.decodeNullableSerializableElement(_desc, 1, StoriesLabelsDtoSerializer, f1)
                else -> throw UnknownFieldException(elindex)
            }
        }
        input.endStructure(_desc)
        return StoriesData(f0 ?: emptyList(), f1)
    }
}
