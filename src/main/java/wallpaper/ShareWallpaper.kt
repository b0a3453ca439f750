/*
 * Follows the same pattern as the apply action. loadingState is raised only while "wallpaper_set"
 * is checked, and is cleared whether the check succeeds or throws. When the campaign is enabled,
 * "share", the content id and the content title are written into three states and the paywall
 * opens with linkState and sectionKey. Otherwise fetchWallpaper runs with the fixed "Failed to
 * share" text.
 */
package wallpaper

import app.compose3.PaymentEvent
import app.compose4.MutableState2
import app.membership.CampaignManager
import navigation.Navigator
import billing.BillingInfo
import app.ui6.Callback
import app.ui6.ShareHelper

/**
 * Handles the wallpaper share action; when the "wallpaper_set" campaign is not enabled
 * the regular share flow runs instead.
 */
class ShareWallpaper(
    private val contentId: String,
    private val contentTitle: String,
    private val sectionKey: String,
    private val isPrimary: Boolean,
    private val loadingState: MutableState2,
    private val wallpaperRepository: CampaignManager,
    private val shareTypeState: MutableState2,
    private val shareTitleState: MutableState2,
    private val shareSubtitleState: MutableState2,
    private val analytics: Navigator,
    private val linkState: MutableState2,
    private val errorMessage: String,
    private val navigator: Callback,
    private val logger: BillingInfo,
    private val scope: ShareHelper,
    private val shareLauncher: PaymentEvent
) {
    suspend operator fun invoke() {
        loadingState.updateFlagValue(true)
        // The catch clears the flag even on cancellation, then rethrows.
        val campaignEnabled = try {
            wallpaperRepository.isCampaignEnabled("wallpaper_set")
        } catch (e: Throwable) {
            loadingState.updateFlagValue(false)
            throw e
        }
        loadingState.updateFlagValue(false)
        if (campaignEnabled) {
            shareTypeState.value = "share"
            shareTitleState.value = contentId
            shareSubtitleState.value = contentTitle
            // The paywall receives sectionKey here, while the title is kept in shareSubtitleState.
            analytics.openPaywall(linkState, sectionKey)
        } else {
            // Arguments are passed by position, so their order must match fetchWallpaper's
            // parameters.
            fetchWallpaper(
                errorMessage,
                navigator,
                logger,
                scope,
                shareLauncher,
                "Failed to share",
                loadingState,
                contentId,
                isPrimary,
                contentTitle
            )
        }
    }
}
