/*
 * Wraps a list of story posts, empty by default, whose list serializer is built lazily.
 */
package app.stories.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StoriesPostsDataSerializer::class)
data class StoriesPostsData(
    val posts: List<StoryPostDto> = emptyList(),
) {
    /**
     * No slot is null here, so readers index this array without !!.
     */
    companion object {
        // Child serializers by field index, created on first use.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoryPostDto.serializer()) }
        )
    }
}
