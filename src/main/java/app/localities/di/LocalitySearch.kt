/*
 * Callable wrapper that passes a query and a result limit, 10 unless given, to fetchLocalities.
 */
package app.localities.di

class LocalitySearch(private val atlasApiService: LocalitySearchService) {

  suspend operator fun invoke(
    searchQuery: String,
    limit: Int = 10,
  ) = atlasApiService.fetchLocalities(searchQuery, limit)
}
