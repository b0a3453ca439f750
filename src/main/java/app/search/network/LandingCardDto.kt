package app.search.network

import app.navigation2.CardItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Only type has no default; visible defaults to true, and the rest default to null.
 */
@Serializable(with = LandingCardDtoSerializer::class)
data class LandingCardDto(
    val type: String,
    val visible: Boolean = true,
    val popularTags: List<SearchChipTagDto>? = null,
    val featureTabs: List<SearchChipTagDto>? = null,
    val flowTagsWidget: FlowTagsWidgetDto? = null,
    val banner: CardItem? = null
) {
    /**
     * Indices must line up with the descriptor elements; the serializers read entries 2 and 3 and
     * force-unwrap them.
     */
    companion object {
        // Serializers for the list elements, by element index; created on first use
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<List<SearchChipTagDto>>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SearchChipTagDtoSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SearchChipTagDtoSerializer) },
            null,
            null
        )
    }
}
