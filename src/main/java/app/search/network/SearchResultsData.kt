/*
 * Holds one page of search cards plus a last-page flag, with encoding and decoding done by
 * SearchResultsDataSerializer.
 */
package app.search.network

import app.search.network.SearchCardDto as CardItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchResultsDataSerializer::class)
data class SearchResultsData(
    @SerialName("cards") val cards: List<CardItem> = emptyList(),
    @SerialName("is_last_page") val isLastPage: Boolean = false
) {
    companion object {
        /**
         * Index 0 lazily builds the card list serializer once and keeps it for every use in
         * SearchResultsDataSerializer. Index 1 is null because is_last_page uses
         * Boolean.serializer() directly.
         */
        val serializers = kotlin.arrayOf(
            kotlin.lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CardItem.serializer()) },
            null
        )
    }
}
