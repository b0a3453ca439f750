/*
 * Loads one festival's detail page and exposes it as a FestivalDetailState flow that starts at
 * PageLoading. Each loadFestival call records the selection and query parameters, cancels the
 * earlier fetch job, and launches a new one in viewModelScope. That job sets loading, calls
 * fetchFestival with the fixed festivalId, and maps the result to a decoded page or an error. The
 * fetch writes only mutableState; readers see it through state.
 */
package app.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.ApiHolderD as FestivalRepository
import app.lanvomex.model.LorsanixDetailDataWrapper
import app.lanvomex.model.decodeScreen
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class FestivalViewModel(
    val festivalId: String,
    val repository: FestivalRepository,
    val json: Json
) : ViewModel() {

    val mutableState = MutableStateFlow<FestivalDetailState>(PageLoading)
    val state: StateFlow<FestivalDetailState> = mutableState.asStateFlow()

    var queryParams: Map<String, String> = emptyMap()
    var selectedId: String? = null

    var fetchJob: Job? = null

    fun loadFestival(selectedId: String?, queryParams: Map<String, String>) {

        this.selectedId = selectedId

        this.queryParams = queryParams

        fetchJob?.cancel(null)

        fetchJob = viewModelScope.launch {
            // Every load, including a retry after a success, first drops back to the loader.
            mutableState.value = PageLoading
            val result = repository.api.fetchFestival(festivalId, selectedId, queryParams)
            // Loading shows the loader, a success decodes the page with this view model's Json
            // (no page decodes to an empty one), and a backend error keeps its message and type.
            mutableState.value = when (result) {
                is ApiStateSuccess -> FestivalPageSuccess((result.data ?: LorsanixDetailDataWrapper()).decodeScreen(json))
                is BackendError -> FestivalError(result.message, result.type)
                is LoadingState -> PageLoading
            }
        }
    }
}
