/*
 * Holds the ralmeto page's UI state and starts its loading. `load` launches `fetchDownloadState`
 * in `viewModelScope` and passes `fetchPage` as a callback that supplies the query parameters. It
 * then collects the result with a `RalmetoCollector`, which writes every new state into `state`.
 * The state starts as `Loading`, and unless `autoLoad` is false, the `init` block triggers the
 * first load with a forced refresh.
 */
package app.coroutines2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.ApiHolder
import app.preferences.AppPreferences
import app.datetime.DateProvider.nowAtZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class RalmetoViewModel(
    private val pageName: String,
    private val repository: ApiHolder,
    val json: Json,
    private val prefsManager: AppPreferences,
    autoLoad: Boolean = true
) : ViewModel() {

    /**
     * This flow is public and mutable so that `RalmetoCollector` can write into it. The UI should
     * read `uiState`.
     */
    val state = MutableStateFlow<RalmetoUiState>(RalmetoUiState.Loading)
    val uiState: StateFlow<RalmetoUiState> = state.asStateFlow()

    private var currentQueryParams: Map<String, String> = emptyMap()
    private var currentBody: JsonObject = JsonObject(emptyMap())
    private val pendingState = MutableStateFlow<Any?>(null)

    /**
     * For the `home` page, this adds the current date, a district slug from preferences (or a
     * fixed fallback), fixed coordinates, and a UTM campaign when one is set and not blank. Any
     * other page gets its parameters back unchanged.
     */
    suspend fun fetchPage(currentQueryParams: Map<String, String>): Map<String, String> {
        if (pageName == "home") {
            val currentDistrictSlug =
                prefsManager.profileSetupSkippedFlow.first() ?: "varanasi-uttar-pradesh-india"
            val currentUtmCampaign = prefsManager.getUtmCampaign()
            // With map `+`, the entries on the right overwrite equal keys. So a caller-supplied
            // `date` or `lat` is replaced by the values built here.
            return currentQueryParams + buildMap {
                put(key = "date", value = nowAtZone(TimeZone.currentSystemDefault()).toString())
                put(key = "district_slug", value = currentDistrictSlug)
                put(key = "lng", value = "82.6763")
                put(key = "lat", value = "25.2873")
                currentUtmCampaign?.takeIf(CharSequence::isNotBlank)?.let {
                    put(key = "utm_campaign", value = it)
                }
            }
        }
        return currentQueryParams
    }

    /**
     * Triggers a load of the ralmeto page.
     *
     * Orchestrates data fetching via [ApiHolder] and decoding via [Json].
     *
     * @param body Request body.
     * @param queryParams Optional query parameters.
     * @param forceRefresh If true, shows the loading state even when a page is already displayed.
     */
    fun load(
        body: JsonObject = JsonObject(emptyMap()),
        queryParams: Map<String, String> = emptyMap(),
        forceRefresh: Boolean = true
    ) {
        currentBody = body
        currentQueryParams = queryParams
        // Each call starts its own coroutine in `viewModelScope`, and that coroutine is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            fetchDownloadState(
                fileName = pageName,
                repository = repository,
                jsonHandler = json,
                assistedActionReceiver = ::fetchPage,
                queryParams = queryParams,
                requestBody = currentBody
            ).collect(
                RalmetoCollector(
                    viewModel = this@RalmetoViewModel,
                    forceRefresh = forceRefresh
                )
            )
        }
    }

    /**
     * This block is placed after the property declarations, so `state` and `currentBody` are
     * already initialized when this first `load` runs.
     */
    init {
        if (autoLoad) {
            load(forceRefresh = true)
        }
    }
}
