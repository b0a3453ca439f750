/*
 * Connects the view model's eventFlow to a WallpaperApplyCollector. Invoking the job suspends for
 * as long as the flow emits, and one collector built from these states handles every apply result.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.runtime.MutableState
import model.WallpaperItem
import androidx.navigation.NavController as Navigator
import wallpaper2.WallpaperPrefs
import app.wallpaper2.WallpaperViewModel

internal class ApplyWallpaperJob(
	private val flow: WallpaperViewModel,
	private val errorState: MutableState<String?>,
	private val messageState: MutableState<String>,
	private val downloadTracker: WallpaperPrefs,
	private val analytics: AnalyticsTracker,
	private val key: String,
	private val wallpaperSetter: Navigator,
	private val isLegacy: Boolean,
	private val wallpapersState: MutableState<List<WallpaperItem>>,
	private val packageName: String,
	private val callbackState: MutableState<(String) -> Unit>,
) {
    suspend operator fun invoke() {
		// key goes to the collector as its shareTarget, which is passed to callbackState's lambda
		// after a successful apply.
		flow.eventFlow.collect(WallpaperApplyCollector(errorState, messageState, downloadTracker, analytics, key, wallpaperSetter, isLegacy, wallpapersState, packageName, callbackState))
	}
}
