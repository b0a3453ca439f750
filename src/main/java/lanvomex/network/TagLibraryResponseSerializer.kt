/*
 * Reads and writes TagLibraryResponse as four optional elements: tag, libraries, page and
 * is_last_page. The list serializer for libraries comes from index 1 of TagLibraryResponse.`$lazy`
 * and is cast to an untyped list strategy. The decoded list is cast back to List<LibraryItem> when
 * the object is built. Missing elements fall back to a null tag, an empty list, page 1 and
 * isLastPage true. serialize leaves out any element still at those values unless the format asks
 * for defaults. Element order must match across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TagLibraryResponseSerializer : GeneratedSerializer<TagLibraryResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.lanvomex.network.TagLibraryResponse", this, 4)
            .apply {
                addElement("tag", true)
                addElement("libraries", true)
                addElement("page", true)
                addElement("is_last_page", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 1 of the lazy serializer array is read, because the other elements use fixed
        // serializers.
        val serializers = TagLibraryResponse.`$lazy`
        return arrayOf<KSerializer<*>>(
            TagInfoSerializer.nullable,
            serializers[1].value,
            Int.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TagLibraryResponse {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = TagLibraryResponse.`$lazy`
        var tag: TagInfo? = null
        var libraries = emptyList<Any>()
        // page and isLastPage start at 1 and true, so a response without these keys reads as a
        // single, final first page.
        var page = 1
        var isLastPage = true
        var loop = true
        while (loop) {
            val element = composite.decodeElementIndex(descriptor)
            if (element != -1) {
                when (element) {
                    0 -> tag = composite.decodeNullableSerializableElement(descriptor, 0, TagInfoSerializer, tag)
                    // The list strategy is cast to List<Any> so it fits the untyped libraries
                    // variable, and the element type is restored by the cast at construction.
                    1 -> libraries =
                        composite.decodeSerializableElement(
                            descriptor,
                            1,
                            serializers[1].value as DeserializationStrategy<List<Any>>,
                            libraries
                        )

                    2 -> page = composite.decodeIntElement(descriptor, 2)
                    3 -> isLastPage = composite.decodeBooleanElement(descriptor, 3)
                    else -> throw UnknownFieldException(element)
                }
                continue
            }
            loop = false
        }
        composite.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return TagLibraryResponse(tag, libraries as List<LibraryItem>, page, isLastPage)
    }

    override fun serialize(encoder: Encoder, value: TagLibraryResponse) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = TagLibraryResponse.`$lazy`
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.tag != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TagInfoSerializer, value.tag)
        }
        // The list check compares contents, so any empty list counts as the default and is
        // omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.libraries != emptyList<Any>()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                serializers[1].value as SerializationStrategy<List<Any>>,
                value.libraries
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.page != 1) {
            composite.encodeIntElement(descriptor, 2, value.page)
        }
        // isLastPage is written only when false unless defaults are requested. Example: page 2
        // with isLastPage false encodes both page and is_last_page, while page 1 with true encodes
        // neither.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !value.isLastPage) {
            composite.encodeBooleanElement(descriptor, 3, value.isLastPage)
        }
        composite.endStructure(descriptor)
    }
}
