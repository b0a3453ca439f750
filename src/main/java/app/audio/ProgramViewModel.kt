package app.audio

import app.dispatch2.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.ProgramRepository
import app.loaders.PageLoadLambda
import x80.d0_2
import x80.r1_2
import z90.d_2

class ProgramViewModel(
    initialDate: String,
    val repository: ProgramRepository,
    val json: d_2
) : ViewModel() {

    val mutableState = t_2.c(PageLoading)
    val view = t_2.g(mutableState)

    val mutableDate = t_2.c(initialDate)
    val dateView = t_2.g(mutableDate)

    var queryParams: Map<String, String> = emptyMap()
    var lastDate:   String?                = null
    var started    = false

    var fetchJob: r1_2? = null

    // reloads with the current date unless another one is given
    fun reload(date: String = mutableDate.value as String) {
        load(date, queryParams)
    }

    fun load(date: String, queryParams: Map<String, String>) {

        // The date is published before the fetch starts, so observers see the new date while it
        // loads.
        mutableDate.value = date

        this.queryParams = queryParams

        // Cancels the previous fetch so an older, slower response cannot overwrite the newer
        // date's result.
        fetchJob?.i(null)

        fetchJob = d0_2.B(
            viewModelScope,
            null,
            null,
            PageLoadLambda(
                this,
                date,
                queryParams,
                null,
                1
            ),
            3
        )
    }
}
