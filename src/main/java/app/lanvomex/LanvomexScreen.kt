/*
 * Shows a calendar screen that switches between a monthly grid and a daily home layout, both
 * driven by a CalendarViewModel whose flows are collected as Compose state. Remembered local flags
 * open a location permission dialog and a dimmed tooltip overlay; AppPreferences can raise either
 * at start, and city clicks open the dialog. A LanvomexAnalytics instance, built with a screen
 * name resolved once from the back stack, records viewed, loaded and closed events against one
 * opening timestamp. The view model is initialized in an effect that consumes a pending day
 * request from NavigationState at most once.
 */
package app.lanvomex

import analytics4.AnalyticsTracker
import app.lanvomex.analytics.LanvomexAnalytics
import app.calendar2.CalendarViewModel
import app.calendar.RecurrenceType
import app.localities.di.LocationPermissionDialog
import app.localities.di.PermissionCtaTracker
import app.preferences.AppPreferences
import app.ui6.ErrorSource
import app.ui6.ScreenNameResolver.resolveScreenName
import app.navigation.navigateToLocationSearch
import app.ui.StatusBarAppearance as SystemBarsAppearance
import app.ui.modifier.noRippleClickable
import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.NavigationState
import text.AppText
import app.icons.LocationIcon
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.tooltip.hideTooltipAfterTimeout
import app.strings.Res
import app.strings.lanvomex_location_tooltip
import app.strings.something_went_wrong
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Writes through the MutableState object itself, unlike the delegated var properties inside the
 * screen, which hide their holders.
 */
fun setStateValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }

