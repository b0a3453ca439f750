/*
 * Describes one landing card: a required type, a visibility flag defaulting to true, and optional
 * tag lists, a flow-tags widget and a banner.
 */
package app.search.network

import app.navigation2.BannerComponent as CardItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class LandingCardDto(
    val type: String,
    val visible: Boolean = true,
    @SerialName("popular_tags") val popularTags: List<SearchChipTagDto>? = null,
    @SerialName("feature_tabs") val featureTabs: List<SearchChipTagDto>? = null,
    @SerialName("flow_tags_widget") val flowTagsWidget: FlowTagsWidgetDto? = null,
    val banner: CardItem? = null
) {
    /**
     * Indices match the descriptor elements of LandingCardDtoSerializer; entries 2 and 3 are
     * dereferenced with !! there, so they must stay non-null, while null entries mark elements
     * whose serializer is named directly.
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
