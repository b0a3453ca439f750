/*
 * Lays out the main area inside the scaffold padding as a stack of layers in one Box. At the
 * bottom is the selected tab's content, which keeps saved state per tab. Above it come a nudge
 * card for logged-in users, then the home-tab banner and two bottom bars, and last the popups. The
 * constructor takes the shared mutable state holders. MainTabContent gets those same holders, and
 * invoke reads their current values to decide which layers to show, so a change to any holder
 * recomposes these checks.
 */
package app.ui2

import analytics4.AnalyticsTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.DeeplinkHandler as NavigationManager
import kotlinx.coroutines.CoroutineScope
import model.Nudge
import androidx.navigation.NavController
import nudge.NudgeCard
import nudge.NudgeViewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import overlay.OverlayState
import app.strings.Res
import app.strings.nudge_cta
import tabs.screenNameForTab
import app.player.MiniPlayerBar as BottomBanner
import app.ui2.MiniPlayerBar.renderMiniPlayer as BottomActionBar

/**
 * Holds the state holders and callbacks for one main screen; calling it with the scaffold padding
 * composes the whole area.
 */
class MainScreenContent(
    private val isLoggedIn: Boolean,
    private val isHighlighted: Boolean,
    private val navigator: NavController,
    private val selectedTab: SaveableStateHolder,
    private val currentRoute: MutableIntState,
    private val onBackPress: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val coinsNavigator: CoinsUrlBuilder,
    private val isActiveTab: String?,
    private val onMiniPlayerExpand: () -> Unit,
    private val audioIsPlaying: MutableIntState,
    private val coinsStorage: MutableState<Boolean>,
    private val audioIsBuffering: MutableState<Boolean>,
    private val audioControllerProvider: MutableState<Boolean>,
    private val audioStateFlow: MutableState<Boolean>,
    private val eventTrackingLambda: State<Boolean>,
    private val onMiniPlayerToggle: MutableState<Boolean>,
    private val audioCurrentTime: MutableState<Boolean>,
    private val audioTotalTime: MutableState<Boolean>,
    private val onMiniPlayerDrag: Boolean
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Later children of this Box are drawn on top of earlier ones, so the order of the blocks
        // below sets their stacking.
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Each tab keeps its own saved state, keyed by the tab index
                selectedTab.SaveableStateProvider(currentRoute.intValue) {
                    // Built and invoked right away on each recomposition, and handed the holders
                    // themselves, so it and the checks below read the same values.
                    MainTabContent(
                        onBackPress,
                        navigator,
                        coroutineScope,
                        coinsNavigator,
                        isActiveTab,
                        onMiniPlayerExpand,
                        currentRoute,
                        audioIsPlaying,
                        coinsStorage,
                        audioIsBuffering,
                        audioControllerProvider,
                        audioStateFlow,
                        eventTrackingLambda,
                        onMiniPlayerToggle,
                        audioCurrentTime,
                        audioTotalTime,
                        onMiniPlayerDrag
                    )()
                }
            }
            // The nudge block is composed only for logged-in users, so its injected objects are
            // looked up only then.
            if (isLoggedIn) {
                val nudgeViewModel = koinInject<NudgeViewModel>()
                val nudgeState = nudgeViewModel.activeNudge.collectAsState()
                val navigationManager = koinInject<NavigationManager>()
                val isOverlayShowing = koinInject<OverlayState>().isShowing.collectAsState()
                val analyticsTracker = koinInject<AnalyticsTracker>()
                // Starts as null and keeps its value for as long as this block stays in
                // composition.
                val trackedNudge = remember { mutableStateOf<Nudge?>(null) }
                // The nudge is considered only while coinsStorage is false, no overlay is showing
                // and audioStateFlow is true; when any of these changes, the effect and card leave
                // composition.
                if (!coinsStorage.value && !isOverlayShowing.value && audioStateFlow.value) {
                    val nudge = nudgeState.value
                    if (nudge != null) {
                        // Keyed on the nudge, so the effect restarts for each new nudge value and
                        // is cancelled when the checks above close.
                        LaunchedEffect(nudge) {
                            NudgeShownEffect(
                                trackedNudge,
                                nudge,
                                analyticsTracker,
                                nudgeViewModel,
                                audioIsBuffering,
                                audioControllerProvider
                            )(this)
                        }
                        // Example: with audioIsBuffering true the card shows only if
                        // audioControllerProvider is also true; with audioIsBuffering false it
                        // always shows.
                        if (!audioIsBuffering.value || audioControllerProvider.value) {
                            val ctaText = stringResource(Res.string.nudge_cta)
                            // Keyed on the nudge, so a new nudge gets a fresh lambda that reports
                            // the click and then hands its own deeplink to handleChain with false.
                            val onCtaClick = remember(nudgeViewModel, nudge, navigationManager) {
                                { nudgeViewModel.onCtaClick(nudge); navigationManager.handleChain(nudge.deeplink, false) }
                            }
                            val onDismiss = remember(nudgeViewModel) {
                                { nudgeViewModel.dismiss() }
                            }
                            NudgeCard(nudge, ctaText, onCtaClick, onDismiss)
                        }
                    }
                }
            }
            // Derived once from the current tab index and shared by the bottom banner, the action
            // bar and the popups.
            val screenName = screenNameForTab(currentRoute.intValue)
            // Either flag being true hides the banner and both bottom bars, but the popups below
            // still render.
            if (!audioTotalTime.value && !audioCurrentTime.value) {
                HomeTabs.HomeTabContent(
                    selectedTabiProvider = currentRoute.intValue,
                    isLoggedIn = isHighlighted,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp)
                )
                // When onMiniPlayerToggle is true, both bottom bars are hidden but the home-tab
                // banner stays.
                if (!onMiniPlayerToggle.value) {
                    BottomBanner(
                        currentRoute.intValue,
                        screenName,
                        Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp)
                    )
                    // Remembered per navigator, so the action bar gets the same callback object
                    // across recompositions.
                    val onNavigate = remember(navigator) { NavigatorAction(navigator, 0) }
                    BottomActionBar(
                        currentRoute.intValue,
                        screenName,
                        onNavigate,
                        Modifier.align(Alignment.BottomCenter)
                    )
                }
            }
            // Outside every check above and drawn last, so popups render on every tab on top of
            // all other layers.
            ScreenPopups(screenName)
        }
    }
}
