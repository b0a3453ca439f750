package app.audio

import app.dispatch2.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.StoriesRepository
import app.preferences.AppPreferences
import app.reels.ui.ReelsLoadLambda
import x80.d0_2
import x80.r1_2
import z90.d_2

class StoriesViewModel(
    val date: String,
    val priority: String,
    val limit: Int,
    val repository: StoriesRepository,
    val preferences: AppPreferences,
    val json: d_2
) : ViewModel() {

    val mutableState = t_2.c(FeedLoading)
    val state = t_2.g(mutableState)

    var queryParams: Map<String, String> = emptyMap()

    var fetchJob: r1_2? = null

    /**
     * Stores the parameters so a later retry can reuse them.
     */
    fun load(queryParams: Map<String, String>) {

        this.queryParams = queryParams

        // Cancels the previous fetch so only the newest request updates state.
        fetchJob?.i(null)

        fetchJob = d0_2.B(
            viewModelScope,
            null,
            null,
            ReelsLoadLambda(
                27,
                this,
                queryParams,
                null
            ),
            3
        )
    }
}
