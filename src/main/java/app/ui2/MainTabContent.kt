package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.puja2.PujaScreen
import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import app.ui3.MusicHomeRoute
import mandir.MandirGateScreen
import coins.CoinsUrlBuilder
import app.navigation3.CoinsUrlNavigator
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen
import home.HomeContent
import teltaza.TeltazaScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController

/**
 * The body of the Home screen's selected tab: 0 Home, 1 Puja, 2 Mandir, 3 Lanvomex (while
 * [showLanvomex] is on) or Bhajan, 4 Teltaza; any other index draws nothing. The parameters are
 * MainScreenContent's, in the order it passes them.
 */
class MainTabContent(
    private val onBack: () -> Unit,
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val coinsUrlBuilder: CoinsUrlBuilder,
    private val title: String?,
    private val onBackPressed: () -> Unit,
    private val selectedTab: MutableIntState,
    private val headerHeight: MutableIntState,
    private val hideBottomBar: MutableState<Boolean>,
    private val searchVisible: MutableState<Boolean>,
    private val filtersVisible: MutableState<Boolean>,
    private val sheetVisible: MutableState<Boolean>,
    private val showLanvomex: State<Boolean>,
    private val lanvomexSelected: MutableState<Boolean>,
    private val scrolledDown: MutableState<Boolean>,
    private val darkOverlayVisible: MutableState<Boolean>,
    private val backEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        when (selectedTab.intValue) {
            0 -> HomeContent(onBack = onBack)

            1 -> {
                val previousScreen = CurrentScreenHolder.previousScreen
                // The arguments sit where the decompiled call put them in PujaScreen's parameters;
                // each navigation action is keyed only on the navigator instance.
                PujaScreen(
                    "puja-l1",
                    onRefresh = onBack,
                    isEmbedded = false,
                    onPackageSelect = remember(navigator) { NavigationHandler(navigator, 1).let { h -> { meta: CtaMetaData -> h(meta); Unit } } },
                    onAddToCart = remember(navigator) { NavigationHandler(navigator, 2).let { h -> { meta: CtaMetaData -> h(meta); Unit } } },
                    onPurchaseClick = remember(navigator) { NavigationHandler(navigator, 3).let { h -> { item: PujaCartItem -> h(item); Unit } } },
                    onCheckout = remember(navigator) { { navigator.navigate(Screen.Search()) } },
                    onOpenCart = remember(navigator) { { navigator.navigate(Screen.BookingHistoryWebView("puja")) } },
                    onOpenOrders = remember(navigator) { { navigator.navigate(Screen.PujaAstroSuggestions) } },
                    initialHeaderHeight = headerHeight.intValue,
                    storeName = previousScreen,
                )
            }

            2 -> MandirGateScreen(
                onDismiss = remember(navigator) { { navigator.navigate(Screen.GodListing()) } },
                onItemClick = remember(navigator) { val open = NavigationHandler(navigator, 4); { id: String -> open(id) } },
                onItemAction = remember(navigator) { val open = NavigationHandler(navigator, 5); { id: String -> open(id) } },
                onBack = onBack,
                // The launch action captures three values, so it is rebuilt when any one of them
                // changes identity.
                onRetry = remember(scope, coinsUrlBuilder, navigator) {
                    { scope.launch { CoinsUrlNavigator.navigateToCoinsUrl(coinsUrlBuilder, navigator) } }
                },
                enabled = false,
                onEvent = { hideBottomBar.value = it as Boolean },
                // The song-navigation callback; the Long start position is narrowed with toInt().
                navigation = remember(navigator) {
                    { songId: String, title: String?, playlistId: String?, startPositionMs: Long ->
                        navigator.navigate(Screen.MusicPlayer(songId, title, playlistId, startPositionMs.toInt()))
                    }
                },
                onTaskShown = { searchVisible.value = it as Boolean },
                // One setter writes both the filters and the sheet flag.
                onGateShown = {
                    filtersVisible.value = it as Boolean
                    sheetVisible.value = it
                },
            )

            3 -> if (showLanvomex.value) {
                renderScreenContent(navigator, title, onBack, { lanvomexSelected.value = it })
            } else {
                MusicHomeRoute(navigator, onBack)
            }

            // The Teltaza L1 store list; its top bar's back runs the Home screen's back only while
            // that handler is on.
            4 -> TeltazaScreens.teltazaTab(navigator, onBackPressed, backEnabled)

            else -> Unit
        }
    }
}
