/*
 * Drives a city search: query changes pass through a debounced pipeline that calls the locality
 * search and publishes Searching, Success or Error states. On creation one search runs directly
 * with an empty query. The query pipeline skips the flow's initial value, so that search is not
 * repeated. searchCityFromQuery runs the current query at once, bypassing the debounce, and a
 * chosen city is saved to preferences.
 */
package app.calendar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarEventBase as CitySearchState
import app.calendar.ErrorState
import app.calendar.IdleState
import app.calendar.SearchingState
import app.calendar.SuccessState
import app.localities.di.Locality
import app.localities.di.LocalityListResponse
import app.localities.di.LocalitySearch
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class LanvomexViewModel(
    private val repository: LocalitySearch,
    private val prefsManager: AppPreferences

) : ViewModel() {

    private val _cityState = MutableStateFlow<CitySearchState>(IdleState)
    val cityState = _cityState.asStateFlow()
    private val _searchQuery = MutableStateFlow("")
    val searchQueryFlow = _searchQuery.asStateFlow()

    init {
        viewModelScope.launch {
            searchCity("")
        }
        // distinctUntilChanged drops a settled query equal to the previous one; for example, after
        // "pun" settles, typing "pune" and deleting back to "pun" within 500 ms emits nothing.
        // collectLatest cancels a search still running when a newer query arrives.
        viewModelScope.launch {
            // Skip the initial empty query, then search once typing settles
            _searchQuery.drop(1)
                .debounce(500L)
                .distinctUntilChanged()
                .collectLatest { query ->
                    searchCity(query)
                }
        }
    }

    private suspend fun searchCity(query: String) {
        _cityState.value = SearchingState

        // A success payload is cast to LocalityListResponse, and a LoadingState result keeps the
        // state at SearchingState.
        when (val result = repository(query)) {
            is ApiStateSuccess<*> -> _cityState.value =
                SuccessState((result.data as LocalityListResponse).localities)
            is BackendError -> _cityState.value = ErrorState(result.message)
            is LoadingState -> _cityState.value = SearchingState
        }
    }

    /** The typed query; it is searched once typing pauses. */
    fun onQueryChange(query: String) {
        _searchQuery.value = query
    }

    /**
     * Saves the chosen city as the Lanvomex location (name and district slug, then its
     * coordinates), which the Lanvomex pages read.
     */
    fun onCitySelected(locality: Locality) {
        viewModelScope.launch {
            // A null district slug is stored as an empty string.
            val slug = locality.districtSlug ?: ""
            prefsManager.saveSelectedDistrictNameAndSlug(locality.displayName, slug)
            val lat = locality.lat
            val lng = locality.lng
            // Coordinates are saved only when both are present; otherwise only the name and slug
            // are stored.
            if (lat != null && lng != null) {
                prefsManager.saveSelectedDistrictLocation(slug, lat, lng)
            }
        }
    }

    fun searchCityFromQuery() {
        viewModelScope.launch {
            val query = _searchQuery.value
            searchCity(query)
        }
    }
}
