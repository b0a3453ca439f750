/*
 * View model that publishes the load state of the sheet data through state, starting at
 * LoadingState and loading once on construction. loadContent publishes a repository cache hit
 * synchronously; on a miss it launches loadCached in viewModelScope. Every call first cancels the
 * previous load job.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui6.ApiState
import network.pitru.PitruPakshaSheetData
import network.pitru.SheetRepository
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState

class RequestFactory(repository: SheetRepository) : ViewModel() {

    val repository: SheetRepository = repository
    var loadJob: Job? = null

    val stateFlow: MutableStateFlow<ApiState<PitruPakshaSheetData>> = MutableStateFlow(LoadingState)
    val state: StateFlow<ApiState<PitruPakshaSheetData>> = stateFlow.asStateFlow()

    init {
        loadContent()
    }

    fun loadContent() {

        // Looks up the entry under the repository's current key; a null entry sends the call down
        // the coroutine path.
        var dd : PitruPakshaSheetData?  = repository.cache[repository.cacheKey()]

        // Fast path: show from repository cache if available
        if(dd!=null) {
            // Cancels any pending launch so that it does not replace the cached success later;
            // loadJob still references the cancelled job.
            loadJob?.cancel()
            val fromCache = ApiStateSuccess(dd, isLastPage = true)
            stateFlow.value = fromCache
            return
        }


        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Whatever ApiState loadCached returns replaces the current state.
            stateFlow.value = repository.loadCached()
        }
    }
}
