/*
 * Runs the app's main tabbed screen: it keeps the selected tab in saveable state, persists every
 * change through saveSelectedTab, and keeps a history of earlier tabs so Back can walk through
 * them. A tab can change in three ways: a bottom-bar tap, a target tab sent by DeeplinkHandler, or
 * Back. Taps and deeplink targets update the history in the same way, and Back pops it. Effects
 * keyed on the selected tab clear per-tab UI flags and report each change to DeeplinkHandler and
 * TabTracker. The status bar and the bottom bar share one color, and the Scaffold passes all of
 * this state on to MainScreenContent. renderScreenContent draws either LanvomexScreen or
 * LanvomexContent, depending on a redesign flag that it reads once.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import app.strings.Res
import app.strings.ic_tab_bhajan
import app.strings.ic_tab_chadhava
import app.strings.ic_tab_home
import app.strings.ic_tab_mandir
import app.strings.ic_tab_panchang
import app.strings.ic_tab_puja
import calendar.CalendarViewModel
import lanvomex.LanvomexViewModel
import app.lanvomex.LanvomexScreen
import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.common.navigation.Screen
import config.ConfigState
import app.experiment.ExperimentRepository as FeatureConfig
import panchangcontent.LanvomexContent
import panchangui.LanvomexScreens
import org.jetbrains.compose.resources.DrawableResource
import org.koin.compose.koinInject
import platform.dialogSurface
import platform.rememberCloseApp
import app.startup.StartupViewModel
import statusbar.StatusBarColor
import tracking.TabTracker

const val DEFAULT_INDEX = 0

/**
 * Three of these colors (accent, highlight, fallback) are used for the status bar and bar
 * container in renderMainScreen, and the other four are used for item colors in
 * renderBottomNavBar.
 */
val accentColor = Color(0xFF221308)
val highlightColor = Color(0xFF1C1B1B)
val selectedIconColor = Color(0xFFFFE59C)
val selectedTintColor = Color(0xB3FFFFFF)
val fallbackColor = Color(0xFFFFFFFF)
val unselectedIconColor = Color(0xFFE1561F)
val unselectedTintColor = Color(0xFF374151)

// Bottom navigation bar; the item colors depend on whether the bar is drawn on a dark background
@Composable
fun renderBottomNavBar(
    items: List<DrawableResource>,
    labels: List<String>,
    selectedIndex: Int,
    highlighted: Boolean,
    containerColor: Color,
    onSelect: (Int) -> Unit,
    showLabels: Boolean
) {
    // Both colors switch together on highlighted. True gives selectedIconColor and
    // selectedTintColor, and false gives unselectedIconColor and unselectedTintColor; the first of
    // each pair colors the selected item.
    val selectedColor = if (highlighted) selectedIconColor else unselectedIconColor
    val unselectedColor = if (highlighted) selectedTintColor else unselectedTintColor

    // Zero window insets keep the bar at exactly 80 dp, with no extra system padding added.
    NavigationBar(
        modifier = Modifier.height(80.dp).testTag("app_bottom_nav_bar"),
        containerColor = containerColor,
        windowInsets = WindowInsets(0.dp),
    ) {
        // onSelect is passed through unchanged, so the caller's handler receives the index
        // NavigationBarItems reports.
        NavigationBarItems(
            navItems = items,
            selectedIndex = selectedIndex,
            labels = labels,
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            showLabels = showLabels,
            onItemClick = onSelect
        )
    }
}

