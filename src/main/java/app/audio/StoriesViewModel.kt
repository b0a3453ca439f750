package app.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.wrappers.ApiHolderC as StoriesRepository
import app.dashboard.StoryDto
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class StoriesViewModel(
    val date: String,
    val priority: String,
    val limit: Int,
    val repository: StoriesRepository,
    val preferences: AppPreferences,
    val json: Json
) : ViewModel() {

    val mutableState = MutableStateFlow<FeedState>(FeedLoading)
    val state: StateFlow<FeedState> = mutableState.asStateFlow()

    var queryParams: Map<String, String> = emptyMap()

    var fetchJob: Job? = null

    /**
     * Stores the parameters so a later retry can reuse them.
     */
    fun load(queryParams: Map<String, String>) {

        this.queryParams = queryParams

        // Cancels the previous fetch so only the newest request updates state.
        fetchJob?.cancel(null)

        // The user's saved rashi goes with the date and priority (the story type to open first);
        // the first page of 20 stories is asked for, as the stories route does.
        fetchJob = viewModelScope.launch {
            mutableState.value = FeedLoading
            val rashi = preferences.dataStore.data.map { it[AppPreferences.SELECTED_RASHI_KEY] }.first()
            val result = repository.api.fetchStories(date, queryParams, rashi, priority, 1, 20)
            mutableState.value = when (result) {
                is LoadingState -> FeedLoading
                is BackendError -> FeedError(result.message, result.type)
                is ApiStateSuccess -> {
                    // Stories without a payload have nothing to show and are dropped; when none
                    // is left the feed shows a server error rather than an empty success.
                    val stories = ArrayList(result.data?.stories.orEmpty().filter { it.payload != null })
                    if (stories.isEmpty()) {
                        FeedError(null, ErrorSource.SERVER)
                    } else {
                        // The story of the asked type opens first (an exact type, else the same
                        // type without its numeric suffix, so "live_3" finds "live_1"); with no
                        // match the given index, kept within the list.
                        val typeIndex = indexOfType(priority, stories)
                        val startIndex = if (typeIndex >= 0) typeIndex else limit.coerceIn(0, stories.lastIndex)
                        val swipeHint = result.data?.labels?.swipeHint?.text?.takeIf { it.isNotBlank() }
                        Success(stories, startIndex, swipeHint)
                    }
                }
            }
        }
    }

    private fun indexOfType(type: String, stories: List<StoryDto>): Int {
        if (type.isBlank()) return -1
        val exact = stories.indexOfFirst { it.storyType == type }
        if (exact >= 0) return exact
        val suffix = Regex("_\\d+$")
        val base = type.replace(suffix, "")
        return stories.indexOfFirst { it.storyType.replace(suffix, "") == base }
    }
}
