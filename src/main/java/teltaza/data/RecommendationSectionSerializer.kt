/*
 * Converts RecommendedSection to and from kotlinx.serialization formats using two elements, title
 * at index 0 and items at index 1. Decoding records which elements were present in a bit mask.
 * Encoding leaves out a title equal to "Offer together" and an empty items list, unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object RecommendationSectionSerializer : GeneratedSerializer<RecommendedSection> {
    /**
     * Both elements are registered as optional, so either may be missing from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.RecommendedSection", this, 2).apply {
            addElement("title", true)
            addElement("items", true)
        }

    /**
     * Index 1 reuses the list serializer from RecommendedSection.childSerializers(), which keeps
     * it the same one that deserialize and serialize cast.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            RecommendedSection.childSerializers()[1],
        )

    override fun deserialize(decoder: Decoder): RecommendedSection {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = RecommendedSection.childSerializers()
        // Stays null when title is absent, and bit 0 of seen is then clear.
        var title: String? = null
        var items: List<RecommendedItem>? = null
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    title = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x00000001
                }
                1 -> {
                    items = input.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<RecommendedItem>>, items)
                    seen = seen or 0x00000002
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // This constructor takes title before the mask, unlike FeaturedStoresCardWidgetV0, so
        // argument order must follow its signature rather than the descriptor.
        return RecommendedSection(
            title,
            seen,
            items,
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendedSection) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = RecommendedSection.childSerializers()
        // Example: a title of "Offer together" is skipped by formats that drop defaults, while any
        // other title is written.
        val shouldEncodeTitle = output.shouldEncodeElementDefault(descriptor, 0) || value.title != "Offer together"
        if (shouldEncodeTitle) output.encodeStringElement(descriptor, 0, value.title)
        val shouldEncodeItems = output.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<RecommendedItem>()
        if (shouldEncodeItems) output.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<RecommendedItem>>, value.items)
        output.endStructure(descriptor)
    }
}
