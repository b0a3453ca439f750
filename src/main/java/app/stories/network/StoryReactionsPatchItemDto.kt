/*
 * Pairs a required id with its required list of reaction counts.
 */
package app.stories.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StoryReactionsPatchItemDtoSerializer::class)
data class StoryReactionsPatchItemDto(
    val id: String,
    val reactionCounts: List<StoryReactionCountDto>,
) {
    /**
     * Slot 0 is null because id uses the built-in string serializer. Slot 1 lazily builds the
     * counts list serializer.
     */
    companion object {
        // Child serializers by field index, created on first use.
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoryReactionCountDto.serializer()) }
        )
    }
}
