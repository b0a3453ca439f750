package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ChildJob
import app.coroutine2.CoroutineLauncher
import app.dispatch2.FlowKt
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlow2
import kotlinx.coroutines.flow.StateFlow as StateFlow2
import network.pitru.PitruPakshaSheetData
import network.pitru.SheetRepository
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState
import io.ktor.client.engine.cio.q_2

class RequestFactory(repository: SheetRepository) : ViewModel() {

    val repository: SheetRepository = repository
    var loadJob: ChildJob? = null

    val stateFlow: MutableStateFlow2 = FlowKt.createMutable(LoadingState)
    val state: StateFlow2 = FlowKt.asReadOnly(stateFlow)

    init {
        // Loading starts at construction, and state shows LoadingState until a result arrives.
        loadContent()
    }

    fun loadContent() {

        var dd : PitruPakshaSheetData?  = repository.cache[repository.cacheKey()]

        // Fast path: show from repository cache if available
        if(dd!=null) {
            // A cache hit still cancels any running load job before publishing the cached data.
            loadJob?.cancel(null)
            val fromCache = ApiStateSuccess(dd, fromCache = true)
            stateFlow.updateState(null, fromCache)
            return
        }


        // At most one load job exists, because the previous one is cancelled before it is
        // replaced.
        loadJob?.cancel(null)
        loadJob = CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            q_2(this, null, 15),
            3
        )
    }
}
