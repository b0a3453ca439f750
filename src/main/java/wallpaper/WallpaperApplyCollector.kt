/*
 * Handles apply results from the wallpaper view model. Every result first clears the error and
 * message states. Only an AppliedWallpaper goes on to record the download, send two analytics
 * events, run the stored callback and finish the navigator.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import app.analytics5.BackClickEventLambda
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import app.ui.SwitchLambda3
import kotlinx.coroutines.flow.FlowCollector
import model.WallpaperItem
import nav.Navigator
import wallpaper2.WallpaperPrefs
import app.wallpaper2.AppliedWallpaper
import app.wallpaper2.NotAppliedWallpaper
import app.wallpaper2.WallpaperApplyResult

internal class WallpaperApplyCollector(
	private val errorState: MutableState<String?>,
	private val messageState: MutableState<String>,
	private val downloadTracker: WallpaperPrefs,
	private val analytics: AnalyticsTracker,
	private val shareTarget: String,
	private val wallpaperSetter: Navigator,
	private val isLegacy: Boolean,
	private val wallpapersState: MutableState<List<WallpaperItem>>,
	private val packageName: String,
	private val callbackState: MutableState<(String) -> Unit>,
) : FlowCollector<WallpaperApplyResult> {
    override suspend fun emit(value: WallpaperApplyResult) {
		val result = value
		errorState.value = null; messageState.value = ""
		when (result) {
		is AppliedWallpaper -> {
				// url is result.target, read through .value, while the lookup and buildWallpaper
				// use result.url.
				val (url, flag) = result.target to result.key
				if (!flag.isBlank()) downloadTracker.trackDownloadEvent(flag)
				// Legacy mode skips the list lookup, so buildWallpaper gets null, just as it does
				// for an unmatched id.
				val wallpaper = if (isLegacy) null else wallpapersState.value.find { it.info.wallpaperId == result.url }
				val wp = buildWallpaper(packageName, wallpaper, result.url)
				analytics.trackScreen(ScreenName.WALLPAPER_L2, Widget.APPLY, Action.SUCCESS, SwitchLambda3(24, Action.SUCCESS, wp, null, url.value))
				analytics.trackScreen(ScreenName.WALLPAPER_L2, Widget.TOAST, Action.IMPRESSION, BackClickEventLambda(wp, analytics, url.value))
				// The callback gets the shareTarget given at construction and runs before finish.
				callbackState.value(shareTarget); wallpaperSetter.finish()
			}
		is NotAppliedWallpaper -> {}
		}
	}
}
