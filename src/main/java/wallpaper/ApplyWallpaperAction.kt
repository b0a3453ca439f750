/*
 * Runs a wallpaper apply when invoked as a no-argument callback. It looks up the file id of the
 * card at index wallpaperId, logs an apply click on the WALLPAPER_L2 screen, then launches
 * ApplyWallpaper in the given coroutine scope. The tracking call runs on the caller's thread
 * before the launch returns, so the click is logged before any apply work starts.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.runtime.MutableState
import app.membership.CampaignManager
import cards.WallpaperCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController as Navigator
import app.compose3.q6
import app.wallpaper.WallpaperStateManager
import app.wallpaper2.WallpaperViewModel

class ApplyWallpaperAction(val sectionId: List<WallpaperCard>, val wallpaperId: Int, val tracker: AnalyticsTracker, val wallpaperKey: String, val size: CoroutineScope, val card: WallpaperCard, val sectionKey: String, val registry: MutableState<Boolean>, val category: CampaignManager, val error: MutableState<Boolean>, val value: MutableState<Boolean>, val origin: Navigator, val logD: MutableState<Boolean>, val params: MutableState<Boolean>, val sourceManager: WallpaperViewModel, val errorHandler: MutableState<Boolean>, val animatedVector: WallpaperStateManager, val applyEnabled: Boolean, val pendingState: MutableState<Boolean>, val paymentEvent: q6, val source: String) : () -> Unit {
    override fun invoke() {
        // An out-of-range index falls back to an empty string instead of throwing: with three
        // cards and wallpaperId 5, getOrNull returns null and fileId is "".
        val fileId = sectionId.getOrNull(wallpaperId)?.fileId ?: ""
        val wallpaper = buildWallpaper(sectionKey, card, wallpaperKey)
        tracker.trackScreen(ScreenName.WALLPAPER_L2, Widget.APPLY, Action.CLICK) { tracker.applyClickProperties(wallpaper) }
        // launch returns at once and ApplyWallpaper runs later in scope `size`. The MutableState
        // flags are passed as references, so any value ApplyWallpaper writes to them is seen by
        // every holder of the same states.
        size.launch { ApplyWallpaper(wallpaperKey, fileId, registry, category, error, value, origin, logD, params, sourceManager, errorHandler, animatedVector, applyEnabled, pendingState, tracker, paymentEvent, source, sectionKey) }
    }
}
