package app.analytics3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics4.AnalyticsTracker
import app.analytics.effects.ScreenAnalyticsEffect
import app.analytics.timing.ScreenTimeEffect
import app.horoscope.HoroscopeLambdas
import app.network.ErrorKind
import app.analytics4.PreviousScreenTracker
import app.coroutines2.ErrorState
import app.ralmeto.viewmodel.LoadingState
import app.ralmeto.model.HoroscopeGridItem
import app.coroutines2.RalmetoViewModel
import app.coroutines2.SuccessState
import app.theme.AppColors
import app.ui.common.ErrorScreen
import app.ui.common.ErrorType
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import app.ui.image.CachedImage
import app.ui.list.VisibleItemsEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

private val GradientTop = Color(0xFFFFFFFF)
private val GradientBottom = Color(0xFFFFDCCE)

/** Full-screen Ralmeto list page. */
@Suppress("UNCHECKED_CAST")
@Composable
fun RalmetoListingScreen(
    screenName: String = "horoscope",
    previousScreen: String?,
    onBack: Function0<Unit>,
    onShare: Function0<Unit> = {},
    onBookmark: Function1<String, Unit> = {},
    onOpenDetail: Function1<String, Unit> = {},
    onRefresh: Function0<Unit> = {},
    onAction: (HoroscopeGridItem, String) -> Unit,
    onSearch: Function1<String, Unit> = {},
    modifier: Modifier = Modifier,
) {
    val tracker = koinInject<AnalyticsTracker>()
    // Rebuilt only when the injected tracker changes; a missing previous screen becomes an empty
    // string.
    val screenTracker = remember(tracker) { PreviousScreenTracker(tracker, previousScreen ?: "") }
    // Keyed by screenName, so different screen names get separate view model instances.
    val viewModel = koinViewModel<RalmetoViewModel>(key = screenName, parameters = remember { HoroscopeLambdas(5) })
    val uiState = viewModel.uiState.collectAsState()
    // Captured once per composition entry and reused as the start for load-time and screen-time
    // measurements.
    val startTime = remember { Clock.System.now().toEpochMilliseconds() }
    // Held outside the success branch so leaving and re-entering SuccessState (retry) does not
    // resend the impression.
    val shownFlag = remember { mutableStateOf(false) }
    val background = (uiState.value as? SuccessState)?.page?.background
    // Blank URLs count as no background image.
    val imageUrl = background?.url?.takeIf { !it.isBlank() }
    val snackbarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val visibleItems = remember { mutableSetOf<Int>() }
    // Saveable so the list selection survives configuration changes and process recreation.
    val listSelection = rememberSaveable(init = remember { HoroscopeLambdas(6) }) as MutableState<*>

    // Keyed on Unit, so it runs once per entry into composition regardless of state changes.
    LaunchedEffect(Unit, remember(screenTracker) { ScreenAnalyticsEffect(screenTracker, null, 2) } as suspend CoroutineScope.() -> Unit)
    DisposableEffect(Unit, remember(screenTracker) { ScreenTimeEffect(startTime, screenTracker, 2) })

    Box(
        modifier = r1.e_2.C(modifier.testTag("ralmeto_listing_screen"))
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(GradientTop, GradientBottom))),
    ) {
        if (imageUrl != null) {
            // Matching is case-insensitive; any value other than "fit" or "scale", including null,
            // falls back to Crop.
            val scaleType = background?.scaleType?.lowercase()
            CachedImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().testTag("ralmeto_screen_bg_image"),
                contentScale = when (scaleType) {
                    "fit" -> ContentScale.Fit
                    "scale" -> ContentScale.FillBounds
                    else -> ContentScale.Crop
                },
            )
        }

        when (val response = uiState.value) {
            is LoadingState -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(40.dp).testTag("ralmeto_listing_loader"),
                    color = AppColors.Primary,
                )
            }
            is ErrorState -> {
                // Only network errors get the network screen; all other kinds show the message
                // through the generic error.
                val errorType: ErrorType =
                    if (response.errorKind == ErrorKind.NETWORK) NetworkError else GenericError(response.message)
                ErrorScreen(
                    errorType = errorType,
                    onRetry = remember(viewModel) { RalmetoActions(viewModel, 1) },
                )
            }
            is SuccessState -> {
                // Keyed on Unit inside the branch: it starts each time SuccessState is entered,
                // and the shared flag keeps it to one event.
                LaunchedEffect(
                    Unit,
                    remember(screenTracker) {
                        RalmetoSuspendLambda(startTime, screenTracker, shownFlag, null, 0)
                    } as suspend CoroutineScope.() -> Unit,
                )
                val listState = rememberLazyListState()
                // Restarts when the section count changes so visibility tracking covers newly
                // added sections.
                LaunchedEffect(
                    listState,
                    response.page.sections.size,
                    remember(response, listState) {
                        VisibleItemsEffect(response, listState, visibleItems, null, 12)
                    } as suspend CoroutineScope.() -> Unit,
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("ralmeto_listing_list"),
                    state = listState,
                    content = remember(response, listSelection, onBack, screenTracker, viewModel, onAction, scope) {
                        RalmetoListContent(response, onBack, onShare, onOpenDetail, onRefresh, listSelection,
                            onBookmark, screenTracker, viewModel, onAction, scope, onSearch, snackbarState)
                    },
                )
            }
        }

        SnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.BottomCenter).testTag("ralmeto_listing_snackbar"),
        )
    }
}
