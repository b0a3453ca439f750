package app.audio

import app.dispatch2.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.FestivalRepository
import app.loaders.PageLoadLambda
import x80.d0_2
import x80.r1_2
import z90.d_2

class FestivalViewModel(
    val festivalId: String,
    val repository: FestivalRepository,
    val json: d_2
) : ViewModel() {

    val mutableState = t_2.c(PageLoading)
    val state = t_2.g(mutableState)

    var queryParams: Map<String, String> = emptyMap()
    var selectedId: String? = null

    var fetchJob: r1_2? = null

    /**
     * selectedId may be null; the id and parameters are stored before the fetch starts.
     */
    fun loadFestival(selectedId: String?, queryParams: Map<String, String>) {

        this.selectedId = selectedId

        this.queryParams = queryParams

        // Cancels any running fetch so a response for an earlier selection cannot replace the
        // current one.
        fetchJob?.i(null)

        fetchJob = d0_2.B(
            viewModelScope,
            null,
            null,
            PageLoadLambda(this, selectedId, queryParams, null, 2),
            3
        )
    }
}
