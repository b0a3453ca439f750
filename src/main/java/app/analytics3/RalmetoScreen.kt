/*
 * Renders the Ralmeto listing page from a view model's UI state: a centred loader while loading,
 * an error screen with retry on failure, and on success a lazy list of the page's cards.
 * Everything is drawn over a gradient and an optional remote background image. The view model
 * comes from Koin, keyed by screenName, and its state flow is collected so each new state
 * recomposes the screen and picks a branch. On the first success, one impression event is sent
 * with the time since the screen first composed, guarded by shownFlag. Grid tile taps are tracked
 * and then resolved to a sign for onAction, while nav bar buttons route to onBack and onShare.
 */
package app.analytics3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics4.AnalyticsTracker
import analytics4.EventAction
import app.analytics4.PreviousScreenTracker
import app.coroutines2.ErrorState
import app.coroutines2.RalmetoUiState
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.HoroscopeVGrid
import app.ralmeto.model.HoroscopeNavBar
import app.ralmeto.model.HomeNavBar
import app.ralmeto.ui.NavBar
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.coroutines2.RalmetoViewModel
import app.coroutines2.SuccessState
import app.ralmeto.ui.ZodiacComposables
import app.theme.AppColors
import app.ui6.ErrorSource
import app.components.ErrorMode as ErrorType
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import image.RemoteImage as CachedImage
import kotlinx.datetime.Clock
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Start and end colours of the linear gradient behind everything: opaque white fading to a light
 * peach, visible wherever no background image covers the screen.
 */
private val GradientTop = Color(0xFFFFFFFF)
private val GradientBottom = Color(0xFFFFDCCE)

