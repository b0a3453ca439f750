/*
 * Runs one pending apply-or-share request held in Compose states. It reads the action and
 * wallpaper id, clears the request, requires membership, then dispatches to applyWallpaper or
 * shareWallpaper.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.withTimeout
import app.membership.CampaignManager
import model.WallpaperItem
import app.wallpaper.WallpaperStateManager
import app.ui6.Callback
import app.ui6.ShareHelper
import sharing.ShareManager
import util.isVideoUrl
import app.wallpaper2.WallpaperViewModel
import kotlin.time.Duration.Companion.milliseconds

internal class ShareWallpaperAction(
	private val viewModel: CampaignManager,
	private val wallpapers: MutableState<List<WallpaperItem>>,
	private val actionState: MutableState<String?>,
	private val idState: MutableState<String?>,
	private val textState: MutableState<String?>,
	private val targetState: MutableState<String?>,
	private val flow: WallpaperViewModel,
	private val busyState: MutableState<String?>,
	private val repository: WallpaperStateManager,
	private val enabled: Boolean,
	private val analytics: AnalyticsTracker,
	private val toaster: SnackbarHostState,
	private val sourceId: String,
	private val errorState: MutableState<String?>,
	private val shareMessage: String,
	private val progressState: MutableState<Float>,
	private val category: String,
	private val resources: Callback,
	private val shareManager: ShareManager,
	private val navigator: ShareHelper,
	private val resultState: MutableState<String?>,
) {
    suspend operator fun invoke() {
		// If either value is missing, the call ends and all three pending states stay as they are.
		val action = actionState.value ?: return
		val wallpaperId = idState.value ?: return
		val downloadUrl = textState.value
		val entitled = viewModel.value?.entitled == true
		if (!entitled) viewModel.fetchMembership(true)
		// The request is cleared before entitlement is checked a second time, so a request without
		// membership is dropped, not retried.
		actionState.value = null; idState.value = null; textState.value = null
		if (viewModel.value?.entitled != true) return
		// An action other than "apply" or "share" does nothing.
		when (action) {
		"apply" -> {
			val wp = wallpapers.value.find { it.info.wallpaperId == wallpaperId }
			targetState.applyWallpaper(flow, busyState, repository, enabled, wallpapers, analytics, toaster, sourceId, errorState, shareMessage, wallpaperId)
			}
		"share" -> {
			val isVideo = wallpaperId.isVideoUrl()
			if (isVideo) {
				// For video ids this waits up to 3000 ms for progressState to exceed zero. If it
				// doesn't, withTimeout throws and no share is started. The frame wait that follows
				// lets one frame draw before sharing.
				withTimeout(3000.milliseconds) { ProgressUpdater(0, wallpaperId, progressState)() }
				withFrameNanos { it }
			}
			shareWallpaper(category, resources, shareManager, navigator, toaster, "Failed to share", resultState, wallpaperId, isVideo, downloadUrl)
			}
		}
	}
}
