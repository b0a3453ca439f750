/*
 * Renders the city search, the daily home feed, the monthly calendar, a zoomable image viewer and
 * a paged tag library list in Compose, plus the row, cell and header pieces these screens reuse.
 * Screens read state that is passed in or collected from view-model StateFlows, and they send user
 * actions back through callbacks, view-model calls or navigation. Sheet visibility, help-dialog
 * content, zoom and pan live in remembered state owned by each screen, and child item builders
 * receive that state so they can open overlays. The home and monthly screens watch their
 * LazyColumn with snapshotFlow and report a section to the analytics object at most once, tracked
 * in remembered key sets. The grid builds one row per week, and each cell picks its look from the
 * day's flags.
 */
package app.lanvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.calendar.CalendarDay
import app.calendar.RecurrenceType as CalendarViewType
import app.calendar.ErrorState
import app.calendar.HelpTextInfo
import app.calendar.IdleState
import app.calendar.SearchingState as LoadingState
import app.calendar.MonthlyCalendarUiState
import app.calendar.LanvomexUiState
import app.calendar.SuccessState
import app.ui6.ErrorSource as ErrorKind
import app.strings.Res
import app.strings.lanvomex_city_search_error
import app.strings.lanvomex_city_search_hint
import app.strings.lanvomex_city_search_no_results
import app.strings.lanvomex_city_search_popular
import app.strings.lanvomex_city_search_retry
import app.strings.lanvomex_home_share_message
import app.strings.lanvomex_image_share_message
import app.strings.lanvomex_next_month
import app.strings.lanvomex_previous_month
import app.strings.lanvomex_weekday_fri
import app.strings.lanvomex_weekday_mon
import app.strings.lanvomex_weekday_sat
import app.strings.lanvomex_weekday_sun
import app.strings.lanvomex_weekday_thu
import app.strings.lanvomex_weekday_tue
import app.strings.lanvomex_weekday_wed
import app.ui6.ShareHelper
import lanvomex.network.LibraryItem
import app.localities.di.Locality
import app.localities.di.PermissionCtaTracker
import app.lanvomex.analytics.LanvomexAnalytics
import app.actions.LanvomexComponents.LanvomexTabs as CalendarViewToggle
import app.actions.LanvomexComponents.LanvomexInfoBottomSheet as HelpTextDialog
import app.lanvomex.components.LanvomexOptionsSheet
import app.actions.LanvomexComponents.DismissibleBottomSheet as LanvomexSnackbar
import app.actions.LanvomexComponents.LanvomexTopBar
import app.calendar2.LanvomexViewModel as CitySearchViewModel
import app.calendar2.CalendarViewModel as LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import app.theme.AccentColors
import app.theme.BrandColors
import app.theme.HighlightColors
import app.theme.NeutralColors
import app.theme.SurfaceColors
import app.theme.ThemeHolder
import app.theme.LocalAppTheme
import app.components.ErrorScreen as ErrorView
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import app.components.debouncedClickable
import text.StyledText
import design.WhatsappIcon as WhatsAppIcon
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.datetime.Clock
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Draws one search result as a tappable row: a small ring marker built from two nested rounded
 * boxes, then the locality's display name. The caller owns what a tap does.
 */
@Composable
fun cityResultItem(locality: Locality, onClick: () -> Unit) {
    // The click modifier comes before padding in the chain, so the tappable area includes the 16dp
    // and 14dp padding and not only the marker and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .testTag("lanvomex_city_search_result_item"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 12dp corner radius on a 24dp box gives a full circle filled green, and the inner box
        // sits centred on top of it.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Green)
                .then(Modifier.size(24.dp).clip(RoundedCornerShape(12.dp))),
            contentAlignment = Alignment.Center,
        ) {
            // The inner 20dp circle (10dp radius) leaves (24 - 20) / 2 = 2dp of the green outer
            // circle showing, so the marker reads as a green ring around an accent-coloured dot.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeHolder.accent),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Text uses the style lambda form, which picks bodyLarge from the theme typography handed
        // to StyledText.
        StyledText(
            text = locality.displayName,
            style = { it.bodyLarge },
            modifier = Modifier.testTag("lanvomex_city_result_row_display_name"),
            color = ThemeHolder.chipText,
        )
    }
}

/**
 * Runs the city search. The query and the result state come from the view model's flows, each edit
 * goes to onQueryChange, and a when over cityState chooses the idle, loading, results or error
 * body. The tracker logs open, first typing, selection and close. A selection is reported to the
 * tracker first, then to the view model, then to the caller.
 */
