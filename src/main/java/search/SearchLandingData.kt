/*
 * Groups the landing content: three tag lists, the feature tabs and an optional banner.
 */
package search

data class SearchLandingData(
    val recentSearches: List<SearchTag>,
    val popularTags: List<SearchTag>,
    val flowTags: List<SearchTag>,
    val featureTabs: List<SearchFeatureTab>,
    val banner: app.navigation2.BannerComponent?
)
