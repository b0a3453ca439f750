package app.flow12

import app.payload2.GenericSduiDataWrapper
import app.ui6.ApiState
import app.ui6.LoadingState
import bottomsheet.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pages of the puja screens (puja-l1, puja-l2, checkout...) from the puja API, one page number at a
 * time.
 */
class PagedRepository(private val apiClient: ApiClient) {

    /** Emits [LoadingState], then the page's result (success with its is_last_page, or the error). */
    @Suppress("UNCHECKED_CAST")
    fun load(endpoint: String, page: Int, params: Map<String, String>): Flow<ApiState<GenericSduiDataWrapper>> = flow {
        emit(LoadingState)
        emit(apiClient.fetchEndpoint(endpoint, page, params) as ApiState<GenericSduiDataWrapper>)
    }
}
