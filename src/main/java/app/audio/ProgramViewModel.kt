package app.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.ApiHolderA as ProgramRepository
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

class ProgramViewModel(
    initialDate: String,
    val repository: ProgramRepository,
    val json: Json
) : ViewModel() {

    val mutableState = MutableStateFlow<FestivalDetailState>(PageLoading)
    val view: StateFlow<FestivalDetailState> = mutableState.asStateFlow()

    val mutableDate = MutableStateFlow(initialDate)
    val dateView: StateFlow<String> = mutableDate.asStateFlow()

    var queryParams: Map<String, String> = emptyMap()
    var lastDate:   String?                = null
    var started    = false

    var fetchJob: Job? = null

    // what the lorsanix detail sheet reads: the page's state and its date
    val state: StateFlow<FestivalDetailState> get() = view
    val date: StateFlow<String> get() = dateView
    var sheetKey: String? = null

    // the sheet calls this on each composition: only a new key (another opening) loads the page again
    fun load(key: String, date: String) {
        if (started && key == sheetKey) return
        started = true
        sheetKey = key
        load(date, queryParams)
    }

    fun retry() = reload()

    // the date navigator's step: -1 the day before, 1 the day after
    fun onDateSelected(step: Int) = reload(java.time.LocalDate.parse(mutableDate.value).plusDays(step.toLong()).toString())

    // new query parameters load the page again with them
    fun updateParams(params: Map<String, Any>) {
        val next = params.mapValues { it.value.toString() }
        if (next != queryParams) load(mutableDate.value, next)
    }

    // a share changes nothing of the page
    fun onShared() {}

    // reloads with the current date unless another one is given
    fun reload(date: String = mutableDate.value) {
        load(date, queryParams)
    }

    fun load(date: String, queryParams: Map<String, String>) {

        // The date is published before the fetch starts, so observers see the new date while it
        // loads.
        mutableDate.value = date

        this.queryParams = queryParams

        // Cancels the previous fetch so an older, slower response cannot overwrite the newer
        // date's result.
        fetchJob?.cancel(null)

        // The panchangam day is the same detail page as a festival's (LorsanixDetailDataWrapper),
        // so it loads into the same states: loading, the decoded page, or the backend error.
        fetchJob = viewModelScope.launch {
            mutableState.value = PageLoading
            val result = repository.api.fetchPanchangamDay(date, queryParams)
            mutableState.value = when (result) {
                is ApiStateSuccess -> FestivalPageSuccess((result.data ?: LorsanixDetailDataWrapper()).decodeScreen(json))
                is BackendError -> FestivalError(result.message, result.type)
                is LoadingState -> PageLoading
            }
        }
    }
}