@Composable
fun citySearchScreen(
    onBack: () -> Unit,
    onCitySelected: (Locality) -> Unit,
    viewModel: CitySearchViewModel = koinViewModel(),
    tracker: PermissionCtaTracker = koinInject(),
) {
    // collectAsState subscribes to the view model's flow and recomposes the screen on every new
    // query value. The text field shows this value rather than keeping its own copy.
    val searchQuery by viewModel.searchQueryFlow.collectAsState()
    // Each emission of cityState recomposes the when block below and may switch the whole body
    // between idle, loading, results and error.
    val cityState by viewModel.cityState.collectAsState()
    // remember with no key keeps the timestamp from the first composition across recompositions.
    // The close event therefore receives the time the screen opened, not the time of the latest
    // redraw.
    val screenOpenedAt = remember { Clock.System.now().toEpochMilliseconds() }

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        tracker.trackCitySearchOpened()
    }
    // onDispose runs when the screen leaves composition, for example on navigating away. It hands
    // the tracker the open timestamp captured above.
    DisposableEffect(Unit) {
        onDispose { tracker.trackCitySearchClosed(screenOpenedAt) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(SurfaceColors.background)
            .testTag("lanvomex_city_search_screen"),
    ) {
        // The top bar row holds the back button, a weighted search field and a trailing 8dp
        // spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button only calls the caller's onBack. Navigation is left to the caller.
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(40.dp).testTag("lanvomex_city_search_back_button"),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives the field all width left after the 40dp back button and the 4dp and
            // 8dp spacers.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeHolder.searchFieldBackground)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Placeholder shown while the field is empty
                if (searchQuery.isEmpty()) {
                    // The hint and the field share one Box. The hint is drawn first and the field
                    // on top of it, and the hint is removed as soon as the query stops being
                    // empty.
                    StyledText(
                        text = stringResource(Res.string.lanvomex_city_search_hint),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_hint"),
                        color = ThemeHolder.hint,
                    )
                }
                // The field is controlled by the flow value. A typed character shows up only after
                // onQueryChange feeds it back through searchQueryFlow.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = { query ->
                        if (searchQuery.isEmpty()) {
                            // This fires only when the query before the change is empty. Going
                            // from "" to "p" fires, "p" to "pu" does not, clearing to "" does not,
                            // and typing "n" after clearing fires again.
                            tracker.trackCitySearchStarted()
                        }
                        viewModel.onQueryChange(query)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("lanvomex_city_search_field"),
                    textStyle = TextStyle(color = ThemeHolder.chipText, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(BrandColors.primary),
                )
            }
            // The trailing spacer keeps the field from touching the right edge.
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A 1dp divider separates the search bar from the result area below.
        HorizontalDivider(thickness = 1.dp, color = ThemeHolder.divider)

        // The delegated cityState cannot be smart cast, so it is bound to a local val first. This
        // lets each branch read subtype members such as localities.
        when (val state = cityState) {
            is IdleState -> {
                // In the idle state only the popular heading shows. No list is composed in this
                // branch.
                StyledText(
                    text = stringResource(Res.string.lanvomex_city_search_popular),
                    style = { it.titleSmall },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("lanvomex_city_search_screen_lanvomex_city_search_popular"),
                    color = ThemeHolder.chipText,
                )
            }
            is LoadingState -> {
                // The loading box fills the remaining space and centres a 32dp spinner.
                Box(
                    modifier = Modifier.fillMaxSize().testTag("lanvomex_city_search_loader"),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp).testTag("lanvomex_city_search_screen_loader"),
                        color = BrandColors.primary,
                    )
                }
            }
            is SuccessState -> {
                // A successful search with an empty list shows the no-results message instead of
                // an empty LazyColumn.
                if (state.localities.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The no-results text is centred in the full remaining area.
                        StyledText(
                            text = stringResource(Res.string.lanvomex_city_search_no_results),
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_no_results"),
                            color = ThemeHolder.textSecondary,
                        )
                    }
                } else {
                    // filterIsInstance keeps only Locality elements. The rendered list can
                    // therefore be shorter than state.localities, and if no element is a Locality
                    // the list renders empty with no message, because the emptiness check above
                    // ran on the unfiltered list.
                    val localities = state.localities.filterIsInstance<Locality>()
                    // The LazyColumn composes only the rows on screen, and fillMaxSize lets it
                    // scroll inside the space below the divider.
                    LazyColumn(modifier = Modifier.fillMaxSize().testTag("lanvomex_city_search_result_list")) {
                        // The rows have no explicit keys, so row identity follows list position.
                        // On each tap the tracker gets the query as typed, then the view model is
                        // told, then the caller's onCitySelected runs, in that order.
                        items(localities) { locality ->
                            cityResultItem(
                                locality = locality,
                                onClick = {
                                    tracker.trackCitySelected(searchQuery, locality)
                                    viewModel.onCitySelected(locality)
                                    onCitySelected(locality)
                                },
                            )
                        }
                    }
                }
            }
            is ErrorState -> {
                // The error column centres the message with a retry link under it.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The error message text is fixed. No detail from the error state is shown.
                    StyledText(
                        text = stringResource(Res.string.lanvomex_city_search_error),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_city_search_screen_lanvomex_city_search_error"),
                        color = ThemeHolder.textSecondary,
                    )
                    // An 8dp gap separates the message from the retry link.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The retry link calls searchCityFromQuery on the view model. The current
                    // query text stays as it is.
                    StyledText(
                        text = stringResource(Res.string.lanvomex_city_search_retry),
                        style = { it.labelLarge },
                        modifier = Modifier
                            .debouncedClickable(onClick = { viewModel.searchCityFromQuery() })
                            .testTag("lanvomex_city_search_retry_button"),
                        color = BrandColors.primary,
                    )
                }
            }
        }
    }
}