// Main screen with the tab state, tab history, status bar, back handling and exit dialog
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderMainScreen(
    tabIndex: Int,
    navController: NavController,
    onBack: () -> Unit,
    drawerValue: DrawerValue,
    title: String?
) {
    // The CoinsUrlBuilder is not used here and is only passed on to MainScreenContent.
    val shellViewModel = koinInject<CoinsUrlBuilder>()
    // The returned instance is not kept; the call only resolves a StartupViewModel from Koin while
    // this screen is composed.
    koinInject<StartupViewModel>()
    val tracker = koinInject<TabTracker>()
    val scope = rememberCoroutineScope()
    // This value is only remembered, not saved, so after recreation it restarts at -1 and the
    // first change is reported again.
    val previousTab = remember { mutableIntStateOf(-1) }
    val currentEntry = navController.currentBackStackEntryAsState().value
    // This is false when there is no current entry. Because the entry is collected as state, this
    // recomposes whenever the back stack changes.
    val isHomeRoute = currentEntry?.destination?.hasRoute(Screen.Home::class) == true

    // tabIndex only seeds the state, so later changes to the parameter are ignored once a value is
    // stored.
    val selectedTab = rememberSaveable { mutableIntStateOf(tabIndex) }
    // This also runs on first composition, so the initial tab is saved too.
    LaunchedEffect(selectedTab.intValue) {
        saveSelectedTab(selectedTab.intValue)
    }
    val homeReselectCount = remember { mutableIntStateOf(0) }
    // Tabs visited before the current one; the Mandir tab (index 2) is the start of the history
    val tabHistory = remember {
        val history = ArrayDeque<Int>()
        // For example, starting on tab 0 gives a history of [2], so the first Back shows Mandir;
        // starting on tab 2 gives an empty history. Because the history is only remembered, it is
        // lost on recreation while selectedTab survives.
        if (tabIndex != 2) {
            history.addLast(2)
        }
        history
    }

    val deeplinkHandler = koinInject<DeeplinkHandler>()
    val requestedTab = deeplinkHandler.targetTab.collectAsState()
    LaunchedEffect(requestedTab.value) {
        val target = requestedTab.value ?: return@LaunchedEffect
        // If the target is already selected, the history stays as it is, but the request is still
        // cleared below.
        if (target != selectedTab.intValue) {
            // Removing the target first means the history never holds duplicates or the current
            // tab. For example, history [2, 0] on tab 1 with target 0 becomes [2, 1], and then tab
            // 0 is shown.
            tabHistory.remove(target)
            tabHistory.addLast(selectedTab.intValue)
            selectedTab.intValue = target
        }
        // This runs for every non-null value, whether or not the tab changed.
        deeplinkHandler.clearTargetTab()
    }

    val showLanvomex = NavigationTabs.showLanvomex.collectAsState()
    LaunchedEffect(selectedTab.intValue, showLanvomex.value) {
        // previousTab starts at -1, so the first run always reports a change from -1 to the
        // initial tab. A change in showLanvomex alone does not re-notify, because the indices are
        // equal.
        if (previousTab.intValue != selectedTab.intValue) {
            deeplinkHandler.onTabChanged(previousTab.intValue, selectedTab.intValue)
            previousTab.intValue = selectedTab.intValue
        }
    }
    // Reruns when the tab, the Lanvomex flag or the Home-route state changes, so the tracker also
    // sees the tab when the destination enters or leaves Home.
    LaunchedEffect(selectedTab.intValue, showLanvomex.value, isHomeRoute) {
        tracker.onTabShown(navController, selectedTab.intValue)
    }

    val pendingRequest = deeplinkHandler.pendingRequest.collectAsState()
    // selectedTab is passed as the writable state object itself, not as its value.
    LaunchedEffect(selectedTab.intValue, pendingRequest.value, isHomeRoute) {
        tracker.onDeeplinkRequest(navController, pendingRequest.value, selectedTab)
    }

    // onSelect uses this list to look up the tapped index when reporting clicks.
    val tabsList = NavigationTabs.buildTabs(showLanvomex.value)
    // The five icons and labels are indexed in step with the tab indices used here: 0 Home, 1
    // Puja, 2 Mandir, 3 Lanvomex or Bhajan, 4 Teltaza. Reordering them breaks the checks against
    // 2 and 3.
    val tabIcons = listOf(
        Res.drawable.ic_tab_home,
        Res.drawable.ic_tab_puja,
        Res.drawable.ic_tab_mandir,
        if (showLanvomex.value) Res.drawable.ic_tab_panchang else Res.drawable.ic_tab_bhajan,
        Res.drawable.ic_tab_chadhava
    )
    val tabLabels = listOf("Home", "Puja", "Mandir", if (showLanvomex.value) "Lanvomex" else "Bhajan", "Teltaza")

    val lanvomexSelected = remember { mutableStateOf(false) }
    LaunchedEffect(selectedTab.intValue, showLanvomex.value) {
        // Index 3 counts as Lanvomex only while showLanvomex is on. Otherwise that slot is Bhajan,
        // as the icon and label lists show.
        lanvomexSelected.value = showLanvomex.value && selectedTab.intValue == 3
    }

    val isMandirTab = selectedTab.intValue == 2
    val darkOverlayVisible = remember { mutableStateOf(false) }
    // Clearing this on each tab switch stops an overlay set on one tab from carrying over to the
    // next.
    LaunchedEffect(selectedTab.intValue) {
        darkOverlayVisible.value = false
    }
    val isDarkBar = isMandirTab || darkOverlayVisible.value
    // The overlay takes priority over Mandir when choosing the color: overlay gives
    // highlightColor, Mandir alone gives accentColor, and every other case gives fallbackColor.
    val statusBarColor = if (darkOverlayVisible.value) {
        highlightColor
    } else if (isMandirTab) {
        accentColor
    } else {
        fallbackColor
    }
    // The same color is passed as the bottom bar's containerColor, so both bars always match.
    StatusBarColor(isDarkBar, statusBarColor)

    val closeApp = rememberCloseApp()
    val showExitDialog = remember { mutableStateOf(false) }
    val hideBottomBar = remember { mutableStateOf(false) }
    // hideBottomBar, sheetVisible and scrolledDown are each reset on a tab change, but
    // searchVisible and filtersVisible are not.
    LaunchedEffect(selectedTab.intValue) {
        hideBottomBar.value = false
    }
    val searchVisible = remember { mutableStateOf(false) }
    val filtersVisible = remember { mutableStateOf(false) }
    val sheetVisible = remember { mutableStateOf(false) }
    LaunchedEffect(selectedTab.intValue) {
        sheetVisible.value = false
    }
    val scrolledDown = remember { mutableStateOf(false) }
    LaunchedEffect(selectedTab.intValue) {
        scrolledDown.value = false
    }

    // Back goes to the previously visited tab; on the Mandir tab with no history it asks to exit
    val onBackPressed = remember(tabHistory, selectedTab, isMandirTab) {
        {
            // The most recent tab is popped and selected without pushing the current one, so Back
            // never makes the history longer.
            if (tabHistory.isNotEmpty()) {
                selectedTab.intValue = tabHistory.removeLast()
            } else if (isMandirTab) {
                // isMandirTab is captured as a plain Boolean, which is why it is a remember key:
                // the lambda is rebuilt whenever it changes.
                showExitDialog.value = true
            } else {
                // With an empty history on any other tab, Back jumps to Mandir, and a second Back
                // there opens the exit dialog.
                selectedTab.intValue = 2
            }
        }
    }
    // While the dialog is shown, Back is left to the dialog's own dismiss handling. While the
    // drawer is open, this handler never intercepts Back.
    val backEnabled = !showExitDialog.value && drawerValue != DrawerValue.Open
    // The same backEnabled value is also passed to MainScreenContent.
    BackHandler(backEnabled, onBackPressed)

    if (showExitDialog.value) {
        BasicAlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            modifier = Modifier.dialogSurface().fillMaxWidth().padding(horizontal = 24.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // Both dismissal paths clear the flag, which turns the BackHandler back on.
            ExitConfirmation(onExit = closeApp, onDismiss = { showExitDialog.value = false })
        }
    }

    val saveableStateHolder = rememberSaveableStateHolder()
    val bottomBarVisible = rememberSaveable { mutableStateOf(true) }

    Scaffold(
        modifier = Modifier.testTag("app_main_screen"),
        bottomBar = {
            if (bottomBarVisible.value && !hideBottomBar.value) {
                // Labels are hidden while scrolled down or while Lanvomex is selected. A tap on
                // the current tab leaves the history unchanged but is still reported to the
                // tracker.
                renderBottomNavBar(
                    items = tabIcons,
                    labels = tabLabels,
                    selectedIndex = selectedTab.intValue,
                    highlighted = isDarkBar,
                    containerColor = statusBarColor,
                    onSelect = { index ->
                        if (index != selectedTab.intValue) {
                            tabHistory.remove(index)
                            tabHistory.addLast(selectedTab.intValue)
                            selectedTab.intValue = index
                        }
                        tracker.onTabClicked(tabsList[index], index)
                    },
                    showLabels = !scrolledDown.value && !lanvomexSelected.value
                )
            }
        },
        contentWindowInsets = WindowInsets(0.dp),
    ) { padding ->
        MainScreenContent(
            isMandirTab,
            isHomeRoute,
            navController,
            saveableStateHolder,
            selectedTab,
            onBack,
            scope,
            shellViewModel,
            title,
            onBackPressed,
            homeReselectCount,
            hideBottomBar,
            searchVisible,
            filtersVisible,
            sheetVisible,
            showLanvomex,
            lanvomexSelected,
            scrolledDown,
            darkOverlayVisible,
            backEnabled
        )(padding)
    }
}

