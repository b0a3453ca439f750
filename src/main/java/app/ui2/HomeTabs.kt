/*
 * Decides whether the banner from the view model's state shows on the current tab, and fades it in
 * or out above the bottom bars. It shows only when four things hold: the tab index is 0 or 4, the
 * tab key for that index is in the remote config's tab list, the user is logged in, and the view
 * model holds success data. A remembered TrackingEffectHandler is rebuilt and rerun through a
 * DisposableEffect whenever that tab and login check changes. The bottom padding follows the
 * larger of two shared height flows.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as BannerData
import app.ordertracker.OrderStatusTrackerViewModel as BannerViewModel
import analytics4.AnalyticsTracker as EventLogger
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui6.CtaClickHandler as ActionHandler
import app.ui6.ApiStateSuccess as ApiSuccess
import app.ui6.LanguageRegistry
import app.ui6.RemoteConfigLoader as FeatureFlagStore
import app.ui6.ProgressStateHolder
import app.ui6.ResetStateHolder
import app.nudge.NudgeTracker as BannerAnalytics

object HomeTabs {

    /**
     * Only tabs 0 and 4 can show the banner; index 4 maps to the teltaza_l1 screen and every
     * other listed index to home.
     */
    private val homeTabIndices = setOf(0, 4)

    @Composable
    fun HomeTabContent(
        selectedTabiProvider: Int,
        isLoggedIn: Boolean,
        modifier: Modifier,
        bannerViewModel: BannerViewModel = koinViewModel(),
        actionHandler: ActionHandler = koinInject(),
        eventLogger: EventLogger = koinInject()
    ) {
        // Remembered per eventLogger, so one analytics wrapper lasts across recompositions until a
        // different logger is injected.
        val analytics = remember(eventLogger) { BannerAnalytics(eventLogger) }
        // Index 4 gives TeltazaL1 and any other index, including 0, gives Home.
        val screenName = if (selectedTabiProvider == 4) "TeltazaL1" else "Home"
        val bannerState = bannerViewModel.uiState.collectAsStateWithLifecycle().value
        // A state other than ApiSuccess, or a success with null data, leaves bannerData null, and
        // that hides the banner below.
        val bannerData = (bannerState as? ApiSuccess<*>)?.data as BannerData?
        val tabs = with(LanguageRegistry) { FeatureFlagStore.config.collectAsState().value.tabsFor() }
        val currentTab = if (selectedTabiProvider == 4) "teltaza_l1" else "home"
        // Example: index 4 with teltaza_l1 in the config tabs and a logged-in user gives true;
        // index 0 with home missing from the config gives false even when logged in.
        val isHomeTab = homeTabIndices.contains(selectedTabiProvider) &&
            tabs.contains(currentTab) &&
            isLoggedIn
        // Rebuilt only when isHomeTab or the view model changes, so the effect below always gets
        // the handler that matches its key.
        val visibilityEffect = remember(isHomeTab, bannerViewModel) {
            TrackingEffectHandler(isHomeTab, bannerViewModel, 0)
        }
        // Keyed on isHomeTab, so each change disposes the previous effect and runs the new
        // handler.
        DisposableEffect(isHomeTab, visibilityEffect)
        val progressState = ProgressStateHolder.progressState.collectAsStateWithLifecycle()
        val countState = ResetStateHolder.countState.collectAsStateWithLifecycle()
        // Both heights are read as pixels and the larger wins; the density conversion below turns
        // it into dp.
        val activeCount = maxOf(progressState.value, countState.value)
        val activeCountDp = with(LocalDensity.current) { activeCount.toDp() }
        // A count of zero or less means no bar is showing, so no inset applies.
        val activeInset: Dp? = if (activeCount > 0) activeCountDp else null
        // Keep the banner 8dp above whichever bottom bar is the tallest
        val bottomPadding = if (activeInset != null) activeInset.value + 8 else 0f
        AnimatedVisibility(
            visible = isHomeTab && bannerData != null,
            modifier = modifier.padding(bottom = bottomPadding.dp),
            enter = fadeIn(tween()),
            exit = fadeOut(tween())
        ) {
            // This content still composes during the exit fade, so bannerData may already be null
            // here when it is passed on.
            HomeBannerContent(bannerData, analytics, screenName, bannerViewModel, actionHandler, 0)(this)
        }
    }

}