@Composable
fun LanvomexScreen(
    navController: NavController,
    openDrawer: Function0<Unit>,
    viewModel: CalendarViewModel = koinViewModel(),
    analyticsTracker: AnalyticsTracker = koinInject(),
    permissionCtaTracker: PermissionCtaTracker = koinInject(),
    initialViewMode: RecurrenceType = RecurrenceType.DAILY,
    initialDate: String = "",
    initialLocationId: String = "",
    onNotificationClick: Function0<Unit> = {},
    onSettingsClick: Function0<Unit> = {},
    onViewModeChanged: Function1<RecurrenceType, Unit> = {},
    onDateSelected: Function1<Long, Unit> = {},
    onShareClick: Function1<String, Unit> = {},
    onFestivalClick: Function1<String, Unit> = {},
    onBackClick: Function0<Unit>,
    onInfoClick: Function0<Unit> = {},
    modifier: Modifier,
    onClose: Function0<Unit>? = null
) {
    SystemBarsAppearance(false)
    // Every flow below is collected as state, so any emission recomposes the screen and
    // re-evaluates which layout branch is shown.
    val uiState by viewModel.calendarState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val formattedDate by viewModel.formattedDate.collectAsState()
    val errorState: ErrorSource by viewModel.errorState.collectAsState()
    val monthlyState by viewModel.monthlyState.collectAsState()
    val monthlyLoading by viewModel.monthlyLoading.collectAsState()
    val preferences: AppPreferences = koinInject()
    var showLocationPermission by remember { mutableStateOf(false) }
    var showLocationTooltip by remember { mutableStateOf(false) }
    // Remembered once per screen instance, so the content-loaded and closed events both measure
    // from the first composition.
    val screenOpenedAt = remember { Clock.System.now().toEpochMilliseconds() }
    var loadTracked by remember { mutableStateOf(false) }
    // Resolved once from the back stack entry current at first composition; with no entry or
    // destination the name is an empty string.
    val screenName = remember {
        navController.currentBackStackEntry?.destination?.let { resolveScreenName(it) } ?: ""
    }
    // Rebuilt only if a different analyticsTracker instance is passed; screenName itself never
    // changes after the first composition.
    val tracker = remember(analyticsTracker) {
        LanvomexAnalytics(analyticsTracker, screenName)
    }
    LaunchedEffect(Unit) {
        tracker.trackScreenViewed()
    }
    DisposableEffect(Unit) {
        // Runs when the screen leaves composition and hands over the remembered opening time, not
        // the time of disposal.
        onDispose { tracker.trackScreenClosed(screenOpenedAt) }
    }
    LaunchedEffect(Unit) {
        // Either callback may flip its flag; which prompt, if any, appears is decided inside
        // checkLocationPrompt.
        preferences.checkLocationPrompt(
            onShowPermission = { showLocationPermission = true },
            onShowTooltip = { showLocationTooltip = true }
        )
    }
    LaunchedEffect(showLocationTooltip) {
        // The effect restarts each time the flag changes, cancelling any timeout still pending
        // from the previous value; when the timeout completes it only clears the flag.
        hideTooltipAfterTimeout { showLocationTooltip = false }
    }
    // A day link's date, as LanvomexDayNavigation publishes it (NavigationState), is taken once.
    val dayRequest = NavigationState.state.collectAsState().value as NavRequest?
    var dayInitialized by remember { mutableStateOf(false) }
    LaunchedEffect(dayRequest) {
        // The first run always proceeds because dayInitialized starts false; after that, a null
        // request means nothing new arrived and is ignored.
        if (dayRequest == null && dayInitialized) return@LaunchedEffect
        dayInitialized = true
        // Clearing the shared state stops the same request from being handled again; the resulting
        // null emission relaunches this effect and returns at the guard above.
        if (dayRequest != null) NavigationState.mutableState.value = null
        // initialDate wins over the request's date. For example, a blank initialDate with a
        // request dated D calls initialize(D, initialLocationId), and with no request the date
        // argument is blank.
        viewModel.initialize(initialDate.ifBlank { dayRequest?.date.orEmpty() }, initialLocationId)
    }
    // A monthly start overrides the mode stored in the current state
    var viewMode by remember {
        // Evaluated once, from the state as it is on first composition; later changes to
        // uiState.selectedTab do not update this local mode, which is changed only by the view-mode
        // callbacks below.
        mutableStateOf(if (initialViewMode != RecurrenceType.MONTHLY) uiState.selectedTab else RecurrenceType.MONTHLY)
    }
    val refreshedAt = remember { mutableStateOf(Clock.System.now().toEpochMilliseconds()) }
    // Runs again whenever loading or the selected date changes, but loadTracked makes the
    // content-loaded event fire only once per screen instance, the first time loading is false
    // with a selected date.
    LaunchedEffect(loading, uiState.selectedDate) {
        // Example: loading goes false while selectedDate is still empty, so nothing fires; once a
        // date arrives the event is sent once, and loadTracked blocks every later run.
        if (!loading && !loadTracked && uiState.selectedDate.isNotEmpty()) {
            loadTracked = true
            tracker.trackContentLoaded(screenOpenedAt, uiState, viewMode)
        }
    }
    // Only the local viewMode chooses the layout; it is kept in step with the view model and the
    // caller by each view-mode callback.
    if (viewMode == RecurrenceType.MONTHLY) {
        // In this layout a view-type change goes through viewModel.onViewModeSelected, while a day
        // click sets the date first and then switches both the view model and the local mode to
        // DAILY.
        monthlyCalendarScreen(
            navController,
            state = monthlyState,
            isLoading = monthlyLoading,
            dateKey = uiState.selectedDate,
            cityName = uiState.location,
            onPreviousMonth = { viewModel.showPreviousMonth() },
            onNextMonth = { viewModel.showNextMonth() },
            // The picked day is selected, then the daily layout shows it.
            onDayClick = { day ->
                viewModel.setSelectedDate(day.isoDate)
                viewModel.onViewModeChanged(RecurrenceType.DAILY); viewMode = RecurrenceType.DAILY; onViewModeChanged(RecurrenceType.DAILY)
            },
            onCityClick = { tracker.trackLocationIconClick(uiState.location, uiState.locationState); showLocationPermission = true },
            onTodayClick = onInfoClick,
            onViewTypeChange = { mode -> viewModel.onViewModeSelected(mode); viewMode = mode; onViewModeChanged(mode) },
            onOptionSelected = { option -> viewModel.applyFilter(option) },
            onEventClick = { onFestivalClick(it) },
            modifier = modifier,
            viewModel = viewModel,
            lanvomexAnalytics = tracker,
            onNotificationsClick = onInfoClick,
        )
    } else {
        // The error text is passed only when errorState is something other than UNKNOWN and no
        // date is selected yet; otherwise null is passed, even when an error occurred after a date
        // had loaded.
        homeScreen(
            navController,
            modifier,
            uiState,
            loading,
            if (errorState != ErrorSource.UNKNOWN && uiState.selectedDate.isEmpty()) stringResource(Res.string.something_went_wrong) else null,
            errorState,
            onCityClick = { tracker.trackLocationIconClick(uiState.location, uiState.locationState); showLocationPermission = true },
            onMonthlyCalendarClick = { viewModel.onViewModeChanged(RecurrenceType.MONTHLY); viewMode = RecurrenceType.MONTHLY; onViewModeChanged(RecurrenceType.MONTHLY) },
            onViewTypeChange = { mode -> viewModel.onViewModeChanged(mode); viewMode = mode; onViewModeChanged(mode) },
            onDeeplinkClick = onFestivalClick,
            onShareClick = onShareClick,
            onCityChange = {},
            viewModel = viewModel,
            lanvomexAnalytics = tracker,
            onDarshanClick = onNotificationClick,
            onLibraryClick = onSettingsClick,
            onNotificationsClick = onInfoClick,
        )
    }
    if (showLocationPermission) {
        // Collected only while the dialog is in composition, so this flow is observed just for as
        // long as the dialog is shown.
        val locationRequestInProgress by viewModel.locationRequestInProgress.collectAsState()
        LocationPermissionDialog(
            locationRequestInProgress,
            { granted: Boolean, permanentlyDenied: Boolean ->
                viewModel.onLocationPermissionResult(granted, permanentlyDenied)
                // The result is forwarded to the view model before the flag is cleared; this
                // callback closes the dialog whatever the outcome.
                showLocationPermission = false
            },
            {
                showLocationPermission = false
                // The dialog is hidden first so it is no longer part of the screen when the
                // location search route opens.
                navController.navigateToLocationSearch()
            },
            { showLocationPermission = false },
            permissionCtaTracker,
            false
        )
    }
    if (showLocationTooltip) {
        val interactionSource = remember { MutableInteractionSource() }
        // A half-transparent scrim over the whole screen, with the status bar area padded out; a
        // tap anywhere on it only hides the tooltip.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                .statusBarsPadding()
                .noRippleClickable { showLocationTooltip = false }
                .testTag("lanvomex_home_location_tooltip_overlay")
        ) {
            // Pins the pointer and card to the top end, 44dp below the status bar padding and 16dp
            // from the end edge, with both right-aligned.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 44.dp, end = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Pointer arrow above the tooltip card
                Canvas(
                    modifier = Modifier
                        .padding(end = 32.dp)
                        .size(14.dp, 7.dp)
                        .testTag("lanvomex_screen_canvas")
                ) {
                    // Triangle with its apex at the top centre and its base along the bottom edge,
                    // so on the 14 by 7 dp canvas it points upward from the card.
                    val path = Path().apply {
                        moveTo(size.width / 2f, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                        close()
                    }
                    drawPath(path, Color.White)
                }
                // The card is at most 250dp wide, and it uses the same 12dp rounded shape for both
                // the shadow and the background so they line up.
                Box(
                    modifier = Modifier
                        .widthIn(max = 250.dp)
                        .shadow(8.dp, RoundedCornerShape(12.dp))
                        .background(AppTheme.colors.cardBackground, RoundedCornerShape(12.dp))
                        .noRippleClickable {
                            // Tapping the card, unlike tapping the scrim, swaps the tooltip for
                            // the location permission dialog.
                            showLocationTooltip = false
                            showLocationPermission = true
                        }
                        .testTag("lanvomex_home_location_tooltip_card")
                        .padding(12.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            LocationIcon,
                            null,
                            Modifier
                                .size(16.dp)
                                .testTag("lanvomex_screen_ic_location"),
                            AppTheme.colors.iconTint
                        )
                        AppText(
                            text = stringResource(Res.string.lanvomex_location_tooltip),
                            onTextLayout = {},
                            modifier = Modifier.testTag("lanvomex_screen_lanvomex_location_tooltip"),
                            color = AppColors.TooltipText
                        )
                    }
                }
            }
        }
    }
}
