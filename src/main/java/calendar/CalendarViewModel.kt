package calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lanvomex.network.LanvomexApi
import lanvomex.network.MonthlyLanvomexData

/**
 * Month calendar of the Lanvomex route: loads the current month for the saved district and
 * exposes it, with the loading flag and the error, as [uiState].
 */
class CalendarViewModel(
    private val api: LanvomexApi,
    private val locationPrefs: AppPreferences,
) : ViewModel() {

    val calendarState = MutableStateFlow(CalendarUiState())
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)

    /** The day a cell is marked as today: it matches a cell's date exactly. */
    var today: String = ""

    val uiState: StateFlow<CalendarUiState> =
        combine(calendarState, isLoading, errorMessage) { state, loading, error ->
            state.copy(isLoading = loading, errorMessage = error)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, CalendarUiState())

    init {
        val now = LocalDate.now()
        loadMonth("%02d%d".format(now.monthValue, now.year))
    }

    /** Loads a month; [monthKey] is two month digits followed by the year ("072024"). */
    fun loadMonth(monthKey: String) {
        viewModelScope.launch {
            apply(LoadingState, monthKey)
            val district = locationPrefs.showInAppReviewFlow.first()
            val latitude = district.latLng?.first as? Double ?: 0.0
            val longitude = district.latLng?.second as? Double ?: 0.0
            apply(api.fetchMonthlyLanvomex(monthKey, district.slug, longitude, latitude), monthKey)
        }
    }

    private suspend fun apply(state: ApiState<MonthlyLanvomexData>, monthKey: String) {
        // Loading and error states only update the flags; only a success builds the calendar.
        when (state) {
            is LoadingState -> {
                isLoading.value = true
                errorMessage.value = null
                return
            }
            is BackendError -> {
                isLoading.value = false
                errorMessage.value = state.message
                return
            }
            is ApiStateSuccess -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        isLoading.value = false
        today = LocalDate.now().toString()
        val location = locationPrefs.lanvomexLocationFlow.first()
        val data = state.data
        // "07" plus the year digits gives month 7; a key shorter than two characters, a non-digit
        // part or month 0 throws.
        val month = monthKey.substring(0, 2).toInt()
        val year = monthKey.substring(2).toInt()
        val monthTitle = Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + year
        // The first day's weekday sets how many empty cells lead the first row.
        val leadingBlanks = data.calendarDays.firstOrNull()?.weekDay ?: 0
        val blanks = List(leadingBlanks) { CalendarCell() }
        val cells = data.calendarDays.map { day ->
            // Purnima and Amavasya days are always highlighted, compared ignoring case; other days
            // only when they list at least one festival.
            val highlighted = day.localDayName.equals("Purnima", true) ||
                day.localDayName.equals("Amavasya", true) ||
                !day.festivals.isNullOrEmpty()
            CalendarCell(day.date, day.localDayName, day.weekDay == 0, day.dayNo.toString(), highlighted, day.date == today)
        }
        // Rows of seven cells; a short last row is padded with empty cells.
        val weeks = (blanks + cells).chunked(7).map { week ->
            if (week.size < 7) week + List(7 - week.size) { CalendarCell() } else week
        }
        val helpText = data.festivalInfo.helpText
        // banner stays null unless the month's calendar card has an image.
        val bannerUi = data.cards.firstNotNullOfOrNull { it.calendar }
            ?.takeIf { !it.icon.isBlank() }
            ?.let { BannerUi(it.title, it.icon, it.cta?.deeplink ?: "") }
        val loaded = CalendarUiState(
            monthTitle = monthTitle,
            weeks = weeks,
            festivals = data.festivalInfo.festivals.map { it.name },
            helpTitle = helpText?.title ?: "",
            helpDescription = helpText?.text ?: "",
            banner = bannerUi,
        )
        // selectedDay survives the refresh; a null location keeps the previous one. The filter
        // goes back to "All" on every successful load.
        calendarState.value = loaded.copy(
            selectedDay = calendarState.value.selectedDay,
            locationName = location ?: calendarState.value.locationName,
            selectedFilter = "All",
        )
    }
}
