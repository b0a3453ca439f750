/*
 * Reads and writes RecommendedData as title (index 0), recommendations (index 1) and help_text
 * (index 2), all optional. The recommendations serializer comes from
 * RecommendedData.serializers[1]; help text uses HelpText's own serializer. Decoding collects
 * fields in a bit mask and applies defaults, an empty title and null for the other two, to
 * anything absent; encoding leaves out values equal to those defaults unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RecommendedDataSerializer : GeneratedSerializer<RecommendedData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.RecommendedData") {
        element("title", String.serializer().descriptor, isOptional = true)
        // The cast to KSerializer<Any> meets the non-null type bound that .nullable needs, so the
        // descriptor allows an explicit null for this element.
        element("recommendations", (RecommendedData.serializers[1].value as KSerializer<Any>).nullable.descriptor, isOptional = true)
        element("help_text", HelpText.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        (RecommendedData.serializers[1].value as KSerializer<Any>).nullable,
        HelpText.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): RecommendedData {
        var index: Int
        val serializers = RecommendedData.serializers
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // bit i marks element i as read; unread elements take their default
        var mask = 0
        var title: String? = null
        var recommendations: List<Recommedations>? = null
        var helpText: HelpText? = null
        var nextIndex = true
        while (nextIndex) {
            index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                // Nested ifs with dangling elses: 2 selects help text, 1 recommendations, 0 title;
                // any other index throws.
                if (index != 0) if (index != 1) if (index != 2) throw UnknownFieldException(index)
                else {
                    helpText = composite.decodeNullableSerializableElement(descriptor, 2, HelpText.serializer(), helpText)
                    mask = mask or 4
                }
                else {
                    // The nullable variant accepts an explicit null in the input; the mask bit is
                    // still set, which yields the same null the default gives.
                    recommendations = composite.decodeNullableSerializableElement(descriptor, 1, (serializers[1].value as DeserializationStrategy<*>), recommendations) as List<Recommedations>?
                    mask = mask or 2
                }
                else {
                    title = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }
            }
            else nextIndex = false
        }
        composite.endStructure(descriptor)
        // Only title needs !!, as decodeStringElement returns a non-null String; the two nullable
        // fields are passed through as read.
        return RecommendedData(
            title = if ((mask and 1) == 0) "" else title!!,
            recommendations = if ((mask and 2) == 0) null else recommendations,
            helpText = if ((mask and 4) == 0) null else helpText
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendedData) {
        val serializers = RecommendedData.serializers
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != "") composite.encodeStringElement(descriptor, 0, value.title)
        // Example: with recommendations null and defaults not forced, the key is omitted; with
        // defaults forced, a null is written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.recommendations != null) composite.encodeNullableSerializableElement(descriptor, 1, (serializers[1].value as SerializationStrategy<List<Recommedations>>), value.recommendations)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.helpText != null) composite.encodeNullableSerializableElement(descriptor, 2, HelpText.serializer(), value.helpText)
        composite.endStructure(descriptor)
    }
}