/**
 * Hosts the daily home feed. It shows an error view, the item list, or a spinner, depending on
 * errorMessage, isLoading and selectedDate. Overlays for the snackbar, help dialog, options sheet
 * and calendar sheet are driven by remembered flags, which lanvomexHomeItems receives so its items
 * can open them. Two snapshotFlow collectors on the list state report first-visible indexes and
 * per-date section impressions to the analytics object. Choosing an option applies a filter and
 * asks for a scroll to the top once loading ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun homeScreen(
    navController: NavController,
    modifier: Modifier,
    state: LanvomexUiState,
    isLoading: Boolean,
    errorMessage: String?,
    errorKind: ErrorKind?,
    deeplinkHandler: DeeplinkHandler = koinInject(),
    onCityClick: () -> Unit,
    onMonthlyCalendarClick: () -> Unit,
    onViewTypeChange: (CalendarViewType) -> Unit,
    onDeeplinkClick: (String) -> Unit,
    onShareClick: (String) -> Unit,
    onCityChange: (String) -> Unit,
    viewModel: LanvomexViewModel,
    lanvomexAnalytics: LanvomexAnalytics,
    onDarshanClick: () -> Unit,
    onLibraryClick: () -> Unit,
    onNotificationsClick: () -> Unit,
) {
    // The view type starts at DAILY and is handed to the item builder, which may change it. It is
    // local to this screen and resets on re-entry.
    val viewType = remember { mutableStateOf(CalendarViewType.DAILY) }
    // The value is seeded from state.location at first composition. The effect below resyncs it
    // whenever the incoming location changes, so a local change made by the items holds only until
    // the next location update.
    val selectedCity = remember { mutableStateOf(state.location) }
    // This flag drives the bottom snackbar's visibility. The snackbar's dismiss callback clears
    // it.
    val showToast = remember { mutableStateOf(false) }
    LaunchedEffect(state.location) {
        selectedCity.value = state.location
    }
    // These flags control the calendar sheet and the options sheet. Each sheet stays on screen
    // only while its flag is true.
    val showCalendarSheet = remember { mutableStateOf(false) }
    val showOptionsSheet = remember { mutableStateOf(false) }
    // The value starts as an empty string and is sent as-is to the options shown and dismissed
    // analytics events.
    val selectedOption = remember { mutableStateOf("") }
    // A non-null value opens the help dialog with that title, text and icon. Setting it back to
    // null closes the dialog.
    val helpTextInfo = remember { mutableStateOf<HelpTextInfo?>(null) }
    // The share message is resolved here with a string argument and passed to the items for their
    // share actions.
    val shareText = stringResource(Res.string.lanvomex_home_share_message, "com.example.app")
    // The list state is remembered outside the LazyColumn, so the scroll position and the
    // analytics collectors survive while the list is swapped out for the spinner.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // This flag is set when an option is chosen and is read by the isLoading effect below.
    val scrollToTop = remember { mutableStateOf(false) }

    // Jump back to the top once a reload triggered from the options sheet completes
    LaunchedEffect(isLoading) {
        // The effect restarts on every change of isLoading, so the scroll happens only on a change
        // to false while the flag is set. If isLoading is already false and stays false after a
        // selection, no scroll happens until a later true-to-false change.
        if (!isLoading && scrollToTop.value) {
            listState.scrollToItem(0)
            // The flag is cleared after scrolling so that a later, unrelated reload does not jump
            // to the top.
            scrollToTop.value = false
        }
    }

    // A plain mutable set, not state. Adding to it never triggers recomposition, and because it is
    // remembered it lasts for the screen's time in composition.
    val viewedSections = remember { mutableSetOf<Int>() }
    // rememberUpdatedState lets the long-running collectors read the newest state without
    // restarting when the state object changes.
    val currentState by rememberUpdatedState(state)
    LaunchedEffect(listState) {
        // set.add returns false for an index already seen, so each first-visible index is reported
        // once. Scrolling through indexes 0, 1, 2, 1 reports 0, 1 and 2 only.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            if (viewedSections.add(index)) {
                lanvomexAnalytics.trackSectionViewed(currentState.location, index)
            }
        }
    }
    // A section of the day is reported once per date when a quarter of it shows, and only once the
    // day's lorsanix has loaded; the upcoming rows (keys "event_...") share one key.
    val viewedDaySections = remember { mutableSetOf<String>() }
    // Both the layout and the state are read inside snapshotFlow, so a change to either re-runs
    // the check. A section already on screen gets reported as soon as the lorsanix name arrives,
    // with no scrolling needed.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo to currentState }.collect { (info, day) ->
            if (info.totalItemsCount == 0) return@collect
            // The daily card supplies the lorsanix fields that every impression below carries, and
            // its name gates all reporting.
            val card = day.dailyCard
            for (item in info.visibleItemsInfo) {
                var key: Any? = item.key
                // Any key starting with "event_" is folded into "upcoming_event", so however many
                // upcoming event rows show, they count as one section per date.
                if (key is String && key.startsWith("event_")) key = "upcoming_event"
                // The date is part of the key, so picking another date allows the same section to
                // be reported again, for example "<date>/special_for_today".
                val dayKey = "${day.selectedDate}/$key"
                if (dayKey in viewedDaySections) continue
                // The visible height is the item's bottom clipped to the viewport end, minus its
                // top clipped to the viewport start, floored at 0. With a viewport of 0..800,
                // offset -60 and size 200, this gives min(140, 800) - max(-60, 0) = 140.
                val shown = (minOf(item.offset + item.size, info.viewportEndOffset) - maxOf(item.offset, info.viewportStartOffset)).coerceAtLeast(0)
                // Integer percent of the item that shows: 140 * 100 / 200 = 70. A zero-size item
                // counts as 0 to avoid dividing by zero.
                val percent = if (item.size > 0) shown * 100 / item.size else 0
                // Items under 25 percent, or seen before the card's name loads, are skipped
                // without being marked, so they can still be reported later. An item at offset 750
                // with size 200 in an 800 viewport shows 50px, exactly 25 percent, and passes.
                if (percent < 25 || card.lorsanixName.isEmpty()) continue
                // The key is marked before dispatch, including keys that map to no section, so
                // unmapped rows are not checked again for this date.
                viewedDaySections.add(dayKey)
                // The lorsanix card sends its own card impression and yields null. The other known
                // keys map to a triple that feeds the first three arguments of the generic
                // impression, and unknown keys yield null. The ?: continue skips the generic call
                // in both null cases.
                val section = when (key) {
                    "lanvomex_card" -> {
                        lanvomexAnalytics.trackLorsanixCardImpression("Daily", card.lorsanixName, card.lorsanixDate, card.lorsanixEndTime,
                            card.festivalNames, day.location, day.locationState)
                        null
                    }
                    "special_for_today" -> Triple(2, "Todays_special", "Todays_special")
                    "auspicious_timings" -> Triple(3, "Auspicious_timings", "Auspicious_timings")
                    "special_events" -> Triple(5, day.specialEventsTitle, "Upcoming_puja")
                    "upcoming_event" -> Triple(6, "Upcoming_Lorsanix", "Upcoming_Lorsanix")
                    else -> null
                } ?: continue
                // The generic impression pairs the section triple with the "Daily" view label, the
                // location and the daily card fields.
                lanvomexAnalytics.trackSectionImpression(section.first, section.second, section.third, "Daily", day.location, day.locationState,
                    card.lorsanixName, card.lorsanixDate, card.lorsanixEndTime, card.festivalNames)
            }
        }
    }

    // The root Box stacks the content column under the snackbar, help dialog and sheets, which are
    // declared after it.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize()
            .testTag("lanvomex_home_screen"),
    ) {
        // The column holds the top bar and then exactly one of the error view, the list or the
        // spinner.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray),
        ) {
            // The top bar's back action pops the nav stack. Its info action is wired to
            // onNotificationsClick.
            LanvomexTopBar(
                { navController.popBackStack() },
                state.location,
                onCityClick,
                onInfoClick = onNotificationsClick,
            )
            // An error message takes priority over both loading and content.
            if (errorMessage != null) {
                // Only the NETWORK kind maps to the network error. Every other kind, including
                // null, shows a generic error carrying the message.
                val error = if (errorKind == ErrorKind.NETWORK) NetworkError else GenericError(errorMessage)
                // Retry calls setSelectedDate with the current previewDate value, so it reloads
                // using the view model's own date.
                ErrorView(error, { viewModel.setSelectedDate(viewModel.previewDate.value) })
            } else if (!isLoading && state.selectedDate.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("lanvomex_home_content_list"),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    // The mutable states are passed down so items can open the calendar sheet,
                    // options sheet and help dialog hoisted here, and can change the view type and
                    // city.
                    lanvomexHomeItems(
                        state = state,
                        lanvomexAnalytics = lanvomexAnalytics,
                        onViewTypeChange = onViewTypeChange,
                        viewType = viewType,
                        viewModel = viewModel,
                        onDarshanClick = onDarshanClick,
                        onLibraryClick = onLibraryClick,
                        showCalendarSheet = showCalendarSheet,
                        helpTextInfo = helpTextInfo,
                        deeplinkHandler = deeplinkHandler,
                        onShareClick = onShareClick,
                        shareText = shareText,
                        onDeeplinkClick = onDeeplinkClick,
                        selectedCity = selectedCity,
                        onCityChange = onCityChange,
                        selectedOption = selectedOption,
                        showOptionsSheet = showOptionsSheet,
                    )
                }
            } else {
                // The loader fills the area below the top bar and centres the spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray)
                        .testTag("lanvomex_home_loader"),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("lanvomex_daily_calendar_screen_loader"),
                        color = BrandColors.primary,
                    )
                }
            }
        }

        // The snackbar is pinned 24dp above the bottom. It takes a dismiss action that clears
        // showToast and the current visibility flag.
        LanvomexSnackbar(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            { showToast.value = false },
            showToast.value,
        )

        // The state is read once into a local so the null check smart-casts for the dialog
        // arguments.
        val info = helpTextInfo.value
        if (info != null) {
            // Keyed on the info value, so a different HelpTextInfo shown while the dialog is open
            // reports a new shown event.
            LaunchedEffect(info) {
                lanvomexAnalytics.trackHelpShown(state.location)
            }
            // Dismissing reports the event, then clears the state, which removes the dialog on the
            // next recomposition.
            HelpTextDialog(
                info.title,
                info.text,
                info.iconUrl,
                {
                    lanvomexAnalytics.trackHelpDismissed(state.location)
                    helpTextInfo.value = null
                },
            )
        }

        // The options sheet exists only while its flag is true.
        if (showOptionsSheet.value) {
            // This effect sits inside the if, so it leaves composition when the sheet closes and
            // fires trackOptionsShown once for each opening.
            LaunchedEffect(Unit) {
                lanvomexAnalytics.trackOptionsShown(state.location, selectedOption.value)
            }
            // On selection, the choice is reported, applyFilter runs, the sheet closes, and
            // scrollToTop is set so the list returns to the top once the next load ends.
            LanvomexOptionsSheet(
                viewModel,
                { option: String ->
                    lanvomexAnalytics.trackOptionSelected(state.location, option)
                    viewModel.applyFilter(option)
                    showOptionsSheet.value = false
                    scrollToTop.value = true
                },
                {
                    // Dismissing reports the same selectedOption value used for the shown event
                    // and closes the sheet without applying anything.
                    lanvomexAnalytics.trackOptionsDismissed(state.location, selectedOption.value)
                    showOptionsSheet.value = false
                },
            )
        }

        // The calendar sheet shows while its flag is true. As with the options sheet, the shown
        // event fires once per opening.
        if (showCalendarSheet.value) {
            LaunchedEffect(Unit) {
                lanvomexAnalytics.trackCalendarSheetShown(state.location)
            }
            // skipPartiallyExpanded opens the sheet fully expanded. With dragHandle null, no
            // handle is drawn.
            ModalBottomSheet(
                onDismissRequest = {
                    lanvomexAnalytics.trackCalendarSheetDismissed(state.location)
                    showCalendarSheet.value = false
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .testTag("lanvomex_daily_calendar_screen_sheet"),
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = SurfaceColors.background,
                dragHandle = null,
            ) {
                // The sheet body gets the same daily state as the list behind it.
                DailyCalendarSheetContent(state = state)
            }
        }
    }
}

/**
 * Shows one image full screen with a back button, a share button, pinch zoom and pan, and a double
 * tap that resets the view. Zoom is kept at 1 or more. Pan is clamped to the extra width and
 * height that zoom adds, using the container size measured on layout. A blank URL shows a spinner
 * in place of the image.
 */
