/*
 * Turns responses from the search service into the app's search models for the search landing
 * page, typed suggestions and paged search results. Each public method first passes its offering
 * name through AppHelpers.normalizeOfferingType, then calls one SearchService endpoint and
 * branches on the returned state. A success is mapped card by card, with the card type strings
 * choosing which payload is read. A BackendError becomes a thrown AppException, and any other
 * state yields empty data.
 */
package app.net2

import app.search.network.SearchService
import app.navigation2.BannerComponent as CardItem
import app.ui6.ApiStateSuccess
import app.ui6.AppException
import app.ui6.BackendError
import app.ui6.LoadingState
import app.util2.AppHelpers
import search.OfferingType
import search.SearchFeatureTab
import search.SearchFilterTag
import search.SearchLandingData
import search.SearchPageResult
import search.SearchResultItem
import search.SearchTag
import app.search.network.FilterTagDto

/**
 * Holds no cache of responses, so each call makes a new request through api.
 */
class PoojaSearchRepository(private val api: SearchService) {

    /**
     * Each string held here becomes one of the leading query tags returned by loadHome.
     */
    private val queries = ArrayList<String>()

    /**
     * The result of fetchLanding is unpacked in three ways. A success keeps only visible cards, a
     * BackendError is thrown as AppException, and any other state gives no cards, so every list is
     * empty and the banner is null.
     */
    suspend fun loadHome(offeringName: String): SearchLandingData {
        val result = api.fetchLanding(AppHelpers.normalizeOfferingType(offeringName))
        val cards = when (result) {
            is ApiStateSuccess -> result.data.cards.filter { it.visible }
            is BackendError -> throw AppException(result.message, result.type)
            else -> emptyList()
        }
        // Each section picks cards by type string and flattens their lists, keeping card order and
        // treating a null list as empty.
        val ptList = cards.filter { it.type == "popular_tags" }
            .flatMap { it.popularTags ?: emptyList() }
            .map { SearchTag(it.title, it.slug) }

        val flowTags = cards.filter { it.type == "flow_tags_widget" }
            .flatMap { it.flowTagsWidget?.tags ?: emptyList() }
            .map { SearchTag(it.title, it.slug) }

        // Feature tabs get only a title and slug here; their last two fields are left null.
        val featureTabs = cards.filter { it.type == "feature_tabs" }
            .flatMap { it.featureTabs ?: emptyList() }
            .map { SearchFeatureTab(it.title, it.slug, null, null) }

        // Copy of the banner with its sixth field reset to 0
        val banner = cards.firstOrNull { it.type == "banner" }?.banner?.copy(topMargin = 0)

        // Each stored query serves as both title and slug, so "x" becomes SearchTag("x", "x").
        val queryTags = queries.map { SearchTag(it, it) }
        return SearchLandingData(queryTags, ptList, flowTags, featureTabs, banner)
    }

    suspend fun loadSuggestions(name: String, offeringServiceType: String): List<String> {
        // The length check uses the trimmed name, so " ab " (length 2 after trimming) returns
        // nothing without a request, while the untrimmed name is what gets sent.
        if (name.trim().length < 3) return emptyList()
        val type = AppHelpers.normalizeOfferingType(offeringServiceType)
        val result = api.fetchSuggestions(name, type)
        return when (result) {
            is ApiStateSuccess -> result.data.suggestions.map { it.text }
            else -> emptyList()
        }
    }

    suspend fun searchPoojas(query: String, offeringType: String, page: Int): SearchPageResult {
        // A blank query gives an empty page marked as the last one, which tells a pager not to ask
        // for more.
        if (query.trim().isBlank()) return SearchPageResult(emptyList(), emptyList(), true)

        val trimmedQuery = query.trim()
        val type = AppHelpers.normalizeOfferingType(offeringType)

        // Every normalized type other than "offerings" is sent with the "puja" tab.
        val apiOffering = if (type == "offerings") "offerings" else "puja"

        val result = api.fetchSearchResults(
            q = trimmedQuery,
            source = type,
            tab = apiOffering,
            pageNo = page,
            selectedChip = null
        )

        return when (result) {
            is ApiStateSuccess -> {
                val data = result.data

                val cards = data.cards
                // Filter tags are read from all cards, including ones not marked visible.
                val filterTags = cards.filter { it.type == "filter_tag" }
                    .flatMap { it.filterTag ?: emptyList() }
                    .filterIsInstance<FilterTagDto>().map { SearchFilterTag(it.text, it.tag) }

                // Only visible cards become results. Unknown card types, and cards missing their
                // payload, map to null and are dropped by mapNotNull.
                val items = cards.filter { it.visible }.mapNotNull { item ->
                    when (item.type) {
                        "search_list_item_small" -> item.searchListItemSmall?.let { small ->
                            SearchResultItem(
                                id = small.storeId ?: small.title,
                                title = small.title,
                                subtitle = small.subtitle ?: "",
                                entityType = when (small.serviceType?.lowercase()) {
                                    "puja" -> OfferingType.PUJA
                                    "teltaza", "offerings" -> OfferingType.OFFERING
                                    else -> OfferingType.UNKNOWN
                                },
                                imageUrl = small.storeImageUrl?.url,
                                iconUrl = small.storeIconUrl?.url,
                                location = small.storeLocation,
                                deeplink = small.deeplink,
                                dateTitle = small.date?.title,
                                ctaText = null,
                                serviceType = small.serviceType
                            )
                        }

                        "pooja_list_item_large" -> item.poojaListItemLarge?.let { large ->
                            val store = large.store
                            // A large item without a store is skipped instead of producing a
                            // result.
                            if (store == null) return@mapNotNull null
                            // The subtitle is the first non-blank of store.subTitle, header and
                            // description. For example, a blank subTitle with header "Morning"
                            // gives "Morning", and if all three are blank it is empty.
                            SearchResultItem(
                                id = store.storeId ?: store.id ?: store.title,
                                title = store.title,
                                subtitle = listOf(store.subTitle, large.header, large.description)
                                    .firstOrNull { !it.isNullOrBlank() }.orEmpty(),
                                entityType = OfferingType.PUJA,
                                imageUrl = store.coverMedia?.mediaUrl,
                                location = store.location,
                                deeplink = null,
                                dateTitle = store.processDate,
                                ctaText = store.cta?.text,
                                serviceType = "puja",
                                specificity = store.poojaSpecificity?.takeIf { it.isNotBlank() }
                            )
                        }

                        "store_list_item" -> item.storeListItem?.let { storeItem ->
                            SearchResultItem(
                                id = storeItem.storeId ?: storeItem.title,
                                title = storeItem.title,
                                subtitle = storeItem.subTitle ?: storeItem.shortDescription ?: "",
                                entityType = OfferingType.OFFERING,
                                imageUrl = storeItem.coverMedia?.mediaUrl,
                                location = storeItem.location,
                                deeplink = storeItem.cta?.actionAttr?.deeplink,
                                dateTitle = storeItem.processDate ?: storeItem.processDateDm,
                                ctaText = storeItem.cta?.text,
                                serviceType = storeItem.serviceType ?: "offerings"
                            )
                        }

                        else -> null
                    }
                }
                // Whether this is the last page comes straight from the response.
                SearchPageResult(items, filterTags, data.isLastPage)
            }
            is BackendError -> throw AppException(result.message, result.type)
            // While still loading, an empty page is returned with isLastPage false, so paging
            // stays open.
            LoadingState -> SearchPageResult(emptyList(), emptyList(), false)
        }
    }
}