// Lanvomex tab body (slot 3 while showLanvomex is on): the legacy or the redesigned Lanvomex layout, as
// NavGraphSetup's Lanvomex route draws them, leaving room at the bottom while either view model shows a banner
@Composable
fun renderScreenContent(
    navController: NavController,
    title: String?,
    onBack: () -> Unit,
    onSelect: (Boolean) -> Unit,
    deeplinkHandler: DeeplinkHandler = koinInject(),
    audioPlayer: LanvomexViewModel = koinInject(),
    livePlayer: CalendarViewModel = koinInject(),
    featureConfig: FeatureConfig = koinInject(),
) {
    // Both view model states are collected so that a banner appearing in either one triggers a
    // recomposition.
    val audioState = audioPlayer.uiState.collectAsState()
    val liveState = livePlayer.uiState.collectAsState()
    val hasTarget = audioState.value.banner != null || liveState.value.banner != null
    val pendingRequest = deeplinkHandler.pendingRequest.collectAsState()
    // There is no remember key, so the flag is read once and the layout cannot switch until this
    // composable leaves and re-enters composition.
    val useNewHome = remember { LanvomexScreens.isRedesignEnabled(featureConfig) }

    if (!useNewHome) {
        // Keyed on navController, so the same navigateUp callback is reused across recompositions.
        val onNavigateUp = remember<() -> Unit>(navController) { { navController.navigateUp() } }
        // The 72 dp is added whenever either view model holds a banner.
        val bottomPadding = if (hasTarget) 72.dp else 0.dp
        LanvomexScreen(
            navController,
            onBack,
            onBackClick = onNavigateUp,
            modifier = Modifier.padding(bottom = bottomPadding),
            onClose = onBack
        )
        // Returning here stops the redesigned layout below from also being composed.
        return
    }

    // While the config map is null, the redesigned branch draws nothing.
    val remoteConfig = ConfigState.collectMap().value
    if (remoteConfig != null) {
        val languageCode = LanvomexScreens.currentLanguage()
        // The pending destination only applies when it targets this screen
        val destination = remember(pendingRequest.value) {
            // This is recomputed only when pendingRequest changes. For example, title "x" with a
            // destination id of "x" passes the destination through, while a null title or a
            // different id gives null.
            deeplinkHandler.pendingDestination?.takeIf { title != null && it.id == title }
        }
        // isPlaying is true while either view model is loading, but isLivePlaying follows only the
        // CalendarViewModel.
        val isPlaying = audioState.value.isLoading || liveState.value.isLoading
        val isLivePlaying = liveState.value.isLoading
        val bottomPadding = if (hasTarget) 72.dp else 0.dp
        // The opened id goes to clearPendingDestination, and the callback is rebuilt only if the
        // handler instance changes.
        val onDestinationOpened = remember(deeplinkHandler) {
            { id: String -> deeplinkHandler.clearPendingDestination(id) }
        }
        LanvomexContent(
            navController,
            null,
            remoteConfig,
            onDestinationOpened,
            isPlaying,
            isLivePlaying,
            bottomPadding,
            destination,
            languageCode,
            onSelect,
            null,
            onBack
        )
    }
}