@Composable
fun backButtonRipple(
    imageUrl: String,
    title: String?,
    navController: NavHostController,
    shareHelper: ShareHelper = koinInject(),
) {
    // The share message is resolved here with a string argument and passed along with the image
    // URL when sharing.
    val shareText = stringResource(Res.string.lanvomex_image_share_message, "com.example.app")
    // Scale and offsets are kept in float state so each gesture update redraws through
    // graphicsLayer without rebuilding the image request.
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // The container size is stored in pixels. It stays 0 until the first layout, so pan limits are
    // 0 until then.
    var containerWidth by remember { mutableIntStateOf(0) }
    var containerHeight by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .statusBarsPadding()
            .testTag("lanvomex_darshan_image_screen"),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back box pops the nav host's back stack when tapped.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .debouncedClickable(onClick = { navController.popBackStack() })
                    .testTag("lanvomex_darshan_image_back_button"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(24.dp).testTag("lanvomex_darshan_image_screen_ic_back"),
                    tint = LocalAppTheme.current.colors.onSurface,
                )
            }
            // The weighted spacer pushes the share button to the right edge of the 44dp bar.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping calls shareImageOnWhatsApp with the image URL and the resolved share
            // message.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .debouncedClickable(onClick = { shareHelper.shareImageOnWhatsApp(imageUrl, shareText) })
                    .testTag("lanvomex_darshan_image_share_button"),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is drawn at 28dp inside a 32dp tap box.
                WhatsAppIcon(size = 28, contentDescription = "Share on WhatsApp")
            }
        }
        // weight(1f) gives the image area all height left below the 44dp bar.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .onSizeChanged { size ->
                    containerWidth = size.width
                    // Width and height are refreshed whenever the box is resized, for example on
                    // rotation.
                    containerHeight = size.height
                }
                .pointerInput(Unit) {
                    // Double tap resets zoom and pan
                    detectTapGestures(
                        onDoubleTap = {
                            scale = 1f
                            offsetX = 0f
                            offsetY = 0f
                        },
                    )
                }
                .pointerInput(Unit) {
                    // The two pointerInput blocks run separate detectors on the same state. The
                    // centroid and rotation from the transform are ignored.
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale = (scale * zoom).coerceAtLeast(1f)
                        // The scale is multiplied by each pinch factor and floored at 1, so
                        // pinching in past the original size stays at 1. There is no upper limit
                        // here.
                        val maxOffsetX = containerWidth * (scale - 1f) / 2f
                        // The pan limit is half the overflow. With a 1000px width at scale 2, 1000
                        // * (2 - 1) / 2 = 500, so offsetX stays within ±500; at scale 1 the limit
                        // is 0 and panning is locked.
                        val maxOffsetY = containerHeight * (scale - 1f) / 2f
                        offsetX = (offsetX + pan.x).coerceIn(-maxOffsetX, maxOffsetX)
                        // The offsets are clamped after the new scale is applied, so zooming out
                        // in the same event also pulls an existing pan back within range.
                        offsetY = (offsetY + pan.y).coerceIn(-maxOffsetY, maxOffsetY)
                    }
                },
            contentAlignment = Alignment.TopCenter,
        ) {
            // A blank URL shows a spinner instead of an image.
            if (!imageUrl.isBlank()) {
                val context = LocalContext.current
                // remember keyed on the URL rebuilds the request only when the URL changes, not on
                // every zoom or pan recomposition.
                val request = remember(imageUrl) {
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .build()
                }
                // graphicsLayer scales about its default centre origin. That is why the pan limits
                // above are symmetric around zero.
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("lanvomex_darshan_image")
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offsetX,
                            translationY = offsetY,
                        ),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                // This spinner is sized and coloured from the app theme, separate from the image's
                // own loading spinner.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp).testTag("lanvomex_darshan_image_screen_loader_2"),
                    color = LocalAppTheme.current.colors.primary,
                    strokeWidth = 3.dp,
                )
            }
        }
    }
}

