/*
 * Models one story post from the network as fifteen serial elements whose defaults stand in for
 * absent fields; StoryPostDtoSerializer encodes them by fixed index and gets the reaction_counts
 * list serializer from the companion.
 */
package app.stories.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * These defaults must stay equal to the skip checks and fallbacks in StoryPostDtoSerializer, or a
 * round trip would change values; order, for one, uses Int.MAX_VALUE in both.
 */
@Serializable(with = StoryPostDtoSerializer::class)
data class StoryPostDto internal constructor(
    @SerialName(value = "tutorial")
    val tutorial: Boolean? = false,
    @SerialName(value = "attachment")
    val attachment: StoryAttachmentDto? = null,
    @SerialName(value = "cta")
    val cta: StoryCtaDto? = null,
    @SerialName(value = "desc")
    val description: String = "",
    @SerialName(value = "header")
    val header: String = "",
    @SerialName(value = "icon")
    val icon: StoryIconDto? = null,
    @SerialName(value = "icon_text")
    val iconText: String = "",
    @SerialName(value = "id")
    val id: String = "",
    @SerialName(value = "pinned")
    val pinned: Boolean = false,
    @SerialName(value = "start_time")
    val startTime: Long = 0L,
    @SerialName(value = "share")
    val share: StoryShareDto? = null,
    @SerialName(value = "view_time")
    val viewTime: Long = 0L,
    @SerialName(value = "order")
    val order: Int = Int.MAX_VALUE,
    @SerialName(value = "reaction_counts")
    val reactionCounts: List<StoryPostReactionsPatchDto>? = null,
    @SerialName(value = "compressed")
    val compressed: Boolean? = false,
) {
    /**
     * With PUBLICATION mode, racing first reads may each build a ListSerializer, but every caller
     * then gets the one stored first.
     */
    companion object {
        // One slot per element; only reaction_counts (13) needs a lazily built serializer
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<List<StoryPostReactionsPatchDto>>>?>(
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoryPostReactionsPatchDtoSerializer) },
            null,
        )
    }
}
