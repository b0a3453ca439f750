package app.search.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SearchCardDtoSerializer::class)
data class SearchCardDto constructor(
    val type: String,
    val visible: Boolean = true,
    val storeListItem: StoreListItemDto? = null,
    val poojaListItemLarge: PoojaListItemLargeDto? = null,
    val filterTag: List<Any>? = null,
    val searchListItemSmall: SearchListItemSmallDto? = null,
    val searchChips: List<Any>? = null,
    val sectionTitle: SectionTitleDto? = null,
    val viewAll: ViewAllDto? = null,
) {
  /**
   * Slots 4 and 6 match filter_tag and search_chips in the descriptor; PUBLICATION may build a
   * serializer more than once across threads but all callers see one instance.
   */
  companion object {
    // Serializers of the list elements, indexed by element position and built on first use
    val lazySerializers: Array<Lazy<KSerializer<List<Any>>>?> = arrayOf(
        null,
        null,
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(Any::class)) },
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(Any::class)) },
        null,
        null,
    )
  }
}