/** Full-screen Ralmeto list page. */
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
    // Tracker resolved from Koin and used directly for both the impression event and the
    // tile-click events below.
    val tracker = koinInject<AnalyticsTracker>()
    // Remembered per tracker instance; a null previousScreen is passed on as an empty string.
    val screenTracker = remember(tracker) { PreviousScreenTracker(tracker, previousScreen ?: "") }
    // Keyed by screenName, so different screen names get separate view model instances; the view
    // model loads the page named screenName as soon as it is made.
    val viewModel = koinViewModel<RalmetoViewModel>(key = screenName, parameters = { parametersOf(screenName, true) })
    // Collected as Compose state, so every emission from the view model's flow triggers
    // recomposition and re-evaluates the when below.
    val uiState = viewModel.uiState.collectAsState()
    // Captured once per composition entry and reused as the start for the load-time measurement.
    val startTime = remember { Clock.System.now().toEpochMilliseconds() }
    // Survives recompositions, so if the state leaves success and later returns, the relaunched
    // effect sees true and sends no second impression.
    val shownFlag = remember { mutableStateOf(false) }
    // Only a success state carries a page, so loading and error states never draw a background
    // image.
    val background = (uiState.value as? SuccessState)?.page?.bgImage
    // A missing or blank URL yields null and skips the image; for example, a url of "   " gives
    // imageUrl = null.
    val imageUrl = background?.url?.takeIf { !it.isBlank() }
    val snackbarState = remember { SnackbarHostState() }

    Box(
        modifier = modifier.testTag("ralmeto_listing_screen").statusBarsPadding()
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(GradientTop, GradientBottom))),
    ) {
        if (imageUrl != null) {
            // Matched case-insensitively, so "FIT" and "fit" both map to Fit and "scale" stretches
            // with FillBounds. Null or any other style falls back to Crop.
            val scaleType = background?.style?.lowercase()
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

        // Binds the state once, so the smart casts to ErrorState and SuccessState hold for
        // response inside each branch.
        when (val response = uiState.value) {
            is RalmetoUiState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(40.dp).testTag("ralmeto_listing_loader"),
                    color = AppColors.Primary,
                )
            }
            is ErrorState -> {
                // Only a NETWORK source shows the no-internet variant; every other source shows
                // the generic error carrying the state's message.
                val errorType: ErrorType =
                    if (response.errorType == ErrorSource.NETWORK) NetworkError else GenericError(response.message)
                // The retry lambda is remembered per view model, so ErrorScreen gets a stable
                // callback that reloads the same instance.
                ErrorScreen(
                    mode = errorType,
                    onRetry = remember(viewModel) { { viewModel.load() } },
                )
            }
            is SuccessState -> {
                // Keyed on Unit, the effect starts when the success branch enters composition and
                // is not restarted by recompositions within it.
                LaunchedEffect(Unit) {
                    if (!shownFlag.value) {
                        // Elapsed time from the first composition to the first success; for
                        // example, startTime 1000 and now 1850 give 850, sent as the string "850".
                        val loadTimeMs = Clock.System.now().toEpochMilliseconds() - startTime
                        val action = Action.IMPRESSION
                        tracker.track(
                            ScreenName.RALMETO, Widget.LISTING_PAGE, action,
                            buildMap {
                                put(EventProperty.ACTION_TYPE, action.value)
                                put(EventProperty.ELEMENT_TYPE, "Page")
                                put(EventProperty.ELEMENT_NAME, "Ralmeto")
                                put(EventProperty.CURRENT_SCREEN, "Ralmeto_listing")
                                put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                            },
                        )
                        // Set only after the event is sent, so any later run of this effect skips
                        // tracking.
                        shownFlag.value = true
                    }
                }
                // Remembered inside the success branch, so leaving it for loading or error
                // discards the scroll position.
                val listState = rememberLazyListState()
                // Each card becomes one lazy item; card types not matched below emit no content.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("ralmeto_listing_list"),
                    state = listState,
                ) {
                    // One row per page block, in the page's order; a grid tile opens its sign
                    // (the sign named in the tile's CTA meta data).
                    items(response.page.cards) { card ->
                        when (card) {
                            is HoroscopeVGrid -> ZodiacComposables.showZodiacGrid(
                                payload = card.payload,
                                onHoroscopeClick = { item: HoroscopeGridItem, index: Int ->
                                    // The tile's click is tracked first with its sign's title ("unknown"
                                    // without one) and position (the decompiled CallbackDispatcher kind 7).
                                    tracker.trackWidget(ScreenName.RALMETO, Widget.LISTING_PAGE, Action.CLICK, mapOf(
                                        EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                                        EventProperty.ELEMENT_TYPE to "Widget",
                                        EventProperty.ELEMENT_NAME to (item.title?.text ?: "unknown"),
                                        EventProperty.ELEMENT_POSITION to index.toString(),
                                        EventProperty.SECTION_NAME to "Ralmeto_listings",
                                        EventProperty.SECTION_POSITION to 1.toString(),
                                        EventProperty.CURRENT_SCREEN to "Ralmeto_listing",
                                    ))
                                    // The sign is the CTA's, else the title in key form (" Leo Sign " becomes
                                    // "leo_sign"); a blank sign opens nothing, though the click was tracked.
                                    val sign = item.cta?.metaData?.sign?.takeIf { it.isNotBlank() }
                                        ?: item.title?.text?.trim()?.lowercase()?.replace(" ", "_")
                                        ?: ""
                                    if (sign.isNotBlank()) onAction(item, sign)
                                },
                                onZodiacSelected = { _: HoroscopeGridItem, _: Int -> },
                            )
                            // The listing's bar calls onBack and onShare directly.
                            is HoroscopeNavBar -> {
                                // The listing bar is followed by a 24 dp gap before the next card,
                                // which the home bar case does not add.
                                NavBar(card.payload, false, onBack, onShare, false)
                                Spacer(Modifier.height(24.dp))
                            }
                            // A left button counts as back if its CTA type is "back" or its icon
                            // is "ic_arrow_back"; the right one shares likewise.
                            is HomeNavBar -> NavBar(
                                card.payload, true,
                                {
                                    val left = card.payload.leftButton
                                    if (left?.cta?.type == "back" || left?.icon?.payload?.name == "ic_arrow_back") onBack()
                                },
                                {
                                    val right = card.payload.rightButton
                                    if (right?.cta?.type == "share" || right?.icon?.payload?.name == "ic_share") onShare()
                                },
                                false,
                            )
                            else -> Unit
                        }
                    }
                }
            }
        }

        // Placed last in the Box so it draws above the list and loader, anchored at the bottom
        // centre.
        SnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.BottomCenter).testTag("ralmeto_listing_snackbar"),
        )
    }
}
