package app.flow12

import app.flow2.ErrorState
import app.flow2.LoadingPujaState
import app.flow2.ReviewSuccessState
import app.payload2.GenericSduiDataWrapper
import app.payload2.GenericSduiDomainPage
import app.puja.common.toDomainPage
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import bottomsheet.ApiClient
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec.toQueryMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * The puja bottom sheets (package list...), fetched by sheet name and query and kept per
 * (name, query), so reopening a sheet with the same query can show the earlier answer.
 */
class SuggestionsCache(private val apiClient: ApiClient, private val json: Json) {

    private val cache = ConcurrentHashMap<Pair<String, Map<String, String>>, ApiStateSuccess<GenericSduiDomainPage>>()

    /** Only successes are kept; an error is fetched again next time. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAndCache(key: String, queryParams: Map<String, String>, useCache: Boolean): ApiState<GenericSduiDomainPage> {
        val cacheKey = key to queryParams
        if (useCache) cache[cacheKey]?.let { return it }
        return when (val result = apiClient.fetchEndpoint(key, 1, queryParams) as ApiState<GenericSduiDataWrapper>) {
            is ApiStateSuccess -> ApiStateSuccess(result.data.toDomainPage(json, key), result.isLastPage).also { cache[cacheKey] = it }
            is BackendError -> result
            is LoadingState -> result
        }
    }

    /** The package sheet's states: loading, then the loaded sheet or the error. */
    fun fetchPackageList(sheetName: String, navigator: CtaMetaData?): Flow<Any> = flow {
        emit(LoadingPujaState)
        when (val result = fetchAndCache(sheetName, navigator.toQueryMap(), useCache = true)) {
            is ApiStateSuccess -> emit(ReviewSuccessState(result.data))
            is BackendError -> emit(ErrorState(result.message, result.type))
            is LoadingState -> Unit
        }
    }
}
