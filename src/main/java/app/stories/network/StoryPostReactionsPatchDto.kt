/*
 * Wraps the list of reaction patch items for one story post; reactions has no default, so
 * StoryPostReactionsPatchDtoSerializer treats it as required.
 */
package app.stories.network

import app.stories.network.StoryReactionsPatchItemDto as ReactionPatchDto
import java.util.ArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StoryPostReactionsPatchDtoSerializer::class)
data class StoryPostReactionsPatchDto internal constructor(
    @SerialName(value = "reactions")
    val reactions: List<ReactionPatchDto>,
) {
    /**
     * Calls with an ArrayList pick this overload, which only upcasts and forwards to the internal
     * primary constructor.
     */
    constructor(reactions: ArrayList<ReactionPatchDto>) : this(reactions as List<ReactionPatchDto>)

    companion object {
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<List<ReactionPatchDto>>>>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReactionPatchDto.serializer()) },
        )
    }
}
