/*
 * Describes one search card: a required type string, a visible flag that defaults to true, and
 * optional payload sections read under snake_case keys. The filter_tag and search_chips lists hold
 * elements of any class, chosen at runtime by a polymorphic serializer. Their concrete classes
 * must therefore be registered in the serializers module that the format uses.
 */
package app.search.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SearchCardDto constructor(
    val type: String,
    val visible: Boolean = true,
    @SerialName("store_list_item") val storeListItem: StoreListItemDto? = null,
    @SerialName("pooja_list_item_large") val poojaListItemLarge: PoojaListItemLargeDto? = null,
    @SerialName("filter_tag") val filterTag: List<@Polymorphic Any>? = null,
    @SerialName("search_list_item_small") val searchListItemSmall: SearchListItemSmallDto? = null,
    @SerialName("search_chips") val searchChips: List<@Polymorphic Any>? = null,
    @SerialName("section_title") val sectionTitle: SectionTitleDto? = null,
    @SerialName("view_all") val viewAll: ViewAllDto? = null,
) {
  /**
   * Only slots 4 and 6 are filled. PUBLICATION lets racing threads each build the serializer, and
   * only one result is kept.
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
