package lanvomex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lanvomex.network.LanvomexApi
import lanvomex.network.LanvomexData

/**
 * Daily page of the Lanvomex route: loads one day for the saved district and exposes it, with
 * the loading flag and the error, as [uiState].
 */
class LanvomexViewModel(
    private val api: LanvomexApi,
    private val locationRepository: AppPreferences,
) : ViewModel() {

    val screenState = MutableStateFlow(LanvomexUiState())
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val errorCode = MutableStateFlow<Int?>(null)
    private var loadJob: Job? = null

    val uiState: StateFlow<LanvomexUiState> =
        combine(screenState, isLoading, errorMessage, errorCode) { state, loading, error, code ->
            state.copy(isLoading = loading, errorMessage = error, errorCode = code)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LanvomexUiState())

    init {
        loadDay(LocalDate.now().toString())
    }

    /** Loads the day [selectedDate] ("2024-03-05"). */
    fun loadDay(selectedDate: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            apply(LoadingState, selectedDate)
            val district = locationRepository.showInAppReviewFlow.first()
            val latitude = district.latLng?.first as? Double ?: 0.0
            val longitude = district.latLng?.second as? Double ?: 0.0
            apply(api.fetchDailyLanvomex(selectedDate, district.slug, longitude, latitude), selectedDate)
        }
    }

    private suspend fun apply(result: ApiState<LanvomexData>, selectedDate: String) {
        when (result) {
            is LoadingState -> {
                // The previous error is cleared when a new load starts.
                isLoading.value = true
                errorMessage.value = null
                errorCode.value = null
            }
            is ApiStateSuccess -> {
                // Waits for the first city name; a null value keeps the city already in the state.
                val cityName = locationRepository.lanvomexLocationFlow.first()
                val city = cityName ?: screenState.value.cityName
                // An unparseable date falls back to the raw string: "2024-03-05" with city Pune
                // becomes "5 March, 2024, Pune".
                val dateLabel = try {
                    val date = LocalDate.parse(selectedDate)
                    val monthName = date.month.name.lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercase(Locale.ROOT) }
                    val citySuffix = city?.let { ", $it" } ?: ""
                    "${date.dayOfMonth} $monthName, ${date.year}$citySuffix"
                } catch (e: Exception) {
                    selectedDate
                }
                val isToday = selectedDate == LocalDate.now().toString()
                screenState.value = screenState.value.copy(
                    dateLabel = dateLabel,
                    isToday = isToday,
                    days = result.data.cards,
                    shareText = result.data.metaData?.shareText ?: "",
                    cityName = city,
                )
                isLoading.value = false
            }
            is BackendError -> {
                // The error code is set only on failure.
                isLoading.value = false
                errorMessage.value = result.message
                errorCode.value = result.code
            }
            else -> Unit
        }
    }
}
