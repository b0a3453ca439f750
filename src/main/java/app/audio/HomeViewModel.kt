package app.audio

import app.dispatch2.t_2
import app.dispatch2.u1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.HomeRepository
import app.coroutine.state.StateMachineLambda
import app.dispatch2.PagerSource
import app.localities.di.LocationViewModel
import app.music.util.ListScrollState
import app.policy.AudioPolicyController
import app.preferences.AppPreferences
import app.story.chrome.StoriesPreferenceStore
import x80.d0_2
import x80.r1_2
import z90.d_2

class HomeViewModel(
    val repository:         HomeRepository,
    val json:               d_2,
    val viewedStoriesTracker: StoriesPreferenceStore,
    val locationResolver:   LocationViewModel,
    preferences:            AppPreferences
) : ViewModel() {

    var selectedDate: String? = null
    var loadJob: r1_2?       = null

    /**
     * The exposed preferences come from the controller's state, not from the raw store.
     */
    val audioPolicyController = AudioPolicyController(preferences)
    val preferences = audioPolicyController.state

    val locations       = locationResolver.loading
    val mutableStatus   = t_2.c(HomeLoading)
    val status          = t_2.g(mutableStatus)
    val mutableDetail   = t_2.c(null)
    val detail          = t_2.g(mutableDetail)
    /**
     * Starts as an empty list until the viewed-stories store emits, and follows it within
     * viewModelScope.
     */
    val filtered = t_2.y(

        viewedStoriesTracker.settingsStore, viewModelScope,

        u1_2.a,

        emptyList<Any>()
    )
    val mutableFilter   = t_2.c(FilterNone)
    val filter          = t_2.g(mutableFilter)
    var queryParams: Map<String, String> = emptyMap()
    /**
     * Paged loading runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    val pager = PagedLoader(viewModelScope, PagerSource(this, null, 1))
    val pagerItems      = pager.itemsState
    val pagerLoading    = pager.loadingState
    val scrollState     = ListScrollState(7)

    fun load() {

        // Cancels any running load first, so only the latest load writes status.
        loadJob?.i(null)

        loadJob = d0_2.B(
            viewModelScope,
            null,
            null,
            StateMachineLambda(this, null, 29),
            3
        )
    }
}