/**
 * Draws one library entry as a tappable row: a cropped thumbnail, a name up to two lines, an
 * optional description, and a trailing chevron.
 */
@Composable
fun libraryItemRow(item: LibraryItem, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fall back to the attached image when no thumbnail is set
        var thumbnailUrl: String? = item.thumbnailId
        // The fallback runs for both null and blank thumbnail ids. If the PDF metadata or its id
        // is missing too, the model passed to AsyncImage is null.
        if (thumbnailUrl.isNullOrBlank()) {
            thumbnailUrl = item.pdfMetaData?.thumbnailId
        }
        // A fixed 64 by 72dp frame with Crop fills the frame and cuts off the overflow, so every
        // row has the same thumbnail size.
        AsyncImage(
            model = thumbnailUrl,
            contentDescription = item.name,
            modifier = Modifier
                .size(64.dp, 72.dp)
                .clip(RoundedCornerShape(8.dp))
                .testTag("lanvomex_library_row_thumbnail_id_image"),
            contentScale = ContentScale.Crop,
        )
        // A 12dp gap separates the thumbnail from the text column.
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width between the thumbnail and the chevron, which
        // keeps long names from pushing the chevron off screen.
        Column(modifier = Modifier.weight(1f)) {
            // The name is capped at two lines with an ellipsis.
            StyledText(
                text = item.name,
                style = { it.titleSmall },
                modifier = Modifier.testTag("lanvomex_library_row_name"),
                color = ThemeHolder.chipText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The spacer and the description are both skipped for a blank description, so the name
            // sits alone without a trailing gap.
            if (!item.description.isBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                StyledText(
                    text = item.description,
                    style = { it.bodySmall },
                    modifier = Modifier.testTag("lanvomex_library_row_description"),
                    color = ThemeHolder.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // The chevron is drawn in the hint colour at 20dp.
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp).testTag("lanvomex_library_row_ic_chevron_right"),
            tint = ThemeHolder.hint,
        )
    }
}

/**
 * Draws one day cell. The look is chosen in this order: padding cell (day 0), today, selected,
 * festival, then default. A day that is both today and selected gets the today look. Every
 * non-padding look draws a 1dp outline over its background, a one-line label at the top end when
 * present, and the day number at the bottom end.
 */
@Composable
fun monthCalendarCell(day: CalendarDay, onClick: (CalendarDay) -> Unit, modifier: Modifier) {
    // Padding cells (day 0) are not clickable
    val clickModifier = if (day.dayOfMonth != 0) {
        // The click modifier is added only in the non-padding branches below, and it passes the
        // whole CalendarDay to the callback.
        Modifier.debouncedClickable(onClick = { onClick(day) })
    } else {
        Modifier
    }
    // The outline colour is read here because the drawBehind lambda is not composable and cannot
    // read a CompositionLocal.
    val borderColor = LocalAppTheme.current.colors.outline
    if (day.dayOfMonth == 0) {
        // Padding cells draw only the surface background, with no outline, text or click.
        Box(modifier = modifier.background(SurfaceColors.background))
    } else if (day.isToday) {
        // In each look, drawBehind comes after background, so the outline is drawn over the fill.
        // The 4dp padding comes last, so it insets only the text.
        Box(
            modifier = modifier
                .then(clickModifier)
                .background(Color(0xFFFA936B))
                .drawBehind { drawRect(color = borderColor, style = Stroke(width = 1.dp.toPx())) }
                .padding(4.dp),
        ) {
            // An empty label skips the text entirely, so the day number alone fills the cell.
            if (day.lorsanixLabel.isNotEmpty()) {
                StyledText(
                    text = day.lorsanixLabel,
                    style = { it.labelSmall },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag("lanvomex_month_calendar_cell_lorsanix_label"),
                    color = Color(0xFFF4F4F4),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The day number is aligned to the bottom end with an extra 4dp end padding.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Today's number uses the surface background colour as its text colour, set
                // against the fixed fill.
                StyledText(
                    text = day.dayOfMonth.toString(),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("lanvomex_month_calendar_cell_day_of_month"),
                    color = SurfaceColors.background,
                )
            }
        }
    } else if (day.isSelected) {
        // The selected look uses the highlight background with matching highlight text.
        Box(
            modifier = modifier
                .then(clickModifier)
                .background(HighlightColors.selectedBackground)
                .drawBehind { drawRect(color = borderColor, style = Stroke(width = 1.dp.toPx())) }
                .padding(4.dp),
        ) {
            if (day.lorsanixLabel.isNotEmpty()) {
                // Here the label uses the secondary text colour rather than today's fixed colour.
                StyledText(
                    text = day.lorsanixLabel,
                    style = { it.labelSmall },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag("lanvomex_month_calendar_cell_lorsanix_label_2"),
                    color = ThemeHolder.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The selected day number uses the highlight text colour.
                StyledText(
                    text = day.dayOfMonth.toString(),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("lanvomex_month_calendar_cell_day_of_month_2"),
                    color = HighlightColors.selectedText,
                )
            }
        }
    } else if (day.isFestival) {
        // The festival branch uses the same colours as the default branch. Only the test tags
        // differ.
        Box(
            modifier = modifier
                .then(clickModifier)
                .background(SurfaceColors.background)
                .drawBehind { drawRect(color = borderColor, style = Stroke(width = 1.dp.toPx())) }
                .padding(4.dp),
        ) {
            if (day.lorsanixLabel.isNotEmpty()) {
                StyledText(
                    text = day.lorsanixLabel,
                    style = { it.labelSmall },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag("lanvomex_month_calendar_cell_lorsanix_label_3"),
                    color = ThemeHolder.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StyledText(
                    text = day.dayOfMonth.toString(),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("lanvomex_month_calendar_cell_day_of_month_3"),
                    color = ThemeHolder.dayText,
                )
            }
        }
    } else {
        // The default look covers every non-padding day that is not today, selected or a festival.
        Box(
            modifier = modifier
                .then(clickModifier)
                .background(SurfaceColors.background)
                .drawBehind { drawRect(color = borderColor, style = Stroke(width = 1.dp.toPx())) }
                .padding(4.dp),
        ) {
            if (day.lorsanixLabel.isNotEmpty()) {
                StyledText(
                    text = day.lorsanixLabel,
                    style = { it.labelSmall },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .testTag("lanvomex_month_calendar_cell_lorsanix_label_4"),
                    color = ThemeHolder.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The day number uses the theme's day text colour.
                StyledText(
                    text = day.dayOfMonth.toString(),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("lanvomex_month_calendar_cell_day_of_month_4"),
                    color = ThemeHolder.dayText,
                )
            }
        }
    }
}

/**
 * Draws the seven weekday header boxes in one row, each taking equal width. Sunday gets the
 * highlight colours, and separators are drawn by hand.
 */
@Composable
fun monthCalendarDayHeader(modifier: Modifier) {
    // Sunday first
    val dayNames = listOf(
        stringResource(Res.string.lanvomex_weekday_sun),
        stringResource(Res.string.lanvomex_weekday_mon),
        stringResource(Res.string.lanvomex_weekday_tue),
        stringResource(Res.string.lanvomex_weekday_wed),
        stringResource(Res.string.lanvomex_weekday_thu),
        stringResource(Res.string.lanvomex_weekday_fri),
        stringResource(Res.string.lanvomex_weekday_sat),
    )
    // Like the cells, the colour is read here because drawBehind cannot read CompositionLocals.
    val borderColor = LocalAppTheme.current.colors.outlineVariant
    Row(modifier = modifier.fillMaxWidth()) {
        // Sunday is found by position 0, so reordering dayNames also requires changing this check.
        dayNames.forEachIndexed { index, dayName ->
            val isSunday = index == 0
            // Sunday uses the header highlight background, bordered by the matching highlight
            // colour. Other days use neutral and accent colours.
            val backgroundColor = if (isSunday) HighlightColors.headerSelectedBackground else NeutralColors.headerBackground
            val textColor = if (isSunday) SurfaceColors.background else ThemeHolder.dayText
            val lineColor = if (isSunday) HighlightColors.headerSelectedBorder else AccentColors.headerBorder
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
                    .background(backgroundColor)
                    .drawBehind {
                        // Each column except the first draws a 1dp left edge, giving six
                        // separators between seven columns.
                        if (index > 0) {
                            drawLine(borderColor, Offset(0f, 0f), Offset(0f, size.height), 1.dp.toPx())
                        }
                        // Each column draws a 2dp line along its own bottom edge, so together they
                        // form one underline across the row.
                        drawLine(lineColor, Offset(0f, size.height), Offset(size.width, size.height), 2.dp.toPx())
                    },
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Names sit 8dp above the bottom on one line with an ellipsis, so long localized
                // names do not wrap.
                StyledText(
                    text = dayName,
                    style = { it.labelMedium },
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .testTag("lanvomex_month_calendar_day_header_day"),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Draws one Row per inner list. Each cell takes weight(1f), so a row splits its width equally
 * among however many cells it has. Columns line up only when every week has the same number of
 * cells, with day-0 cells drawn as blank filler.
 */
@Composable
fun monthCalendarGrid(weeks: List<List<CalendarDay>>, onDayClick: (CalendarDay) -> Unit, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        weeks.forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Every cell gets the same 50dp height and the same click callback, which receives
                // the tapped day.
                week.forEach { day ->
                    monthCalendarCell(
                        day,
                        onDayClick,
                        Modifier
                            .weight(1f)
                            .height(50.dp)
                            .testTag("lanvomex_monthly_calendar_cell"),
                    )
                }
            }
        }
    }
}

/**
 * Hosts the monthly calendar. It shows a spinner, or a list built by monthlyCalendarItems, under a
 * header that overlays the top of the list with the view toggle and the previous and next month
 * controls. The help dialog and options sheet are driven by remembered state passed to the items.
 * Two collectors on the list state report the grid once per month and each first-visible index
 * once. Month changes, day taps, view type changes and option picks are all handed to the caller.
 */
@Composable
fun monthlyCalendarScreen(
    navController: NavController,
    deeplinkHandler: DeeplinkHandler = koinInject(),
    state: MonthlyCalendarUiState,
    isLoading: Boolean,
    dateKey: String?,
    cityName: String,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDayClick: (CalendarDay) -> Unit,
    onCityClick: () -> Unit,
    onTodayClick: () -> Unit,
    onViewTypeChange: (CalendarViewType) -> Unit,
    onOptionSelected: (String) -> Unit,
    onEventClick: (String) -> Unit,
    modifier: Modifier,
    viewModel: LanvomexViewModel,
    lanvomexAnalytics: LanvomexAnalytics,
    onNotificationsClick: () -> Unit,
) {
    // The selected date is seeded from state and resynced by the effect whenever
    // state.selectedDate changes. A local change made by the items lasts until then.
    val selectedDate = remember { mutableStateOf(state.selectedDate) }
    LaunchedEffect(state.selectedDate) {
        selectedDate.value = state.selectedDate
    }
    // The view type starts at MONTHLY, and the toggle in the header updates it.
    val viewType = remember { mutableStateOf(CalendarViewType.MONTHLY) }
    val showOptionsSheet = remember { mutableStateOf(false) }
    val selectedOption = remember { mutableStateOf("") }
    val helpTextInfo = remember { mutableStateOf<HelpTextInfo?>(null) }
    val listState = rememberLazyListState()
    // This set of reported first-visible indexes is remembered outside the loading branch, so it
    // keeps its entries across reloads and month changes.
    val viewedSections = remember { mutableSetOf<Int>() }
    // The month's grid is reported once per month shown ("<monthYear>/<key>"); the collector reads
    // the latest state.
    val viewedMonthSections = remember { mutableSetOf<String>() }
    // rememberUpdatedState lets the grid collector read the current month without restarting.
    val currentMonth by rememberUpdatedState(state)
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { items ->
            for (item in items) {
                // Keys that are not strings are ignored. For string keys, add returns false when
                // "<monthYear>/<key>" was already recorded, and that key is skipped.
                val key = item.key as? String ?: continue
                if (!viewedMonthSections.add("${currentMonth.monthYear}/$key")) continue
                // Only the grid key sends an impression, but other keys are still recorded in the
                // set. A new monthYear allows the grid to be reported again.
                if (key == "monthly_calendar_grid") {
                    // The monthly impression passes empty strings for name, end time and
                    // festivals, the month label as the date, and the city name.
                    lanvomexAnalytics.trackLorsanixCardImpression("Monthly", "", currentMonth.monthYear, "", "", cityName, currentMonth.locationState)
                }
            }
        }
    }

    Column(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(Color.White)
            .testTag("lanvomex_monthly_screen"),
    ) {
        // The top bar pops the nav stack and shows the city name, with the info action wired to
        // onNotificationsClick.
        LanvomexTopBar(
            { navController.popBackStack() },
            cityName,
            onCityClick,
            onInfoClick = onNotificationsClick,
        )
        // The box takes the height left below the top bar. The list and the overlay header stack
        // inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // While loading, the spinner replaces the list. The header declared later still draws
            // on top.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .testTag("lanvomex_monthly_loader"),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("lanvomex_monthly_calendar_screen_loader"),
                        color = BrandColors.secondary,
                    )
                }
            } else {
                // This effect lives inside the non-loading branch. It starts when loading ends and
                // is cancelled when loading begins again.
                LaunchedEffect(listState) {
                    snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                        if (viewedSections.add(index)) {
                            lanvomexAnalytics.trackMonthlySectionViewed(cityName, state.monthYear, index)
                        }
                    }
                }
                // The list uses the screen's listState, which both collectors watch, and passes
                // monthlyCalendarItems the states it may change.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("lanvomex_monthly_upcoming_event_list"),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    monthlyCalendarItems(
                        state = state,
                        headerHeight = 82.dp,
                        viewModel = viewModel,
                        selectedOption = selectedOption,
                        showOptionsSheet = showOptionsSheet,
                        lanvomexAnalytics = lanvomexAnalytics,
                        cityName = cityName,
                        deeplinkHandler = deeplinkHandler,
                        helpTextInfo = helpTextInfo,
                        onDayClick = onDayClick,
                        selectedDate = selectedDate,
                        onEventClick = onEventClick,
                    )
                }
            }

            // Header overlays the top of the list
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .zIndex(1f)
                    .background(
                        Brush.verticalGradient(listOf(SurfaceColors.background, AccentColors.gradientEnd)),
                        RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                    )
                    .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The toggle gets 8dp of vertical space inside the gradient header.
                Box(modifier = Modifier.padding(vertical = 8.dp)) {
                    // On a switch, the change is reported, the local viewType updates so the
                    // toggle redraws, and then the caller hears of it.
                    CalendarViewToggle(
                        viewType.value,
                        { type: CalendarViewType ->
                            lanvomexAnalytics.trackViewTypeChanged(cityName, type)
                            viewType.value = type
                            onViewTypeChange(type)
                        },
                    )
                }
                // Modifier order matters here. The first two paddings sit outside the clipped,
                // tinted capsule, and the last padding insets the buttons inside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .padding(top = 4.dp, bottom = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.Black.copy(alpha = 0.05f))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Analytics receive the month being left, read before onPreviousMonth runs.
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(SurfaceColors.background)
                            .border(1.dp, ThemeHolder.hint, RoundedCornerShape(8.dp))
                            .debouncedClickable(
                                onClick = {
                                    lanvomexAnalytics.trackPreviousMonthClick(cityName, state.monthYear)
                                    onPreviousMonth()
                                },
                            )
                            .testTag("lanvomex_monthly_month_prev_button"),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The content description comes from a string resource.
                        Icon(
                            imageVector = Icons.Filled.ChevronLeft,
                            contentDescription = stringResource(Res.string.lanvomex_previous_month),
                            modifier = Modifier.size(20.dp).testTag("lanvomex_monthly_calendar_screen_ic_chevron_left"),
                            tint = ThemeHolder.iconTint,
                        )
                    }
                    // weight(1f) puts the centred title between the two 28dp buttons.
                    StyledText(
                        text = state.monthYear,
                        style = { it.titleMedium },
                        modifier = Modifier.weight(1f).testTag("lanvomex_monthly_month_title"),
                        color = LocalAppTheme.current.colors.textPrimary,
                        textAlign = TextAlign.Center,
                    )
                    // The next button mirrors the previous one. It reports the current month, then
                    // calls onNextMonth.
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(SurfaceColors.background)
                            .border(1.dp, ThemeHolder.hint, RoundedCornerShape(8.dp))
                            .debouncedClickable(
                                onClick = {
                                    lanvomexAnalytics.trackNextMonthClick(cityName, state.monthYear)
                                    onNextMonth()
                                },
                            )
                            .testTag("lanvomex_monthly_month_next_button"),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ChevronRight,
                            contentDescription = stringResource(Res.string.lanvomex_next_month),
                            modifier = Modifier.size(20.dp).testTag("lanvomex_monthly_calendar_screen_ic_chevron_right"),
                            tint = ThemeHolder.iconTint,
                        )
                    }
                }
                // A 2dp divider closes the bottom of the header.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 2.dp,
                    color = LocalAppTheme.current.colors.divider,
                )
            }
        }
    }

    // The dialog and the sheet are emitted after the main column, at the function's top level.
    // Reading the state into a local lets the null check smart-cast.
    val info = helpTextInfo.value
    if (info != null) {
        // Keyed on the info value, so each new HelpTextInfo reports a new shown event.
        LaunchedEffect(info) {
            lanvomexAnalytics.trackHelpShown(cityName)
        }
        HelpTextDialog(
            info.title,
            info.text,
            info.iconUrl,
            {
                // Dismissing reports the event, then clears the state to remove the dialog.
                lanvomexAnalytics.trackHelpDismissed(cityName)
                helpTextInfo.value = null
            },
        )
    }

    if (showOptionsSheet.value) {
        // Placed inside the if, this effect fires once per opening of the options sheet.
        LaunchedEffect(Unit) {
            lanvomexAnalytics.trackOptionsShown(cityName, selectedOption.value)
        }
        LanvomexOptionsSheet(
            viewModel,
            { option: String ->
                lanvomexAnalytics.trackOptionSelected(cityName, option)
                // Unlike the home screen, a chosen option goes to the caller's onOptionSelected
                // and does not scroll the list back to the top.
                onOptionSelected(option)
                showOptionsSheet.value = false
            },
            {
                // Dismissing reports the current selectedOption and closes the sheet without
                // applying anything.
                lanvomexAnalytics.trackOptionsDismissed(cityName, selectedOption.value)
                showOptionsSheet.value = false
            },
        )
    }
}

