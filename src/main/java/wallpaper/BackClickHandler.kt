/*
 * Handles a back press on the WALLPAPER_L1 screen. It logs a back click tagged with how back was
 * triggered, then calls onBack.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

class BackClickHandler(val tracker: AnalyticsTracker, val category: String, val onBack: () -> Unit, val variant: Int) : () -> Unit {
    override fun invoke() {
        // variant 0 labels the event "system_back" and any other value labels it "back_button". In
        // both cases logging runs before onBack, so the event is sent even if onBack leaves the
        // screen.
        when (variant) {
            0 -> {
                tracker.trackScreen(
                    ScreenName.WALLPAPER_L1,
                    Widget.BACK,
                    Action.CLICK
                ) { tracker.backClickProperties(category, "system_back") }
                onBack()
            }
            else -> {
                tracker.trackScreen(
                    ScreenName.WALLPAPER_L1,
                    Widget.BACK,
                    Action.CLICK
                ) { tracker.backClickProperties(category, "back_button") }
                onBack()
            }
        }
    }
}
