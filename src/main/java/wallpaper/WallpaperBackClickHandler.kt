/*
 * Handles a back press on the WALLPAPER_L2 screen. It builds the wallpaper from sectionId, card
 * and wallpaperId, logs a back click through a BackClickEventLambda tagged with the trigger, then
 * pops the navigation back stack.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import app.analytics5.BackClickEventLambda
import cards.WallpaperCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import androidx.navigation.NavController as Navigator

class WallpaperBackClickHandler(val tracker: AnalyticsTracker, val navigator: Navigator, val card: WallpaperCard, val wallpaperId: String, val sectionId: String, val variant: Int) : () -> Unit {
    override fun invoke() {
        // variant 0 tags the event "system_back" and any other value tags it "back_button". The
        // wallpaper is rebuilt on each call, and tracking always runs before popBackStack.
        when (variant) {
            0 -> {
                tracker.trackScreen(
                    ScreenName.WALLPAPER_L2, Widget.BACK, Action.CLICK,
                    BackClickEventLambda(tracker, buildWallpaper(sectionId, card, wallpaperId), "system_back")
                )
                navigator.popBackStack()
            }
            else -> {
                tracker.trackScreen(
                    ScreenName.WALLPAPER_L2, Widget.BACK, Action.CLICK,
                    BackClickEventLambda(tracker, buildWallpaper(sectionId, card, wallpaperId), "back_button")
                )
                navigator.popBackStack()
            }
        }
    }
}
