package monthstate

import android.media.MediaPlayer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDay
import app.calendar.RecurrenceType
import app.calendar2.CalendarViewModel
import app.calendar3.AudioGuideOptions
import app.lanvomex.model.AudioGuidePayload
import app.lanvomex.model.LanvomexMonthPage
import app.lorsanix.detail.DaySheetState
import app.music.util.ToastQueue
import app.sharecard.ShareContent
import app.ui6.ErrorType
import commonui.Action
import commonui.ActionPayload
import commonui.StyledText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.NavigationState
import panchangmodel.CalendarSection
import panchangmodel.Cta
import panchangmodel.DayDetail
import panchangmodel.DayDetailSection
import panchangmodel.EventsSection
import panchangmodel.Header
import panchangmodel.HeaderSection
import panchangui.PendingPrompt
import panchangshare.ShareCard
import shareutil.share
import sharing.ShareLauncher

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), their only caller.

sealed class MonthUiState {
    object Loading : MonthUiState()
    data class Error(val type: ErrorType, val message: String?) : MonthUiState()
    data class Content(val page: LanvomexMonthPage) : MonthUiState()
}

/** The month's loading flag; the list's scroll asks for nothing more (the month comes whole). */
class MonthLoader(val loading: StateFlow<Boolean>) {
    fun onListScrolled() = Unit
}

/** Plays the audio guide's file. */
class AudioGuidePlayer {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var wantPlaying = false
    val position = MutableStateFlow(0L)

    fun toggle(guide: AudioGuidePayload, playing: Boolean, options: AudioGuideOptions) {
        wantPlaying = playing
        if (!playing) {
            if (prepared) player?.pause()
            return
        }
        player?.let { if (prepared) it.start() } ?: run {
            player = MediaPlayer().apply {
                setDataSource(guide.audioUrl)
                setOnPreparedListener { prepared = true; it.seekTo(position.value.toInt()); if (wantPlaying) it.start() }
                prepareAsync()
            }
        }
    }

    fun seekTo(positionMs: Long) {
        position.value = positionMs
        player?.seekTo(positionMs.toInt())
    }

    fun release() {
        player?.release()
        player = null
        prepared = false
    }
}

/**
 * The redesigned month screen's state: the day and the month that the Lanvomex route's calendar view model
 * ([calendar], over the lanvomex daily and monthly endpoints) loads, as the page's sections.
 */
class PanchangMonthViewModel(private val calendar: CalendarViewModel, private val shareLauncher: ShareLauncher) : ViewModel() {
    val filters = MutableStateFlow<Set<String>>(emptySet())
    val highlight = MutableStateFlow<String?>(null)
    val selectedDate: StateFlow<String> = calendar.previewDate
    val viewedQuickActions = MutableStateFlow<Set<String>>(emptySet())
    val monthSwitch = MutableStateFlow(0)
    val monthLoader = MonthLoader(calendar.monthlyLoading)
    val toasts = ToastQueue()
    val audioGuide = MutableStateFlow<AudioGuidePayload?>(null)
    val audioPlayer = AudioGuidePlayer()
    /** The day sheet that a day link opens over the month (app.lorsanix.detail.DaySheetState: the link's request and a key). */
    val daySheet = MutableStateFlow<DaySheetState?>(null)
    /** The location prompt shows whenever its sheet does. */
    val locationPromptVisible = MutableStateFlow(true)

    val uiState: StateFlow<MonthUiState> =
        combine(calendar.calendarState, calendar.monthlyState, calendar.loading, calendar.previewDate) { day, month, loading, date ->
            if (loading && day.dailyCard.lorsanixName.isBlank()) {
                MonthUiState.Loading
            } else {
                @Suppress("UNCHECKED_CAST")
                val weeks = month.weeks as List<List<CalendarDay>>
                MonthUiState.Content(
                    LanvomexMonthPage(
                        id = month.monthYear,
                        cards = listOfNotNull(
                            HeaderSection(Header(StyledText(day.selectedDate), StyledText(day.location))),
                            DayDetailSection(DayDetail(day.dailyCard, date, primaryCta = Cta(day.selectedDate, dateAction(date)))),
                            CalendarSection(month.monthYear, weeks, Action("month", ActionPayload(mapOf("step" to "-1"))), Action("month", ActionPayload(mapOf("step" to "1")))),
                            day.upcomingEvents.takeIf { it.isNotEmpty() }?.let { EventsSection(it) },
                        ),
                    ),
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, MonthUiState.Loading)

    private fun dateAction(date: String) = Action("date", ActionPayload(mapOf("date" to date)))

    init {
        // A day link's request (LanvomexDayNavigation publishes it under the revamp) is taken once and opens that day's sheet.
        viewModelScope.launch {
            NavigationState.state.collect { request ->
                val day = (request as? NavRequest)?.takeIf { it.date.isNotBlank() } ?: return@collect
                NavigationState.mutableState.value = null
                daySheet.value = DaySheetState(java.util.UUID.randomUUID().toString(), day.date, day.entryPoint, day.previousScreen)
            }
        }
    }

    /** A link's arguments: a date opens that day, highlighted in its month. */
    fun onArguments(args: Map<String, String>) {
        val date = args["date"]?.takeIf { it.isNotBlank() } ?: return
        highlight.value = date
        calendar.onDateInput(date)
    }

    fun onContentShown() = Unit

    fun closeDaySheet() {
        daySheet.value = null
    }

    /** A date opens that day; a month step the month before or after; any other action's link waits as a prompt. */
    fun promptFor(action: Action, origin: String): PendingPrompt? {
        val extras = action.payload?.extras.orEmpty()
        when (action.type) {
            "date" -> extras["date"]?.takeIf { it.isNotBlank() }?.let { calendar.setSelectedDate(it) }
            "month" -> {
                if (extras["step"] == "-1") calendar.showPreviousMonth() else calendar.showNextMonth()
                monthSwitch.value++
            }
            else -> return extras["deeplink"]?.let { PendingPrompt(it) }
        }
        return null
    }

    fun toggleFilter(filter: Action) {
        val id = filter.payload?.extras?.get("id") ?: filter.type
        filters.value = if (id in filters.value) filters.value - id else filters.value + id
    }

    fun markQuickActionViewed(action: Action) {
        viewedQuickActions.value = viewedQuickActions.value + action.type
    }

    fun dismissQuickActions() = Unit

    fun retry() = calendar.setSelectedDate(calendar.previewDate.value)

    fun retryMonth() = calendar.onViewModeSelected(RecurrenceType.MONTHLY)

    fun closeAudioGuide() {
        audioPlayer.release()
        audioGuide.value = null
    }

    fun onLocationPermissionResult(granted: Boolean) = calendar.onLocationPermissionResult(granted, false)

    /** Shares the day's card as the timings card is shared: its text (no image upload stands in the app or its backend). */
    suspend fun shareCard(bitmap: ImageBitmap, card: ShareCard) {
        share(shareLauncher, ShareContent(text = card.title, imageUrl = null))
    }

    override fun onCleared() {
        audioPlayer.release()
    }
}
