package app.search.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Title may be absent; tags default to an empty list, not null, so callers can iterate without a
 * null check.
 */
@Serializable
data class FlowTagsWidgetDto(
    val title: String? = null,
    val tags: List<SearchChipTagDto> = emptyList()
) {
    companion object {
        // Serializers for the collection elements, by element index; created on first use
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<List<SearchChipTagDto>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SearchChipTagDtoSerializer) }
        )
    }
}
