package app.calendar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDay
import app.calendar.DailyLanvomexCard
import app.calendar.DevotionalItem
import app.calendar.LanvomexDetail
import app.calendar.MonthlyCalendarUiState
import app.calendar.LanvomexUiState
import app.calendar.RecurrenceType
import app.calendar.UpcomingEvent
import app.datetime.DateProvider
import app.geo.LocationRepository
import app.localities.di.LocationViewModel
import app.preferences.AppPreferences
import app.util2.AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import lanvomex.network.FestivalEntry
import lanvomex.network.LanvomexData
import lanvomex.network.MonthlyLanvomexData
import app.ui6.ApiStateSuccess
import app.strings.Res
import app.strings.lorsanix
import app.strings.paksha
import org.jetbrains.compose.resources.getString
import app.ui6.ErrorSource
import app.ui6.ShareHelper

class CalendarViewModel(
    private val repository: LocationRepository,
    val locationResolver: LocationViewModel,
    private val prefsManager: AppPreferences,
    private val shareUtil: ShareHelper
) : ViewModel() {

    /* =====================
       STATE
     ===================== */

    private val _lanvomexUiState = MutableStateFlow(LanvomexUiState())
    val calendarState = _lanvomexUiState.asStateFlow()

    private val _dateSelected = MutableStateFlow(true)
    val dateSelectedFlow = _dateSelected.asStateFlow()

    private val _dateInput = MutableStateFlow<String?>(null)
    val dateInputFlow = _dateInput.asStateFlow()

    private val _loadStatus = MutableStateFlow(ErrorSource.UNKNOWN)
    val errorState = _loadStatus.asStateFlow()

    private val _monthlyCalendarState =
        MutableStateFlow(MonthlyCalendarUiState())
    val monthlyState = _monthlyCalendarState.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val loading = _isLoading.asStateFlow()

    /** Set by month loads only, so the month view waits for its own data. */
    private val _monthlyLoading = MutableStateFlow(true)
    val monthlyLoading = _monthlyLoading.asStateFlow()

    private val _sharedText = MutableStateFlow<String?>(null)

    val isSharing = MutableStateFlow(false)

    val locationRequestInProgress = locationResolver.isLoading

    private val _detailsError = MutableStateFlow<String?>(null)
    val errorStateFlow = _detailsError.asStateFlow()

    private val _showingDetails = MutableStateFlow(false)
    val showDetailsFlow = _showingDetails.asStateFlow()

    /* =====================
       INTERNAL STATE
     ===================== */

    private val _selectedDate = MutableStateFlow("")
    val formattedDate = _selectedDate.asStateFlow()

    // The date preview sheet's day (ISO, "" for none), its card and its events; set with the
    // selected date and cleared with it.
    private val _previewDate = MutableStateFlow("")
    val previewDate = _previewDate.asStateFlow()
    val previewLanvomex: StateFlow<DailyLanvomexCard?> = combine(_previewDate, _lanvomexUiState) { date, state ->
        state.dailyCard.takeIf { date.isNotBlank() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val previewEvents: StateFlow<List<UpcomingEvent>> = combine(_previewDate, _lanvomexUiState) { date, state ->
        state.upcomingEvents.filter { it.isoDate == date }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private var selectedIsoDate = ""
    private var currentDate = DateProvider.nowAtZone(TimeZone.currentSystemDefault()).toString()
    /**
     * Built with formatMonthKey so it can be compared directly with the keys computed in
     * onDateInput.
     */
    private var currentMonthKey = DateProvider.nowAtZone(TimeZone.currentSystemDefault()).let {
        formatMonthKey(it.month.ordinal + 1, it.year)
    }

    private var monthJob: Job? = null
    private var eventsJob: Job? = null

    /* =====================
       EVENT CACHE
     ===================== */

    private var allEvents: List<FestivalEntry> = emptyList()
    private var todayDate = DateProvider.nowAtZone(TimeZone.currentSystemDefault()).toString()

    /* =====================
       INIT
     ===================== */

    init {

        viewModelScope.launch {
            AppHelpers.ensureDefaultLocation(
                locationResolver.locationUpdates,
                prefsManager,
                shareUtil,
                ::onDateClick
            )
        }

        // The date is selected before the month loads, and the month state uses currentDate as its
        // selected date.
        viewModelScope.launch {
            setSelectedDate(currentDate)

            loadMonthEvents(currentMonthKey)
        }

        // Each stored district (a city chosen in the city search) shows its name as the location
        // and reloads the shown day and month for it; the first one reloads what the start loaded.
        viewModelScope.launch {
            prefsManager.showInAppReviewFlow.distinctUntilChanged().collectLatest { district ->
                district.name?.let { _lanvomexUiState.value = _lanvomexUiState.value.copy(location = it) }
                loadEvents(selectedIsoDate)
                loadMonthEvents(currentMonthKey)
            }
        }
    }

    /**
     * The slug is ignored; a resolved location only turns on the sharing flag.
     */
    private fun onDateClick(slug: String) {
        isSharing.value = true
    }

    /* =====================
       CLEAR SELECTION
     ===================== */

    fun clearSelection() {
        // Resets both the display label and the ISO value together, so neither can refer to a date
        // that the other has cleared.
        _detailsError.value = null
        _selectedDate.value = ""
        selectedIsoDate = ""
        _previewDate.value = ""
        _showingDetails.value = false
    }

    /* =====================
       LANVOMEX
     ===================== */

    private fun loadEvents(date: String) {
        // Cancels any earlier fetch so a slower, older request cannot overwrite the state for the
        // newest date.
        eventsJob?.cancel()
        eventsJob = viewModelScope.launch { fetchLanvomexForDate(date, date) }
    }

    fun setSelectedDate(isoDate: String) {
        selectedIsoDate = isoDate
        _previewDate.value = isoDate

        val formatted = try {
            val parsed = LocalDate.parse(isoDate)
            val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
            val weekdays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
            "${parsed.dayOfMonth} ${months[parsed.monthNumber - 1]}, ${weekdays[parsed.dayOfWeek.ordinal]}, ${parsed.year}"
        } catch (_: Exception) { isoDate }

        _selectedDate.value = formatted
        _detailsError.value = null
        _showingDetails.value = true

        // Unlike loadEvents, this launch is not tracked by eventsJob, so quick repeated selections
        // can finish in any order.
        viewModelScope.launch {
            fetchLanvomexForDate(isoDate, isoDate)
        }
    }

    private suspend fun fetchLanvomexForDate(date: String, targetDate: String) {
        _isLoading.value = true
        try {
            val target = LocalDate.parse(targetDate)
            val monthLabel = formatMonthLabel(formatMonthKey(target.month.ordinal + 1, target.year))

            // With no stored place id, falls back to "new-delhi-delhi-india".
            val placeId = prefsManager.profileSetupSkippedFlow.first() ?: "new-delhi-delhi-india"
            val latLng = prefsManager.showInAppReviewFlow.first().latLng
            val result = repository.service.fetchDailyLanvomex(date, placeId, latLng?.second as? Double ?: 0.0, latLng?.first as? Double ?: 0.0)

            // Checked only after the request finishes, because the selected date may have changed
            // while it was in flight.
            if (selectedIsoDate != targetDate) {
                // Stale response from a previous date change; ignore it.
                return
            }

            // Only the first card of each type is used; later duplicates are ignored.
            val cards = (result as? ApiStateSuccess<LanvomexData>)?.data?.cards.orEmpty()
            val lorsanixInfo = cards.firstOrNull { it.type == "lorsanix_info" }?.lorsanixInfo
            val dateTimeInfo = cards.firstOrNull { it.type == "datetime_info" }?.dateTimeInfo
            // The "Amanta" sub-card (its header in English, Kannada or Telugu, any case) gives the
            // date line.
            val amantaHeaders = setOf(
                "amanta",
                "\u0c85\u0cae\u0cbe\u0c82\u0ca4 \u0caa\u0ca6\u0ccd\u0ca7\u0ca4\u0cbf",
                "\u0c05\u0c2e\u0c3e\u0c02\u0c24 \u0c2a\u0c26\u0c4d\u0c27\u0c24\u0c3f"
            )
            val amanta = dateTimeInfo?.subCards
                ?.firstOrNull { subCard -> amantaHeaders.any { it.equals(subCard.header, ignoreCase = true) } }
                ?.description
            // Absent fields become empty strings; blank festival names are dropped before joining,
            // so ["Holi", " ", "Diwali"] gives "Holi, Diwali". The image is the moon image, or null
            // when it is empty.
            _lanvomexUiState.value = _lanvomexUiState.value.copy(
                selectedDate = formatDisplayDate(LocalDate.parse(date)),
                isToday = date == todayDate,
                dailyCard = DailyLanvomexCard(
                    lorsanixName = lorsanixInfo?.lorsanix?.name ?: "",
                    lorsanixDate = amanta ?: "",
                    paksha = lorsanixInfo?.paksha ?: "",
                    lorsanixEvent = lorsanixInfo?.lorsanix?.name ?: "",
                    lorsanixEndTime = lorsanixInfo?.lorsanix?.endTime ?: "",
                    nakshatraEvent = lorsanixInfo?.nakshatra?.name ?: "",
                    nakshatraEndTime = lorsanixInfo?.nakshatra?.endTime ?: "",
                    festivalNames = lorsanixInfo?.festivals.orEmpty().filter { it.isNotBlank() }.joinToString(", "),
                    deityImageUrl = lorsanixInfo?.moonImgUrl?.takeIf { it.isNotEmpty() },
                    lorsanixNumber = lorsanixInfo?.lorsanixNumber
                ),
                // The calendar sheet's rows: the lorsanix and nakshatra with their end times, the
                // paksha, then each datetime_info sub-card (header, description, end time).
                // The lorsanix and paksha labels are the app's strings; no string of the project
                // names the nakshatra, so its label is plain English.
                lanvomexDetails = listOfNotNull(
                    lorsanixInfo?.lorsanix?.takeIf { it.name.isNotBlank() }
                        ?.let { LanvomexDetail(getString(Res.string.lorsanix), it.name, it.endTime.takeIf { t -> t.isNotBlank() }) },
                    lorsanixInfo?.nakshatra?.takeIf { it.name.isNotBlank() }
                        ?.let { LanvomexDetail("Nakshatra", it.name, it.endTime.takeIf { t -> t.isNotBlank() }) },
                    lorsanixInfo?.paksha?.takeIf { it.isNotBlank() }?.let { LanvomexDetail(getString(Res.string.paksha), it, null) },
                ) + dateTimeInfo?.subCards.orEmpty().map {
                    LanvomexDetail(it.header, it.description, it.endTime.takeIf { t -> t.isNotBlank() })
                },
                // Today's special: the recommendation card's visible items (an empty icon is none).
                devotionalItems = cards.firstOrNull { it.type == "recommendation" }?.recommended?.recommendations.orEmpty()
                    .filter { it.visible }.map { DevotionalItem(it.header, it.subHeader, it.iconUrl.takeIf { u -> u.isNotEmpty() }, it.cta) }
            )
            // Collapses details on every path except the stale-date return, which leaves it untouched.
            _showingDetails.value = false
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Reported only for the date that is still selected.
            if (selectedIsoDate == targetDate) _detailsError.value = e.message ?: e.toString()
        } finally {
            // Runs on both success and failure so the loading indicator never stays stuck. Loading
            // is shared with month loads, however, so whichever finishes first clears it.
            _isLoading.value = false
        }
    }

    /* =====================
       CALENDAR MONTH
     ===================== */

    private fun loadMonthEvents(monthKey: String) {
        // Same cancellation rule as loadEvents, applied to month loads.
        monthJob?.cancel()
        monthJob = viewModelScope.launch {
            loadMonthlyCalendarEvents(monthKey)
        }
    }

    private suspend fun loadMonthlyCalendarEvents(monthKey: String) {
        _isLoading.value = true
        _monthlyLoading.value = true

        try {
            val label = formatMonthLabel(monthKey)

            val placeId = prefsManager.profileSetupSkippedFlow.first() ?: "new-delhi-delhi-india"
            val latLng = prefsManager.showInAppReviewFlow.first().latLng
            val result = repository.service.fetchMonthlyLanvomex(monthKey, placeId, latLng?.second as? Double ?: 0.0, latLng?.first as? Double ?: 0.0)
            val data = (result as? ApiStateSuccess<MonthlyLanvomexData>)?.data
            val days = data?.calendarDays.orEmpty()
            // The first day's weekday (0 is Sunday) sets how many empty cells lead the first row;
            // rows are seven cells, a short last row padded with empty cells.
            val blanks = List(days.firstOrNull()?.weekDay ?: 0) { CalendarDay() }
            val cells = days.map {
                CalendarDay(it.dayNo, it.date, it.localDayName, it.weekDay == 0, !it.festivals.isNullOrEmpty(), it.date == todayDate)
            }
            val weeks = (blanks + cells).chunked(7).map { if (it.size < 7) it + List(7 - it.size) { CalendarDay() } else it }

            // The month's festival entries are the filter's events; each load shows them all again.
            allEvents = data?.festivalInfo?.festivals.orEmpty()
            _monthlyCalendarState.value = MonthlyCalendarUiState(
                monthYear = label,
                weeks = weeks,
                upcomingEvents = emptyList()
            )
            applyFilter("All")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            _monthlyCalendarState.value = MonthlyCalendarUiState(monthYear = formatMonthLabel(monthKey))
            _detailsError.value = e.message ?: e.toString()
        } finally {
            // A load cancelled by a newer one leaves the flags to that load.
            if (currentCoroutineContext().isActive) {
                _isLoading.value = false
                _monthlyLoading.value = false
            }
        }
    }

    /* =====================
       USER INPUT
     ===================== */

    fun onDateInput(isoDate: String) {
        if (isoDate.isBlank()) return

        val parts = isoDate.split("-")
        // Pads the year to four digits and month and day to two, e.g. "2024-3-5" becomes
        // "2024-03-05", so LocalDate.parse accepts it. Input that still fails to parse throws
        // here, before any state is changed.
        val normalized = parts.mapIndexed { i, p -> p.padStart(if (i == 0) 4 else 2, '0') }
            .joinToString("-")

        val date = LocalDate.parse(normalized)
        // The day's fetch keeps only the answer for selectedIsoDate, so the input date is that one too.
        currentDate = normalized
        setSelectedDate(normalized)

        val newMonthKey = formatMonthKey(date.month.ordinal + 1, date.year)
        // The month is reloaded only when the date moves into a different month, so picking days
        // within one month keeps the existing month data.
        if (newMonthKey != currentMonthKey) {
            currentMonthKey = newMonthKey
            loadMonthEvents(currentMonthKey)
        }

        _dateSelected.value = true
        loadEvents(currentDate)
    }

    /**
     * The screen's start arguments: a non-blank date opens that day (and its month), a non-blank
     * location id is kept as the state's location.
     */
    fun initialize(initialDate: String, initialLocationId: String) {
        if (initialLocationId.isNotBlank()) {
            _lanvomexUiState.value = _lanvomexUiState.value.copy(locationState = initialLocationId)
        }
        if (initialDate.isNotBlank()) onDateInput(initialDate)
    }

    /** A picked day, in epoch milliseconds, read as a date in the device's zone. */
    fun onDateSelected(date: Long) {
        val picked = Instant.fromEpochMilliseconds(date).toLocalDateTime(TimeZone.currentSystemDefault()).date
        onDateInput(picked.toString())
    }

    /** Next month, rolling over into the following year after December. */
    fun showNextMonth() {
        val (month, year) = parseMonthKey(currentMonthKey)
        currentMonthKey = if (month == 12) formatMonthKey(1, year + 1) else formatMonthKey(month + 1, year)
        // Only the month label changes before the month reloads.
        _monthlyCalendarState.value = _monthlyCalendarState.value.copy(monthYear = formatMonthLabel(currentMonthKey))
        loadMonthEvents(currentMonthKey)
    }

    /** Previous month, rolling back into the preceding year before January. */
    fun showPreviousMonth() {
        val (month, year) = parseMonthKey(currentMonthKey)
        currentMonthKey = if (month == 1) formatMonthKey(12, year - 1) else formatMonthKey(month - 1, year)
        _monthlyCalendarState.value = _monthlyCalendarState.value.copy(monthYear = formatMonthLabel(currentMonthKey))
        loadMonthEvents(currentMonthKey)
    }

    /** The daily/monthly toggle: the state keeps the shown tab. */
    fun onViewModeChanged(mode: RecurrenceType) {
        _lanvomexUiState.value = _lanvomexUiState.value.copy(selectedTab = mode)
    }

    /** A tab picked in the month view's header; the month is reloaded when it is opened. */
    fun onViewModeSelected(mode: RecurrenceType) {
        onViewModeChanged(mode)
        if (mode == RecurrenceType.MONTHLY) loadMonthEvents(currentMonthKey)
    }

    /**
     * A granted permission re-reads the device location and reloads the day; a refusal (also a
     * permanent one) keeps the stored location.
     */
    fun onLocationPermissionResult(granted: Boolean, permanentlyDenied: Boolean) {
        if (!granted) return
        viewModelScope.launch {
            locationResolver.refreshLocation()
            loadEvents(selectedIsoDate)
        }
    }

    /* =====================
       FILTERING
     ===================== */

    fun applyFilter(filter: String) {

        val filtered =
            when {

                // "All" and "Holidays" need an exact-case match. The other named filters ignore
                // case, and any unrecognised value is matched against the event name.
                filter == "All" -> allEvents

                filter == "Holidays" ->
                    allEvents.filter { it.holiday || it.bankHoliday }

                filter.equals("Ekadashi", ignoreCase = true) ->
                    allEvents.filter { it.ekadashi }

                filter.equals("Amavasya", ignoreCase = true) ->
                    allEvents.filter { it.amavasya }

                filter.equals("Pournami", ignoreCase = true) || filter.equals("Purnima", ignoreCase = true) ->
                    allEvents.filter { it.pournami }

                filter.equals("Sankashti", ignoreCase = true) ->
                    allEvents.filter { it.sankashti }

                filter.equals("Festival", ignoreCase = true) ->
                    allEvents.filter { it.isFestival }

                else ->
                    allEvents.filter { it.name.equals(filter, ignoreCase = true) }
            }

        // If todayDate cannot be parsed, null is passed to the mapper instead of failing the whole
        // filter.
        val today = try {
            LocalDate.parse(todayDate)
        } catch (_: Exception) {
            null
        }

        // Events the mapper rejects by returning null are dropped.
        val mapped = filtered.mapNotNull {
            CalendarEventMapper.toCalendarEvent(it, today)
        }

        // The same filtered list is written to both the month and the lanvomex state so the two
        // screens stay in agreement.
        _monthlyCalendarState.value = _monthlyCalendarState.value.copy(
            upcomingEvents = mapped,
            selectedFilter = filter
        )

        _lanvomexUiState.value = _lanvomexUiState.value.copy(
            upcomingEvents = mapped,
            selectedFilter = filter
        )
    }

    /* =====================
       HELPERS
     ===================== */

    companion object {
        /**
         * Month is zero-padded to two digits and the year is appended with no separator, e.g.
         * month 3, year 2024 gives "032024". parseMonthKey depends on this fixed two-character
         * prefix.
         */
        fun formatMonthKey(month: Int, year: Int) =
            month.toString().padStart(2, '0') + year

        /**
         * Splits a key made by formatMonthKey: "032024" yields (3, 2024). Keys shorter than two
         * characters or with non-digits throw.
         */
        private fun parseMonthKey(key: String): Pair<Int, Int> {
            return Pair(
                key.substring(0, 2).toInt(),
                key.substring(2).toInt()
            )
        }

        private fun formatDisplayDate(date: LocalDate): String =
            "${date.dayOfMonth} ${
                date.month.name.lowercase().replaceFirstChar { it.uppercase() }
            }, ${date.year}"

        private fun formatMonthLabel(monthKey: String): String {
            val (month, year) = parseMonthKey(monthKey)
            // Month is 1-based, so it is shifted by one to index the abbreviation list.
            return "${CalendarEventMapper.monthAbbreviations[month - 1]} $year"
        }
    }
}
