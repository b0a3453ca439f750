/*
 * Declares the stories payload: an id, a title and a list of story posts, each defaulting so input
 * may omit it.
 */
package app.stories.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.stories.network.StoryPostDto as AppStory

@Serializable
data class LorsanixStoriesData(
    val id: String = "",
    val title: String = "",
    val stories: List<AppStory> = emptyList(),
) {
    /**
     * Slots 0 and 1 are null because the two strings use the built-in string serializer. Slot 2
     * holds the shared stories list serializer.
     */
    companion object {
        // Child serializers by field index, created on first use.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AppStory.serializer()) }
        )
    }
}
