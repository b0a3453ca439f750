/*
 * Hand-written serializer for ReelsFeed. config, theme and items are non-null values that fall
 * back to empty defaults, while transition and last_token are nullable. The descriptor's indexes 0
 * to 4 are shared by childSerializers, deserialize and serialize. Nested values go to
 * ReelsConfigSerializer, ReelsThemeSerializer, the list serializer stored on ReelsFeed and
 * ReelCollectionTransitionSerializer. Encoding drops any field equal to its default unless the
 * format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReelsFeedSerializer : GeneratedSerializer<ReelsFeed> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.reels.domain.model.ReelsFeed", this, 5
    ).apply {
        addElement("config", true); addElement("theme", true); addElement("items", true); addElement("transition", true); addElement("last_token", true)
    }

    /**
     * Index 2 reads the same lazySerializers entry that deserialize and serialize use, which keeps
     * the descriptor and the item codec in agreement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReelsConfigSerializer,
        ReelsThemeSerializer,
        ReelsFeed.lazySerializers[2].value,
        ReelCollectionTransitionSerializer.nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ReelsFeed {
        val composite = decoder.beginStructure(descriptor)
        // The locals start as null even for non-null properties, so the loop can tell whether a
        // key appeared.
        var config: ReelsConfig? = null; var theme: ReelsTheme? = null; var items: List<ReelItem>? = null; var transition: ReelCollectionTransition? = null; var lastToken: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // config, theme and items use decodeSerializableElement, so their serializers get
                // the element directly rather than through a nullable wrapper.
                0 -> config = composite.decodeSerializableElement(descriptor, 0, ReelsConfigSerializer, config)
                1 -> theme = composite.decodeSerializableElement(descriptor, 1, ReelsThemeSerializer, theme)
                2 -> items = composite.decodeSerializableElement(descriptor, 2, ReelsFeed.lazySerializers[2].value, items)
                3 -> transition = composite.decodeNullableSerializableElement(descriptor, 3, ReelCollectionTransitionSerializer, transition)
                4 -> lastToken = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastToken)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // Missing keys fall back to defaults here: decoding {} gives ReelsFeed(ReelsConfig(),
        // ReelsTheme(), emptyList(), null, null).
        return ReelsFeed(config ?: ReelsConfig(), theme ?: ReelsTheme(), items ?: emptyList(), transition, lastToken)
    }
    override fun serialize(encoder: Encoder, value: ReelsFeed) {
        val composite = encoder.beginStructure(descriptor)
        // Each field is compared with a freshly built default. With defaults off, a feed with
        // default config and theme, two items, no transition and lastToken "t" writes only items
        // and last_token.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.config != ReelsConfig()) composite.encodeSerializableElement(descriptor, 0, ReelsConfigSerializer, value.config)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.theme != ReelsTheme()) composite.encodeSerializableElement(descriptor, 1, ReelsThemeSerializer, value.theme)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<ReelItem>()) composite.encodeSerializableElement(descriptor, 2, ReelsFeed.lazySerializers[2].value, value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.transition != null) composite.encodeNullableSerializableElement(descriptor, 3, ReelCollectionTransitionSerializer, value.transition)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.lastToken != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lastToken)
        composite.endStructure(descriptor)
    }
}