/**
 * Loads a tag through the view model whenever tagId changes, then shows the tag's image with a
 * back button on top. Below that comes a loader, an endless list of library rows, or the error
 * text. The list asks for the next page when its last item shows, and a tap on a row passes that
 * row's deeplink to the deeplink handler.
 */
@Composable
fun tagLibraryScreen(
    tagId: String,
    onBack: () -> Unit,
    viewModel: TagLibraryViewModel = koinViewModel(),
    deeplinkHandler: DeeplinkHandler = koinInject(),
) {
    // uiState is a delegated State, so each read inside the lambdas below returns the current
    // value rather than a snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The tag reloads whenever tagId changes. Recomposition alone does not trigger it.
    LaunchedEffect(tagId) {
        viewModel.loadTag(tagId)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(SurfaceColors.background)
            .testTag("lanvomex_tag_library_screen"),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The !! checks repeat because the delegated uiState cannot be smart cast. The image
            // is skipped when there is no tag or its image is blank.
            if (uiState.tag != null && !uiState.tag!!.image.isBlank()) {
                AsyncImage(
                    model = uiState.tag!!.image,
                    contentDescription = uiState.tag!!.name,
                    modifier = Modifier.fillMaxWidth().testTag("lanvomex_tag_library_screen_image"),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // The back button is aligned top-start inside the same Box, so it floats over the tag
            // image.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(8.dp)
                    .size(40.dp)
                    .align(Alignment.TopStart)
                    .testTag("lanvomex_tag_library_back_button"),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }

        // The checks run in order: first loading, then list when error is null, then error text.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().testTag("lanvomex_tag_library_loader"),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp).testTag("lanvomex_tag_library_screen_loader"),
                    color = BrandColors.primary,
                )
            }
        } else if (uiState.error == null) {
            // The list state is remembered inside this branch, so the scroll position resets
            // whenever the loader or the error replaces the list.
            val listState = rememberLazyListState()
            // Request the next page once the last item becomes visible
            LaunchedEffect(listState, uiState.libraries.size, !uiState.isLastPage && !uiState.isLoadingMore) {
                // With 20 items and index 19 visible, 19 >= 19 calls loadMore. The loading-more
                // flag then blocks repeats, and once 40 items arrive, index 19 < 39 waits for
                // further scrolling.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                    .collect { lastVisibleIndex ->
                        if (lastVisibleIndex != null &&
                            lastVisibleIndex >= uiState.libraries.lastIndex &&
                            !uiState.isLastPage &&
                            !uiState.isLoadingMore
                        ) {
                            // Nothing here guards against overlapping calls beyond the
                            // isLoadingMore check.
                            viewModel.loadMore()
                        }
                    }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("lanvomex_tag_library_list"),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each row opens its item's deeplink through the handler.
                items(uiState.libraries) { item ->
                    libraryItemRow(
                        item = item,
                        onClick = { deeplinkHandler.handle(item.deeplink) },
                        modifier = Modifier,
                    )
                }
                // While the next page loads, a small spinner closes the list.
                if (uiState.isLoadingMore) {
                    // The spinner adds one extra list index. That index still satisfies the >=
                    // lastIndex check, which is why the isLoadingMore condition matters.
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp).testTag("lanvomex_tag_library_load_more_loader"), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(24.dp).testTag("lanvomex_tag_library_screen_loader_2"), color = BrandColors.secondary)
                        }
                    }
                }
            }
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The ?: satisfies the String type because uiState is read again here, after the
                // null check.
                StyledText(
                    text = uiState.error ?: "",
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("lanvomex_tag_library_screen_error"),
                    color = ThemeHolder.textSecondary,
                )
            }
        }
    }
}
