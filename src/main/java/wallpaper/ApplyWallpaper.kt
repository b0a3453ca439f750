/*
 * Suspends while it checks the "wallpaper_set" campaign, with loadingState raised for the duration
 * of the check. It then either writes the "apply" type and the content id into two state holders
 * and opens the paywall with linkState and the content title, or passes its remaining states and
 * callbacks to statusState.applyWallpaper.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import app.compose3.PaymentEvent
import app.compose4.MutableState2
import app.membership.CampaignManager
import app.wallpaper.WallpaperStateManager
import app.wallpaper2.WallpaperViewModel
import navigation.Navigator

/**
 * Handles the wallpaper apply action; when the "wallpaper_set" campaign is not enabled
 * the regular set-wallpaper flow runs instead.
 */
class ApplyWallpaper(
    private val contentId: String,
    private val contentTitle: String,
    private val loadingState: MutableState2,
    private val wallpaperRepository: CampaignManager,
    private val applyTypeState: MutableState2,
    private val applyTitleState: MutableState2,
    private val analytics: Navigator,
    private val linkState: MutableState2,
    private val statusState: MutableState2,
    private val contentSource: WallpaperViewModel,
    private val resultState: MutableState2,
    private val navigator: WallpaperStateManager,
    private val isPrimary: Boolean,
    private val flagState: MutableState2,
    private val launcher: AnalyticsTracker,
    private val applyLauncher: PaymentEvent,
    private val sourceTitle: String,
    private val sourceKey: String
) {
    /**
     * As an invoke operator, an instance is called like a suspend function from a coroutine.
     */
    suspend operator fun invoke() {
        loadingState.updateFlag(true)
        // Catching Throwable, cancellation included, clears the loading flag before the exception
        // is rethrown unchanged, so a failed check never leaves the spinner on.
        val campaignEnabled = try {
            wallpaperRepository.isCampaignEnabled("wallpaper_set")
        } catch (e: Throwable) {
            loadingState.updateFlag(false)
            throw e
        }
        // Cleared before either branch. The else branch hands loadingState over, so applyWallpaper
        // can raise it again.
        loadingState.updateFlag(false)
        if (campaignEnabled) {
            // Both states are written before openPaywall is called.
            applyTypeState.value = "apply"
            applyTitleState.value = contentId
            analytics.openPaywall(linkState, contentTitle)
        } else {
            statusState.applyWallpaper(
                contentSource = contentSource,
                resultState = resultState,
                navigator = navigator,
                isPrimary = isPrimary,
                flagState = flagState,
                launcher = launcher,
                applyLauncher = applyLauncher,
                sourceTitle = sourceTitle,
                loadingState = loadingState,
                sourceKey = sourceKey,
                contentId = contentId
            )
        }
    }
}
