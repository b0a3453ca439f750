/*
 * Encodes and decodes TeltazaRecommendationsData as a single optional element, section, handled by
 * RecommendationSectionSerializer. deserialize reads that element in a loop, records its presence
 * in the bitmask, and passes the bitmask and value to TeltazaRecommendationsData's bitmask
 * constructor. serialize writes section only when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for TeltazaRecommendationsData with one optional element, section.
 */
object TeltazaRecommendationsDataSerializer : GeneratedSerializer<TeltazaRecommendationsData> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RecommendationSectionSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TeltazaRecommendationsData {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var section: RecommendationSection? = null
        var notCompleted = true
        // Only bit 1 can ever be set. It is assigned rather than OR-ed in, which gives the same
        // result because there is just one element.
        var bitmask = 0
        while (notCompleted) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // A repeated section key passes the previous value back in and still leaves the
                // bitmask at 1. An explicit null sets it too.
                section = composite.decodeNullableSerializableElement(descriptor, 0, RecommendationSectionSerializer, section)
                bitmask = 1
            } else {
                notCompleted = false
            }
        }
        composite.endStructure(descriptor)
        // bitmask is 0 when the input had no section key and 1 otherwise, whether the value read
        // was null or not.
        return TeltazaRecommendationsData(bitmask, section)
    }

    override fun serialize(encoder: Encoder, value: TeltazaRecommendationsData) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val companion = TeltazaRecommendationsData.Companion
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.section != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, RecommendationSectionSerializer, value.section)
        }
        composite.endStructure(descriptor)
    }

    init {
        // The single element is registered as optional, so an empty object decodes to bitmask 0
        // with section null.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaRecommendationsData", this, 1)
        pluginGeneratedSerialDescriptor.addElement("section", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
