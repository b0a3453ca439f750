/*
 * Reads and writes StoriesPostsData as a structure with one optional element, posts. Its list
 * serializer is taken from slot 0 of StoriesPostsData.lazySerializers. Decoding loops over element
 * indices until the end marker, keeps the last decoded list and falls back to an empty list when
 * posts is absent. Encoding skips an empty list unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stories.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoriesPostsDataSerializer : GeneratedSerializer<StoriesPostsData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.StoriesPostsData", this, 1).apply { addElement("posts", true) }

    /**
     * Calling value here builds the shared list serializer if no earlier call has done so.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val postsSerializer = StoriesPostsData.lazySerializers[0].value
        return arrayOf(
            postsSerializer
        )
    }

    /**
     * The unchecked cast is needed because the lazy array stores KSerializer<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(scope: Decoder): StoriesPostsData {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        val serializers = StoriesPostsData.lazySerializers
        var reading = true
        // Bit 1 records that posts was decoded. Input {} leaves i at 0 and yields an empty list.
        var i = 0
        var posts: List<StoryPostDto>? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    // The list decoded so far is passed as the previous value when the posts key
                    // repeats.
                    posts = input.decodeSerializableElement(
                        desc,
                        0,
                        serializers[0].value as DeserializationStrategy<List<StoryPostDto>>,
                        posts
                    )
                    i = i or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return StoriesPostsData(if (i and 1 == 0) emptyList() else posts!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(scope: Encoder, value: StoriesPostsData) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        val serializers = StoriesPostsData.lazySerializers
        // StoriesPostsData(emptyList()) writes no posts element unless defaults are encoded. A
        // list with any entry is always written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.posts != emptyList<StoryPostDto>()) output.encodeSerializableElement(desc, 0, serializers[0].value as SerializationStrategy<List<StoryPostDto>>, value.posts)
        output.endStructure(desc)
    }
}
