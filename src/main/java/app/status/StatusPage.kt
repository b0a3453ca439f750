package app.status

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalContext
import analytics2.ScreenTracker
import analytics2.ServerCallbackEvent
import app.dorretro.DorreTroController
import app.ui6.Profile
import app.ui6.ShareHelper
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import ui.PlaybackState

/**
 * One status in the pager (the first commit's StatusScreen calls it; it holds no such function): the first
 * commit's status card (StatusCard) over this page's status, filling the page. Share sends the status image with
 * its share text (the screen's when blank), Save writes the card picture to the gallery; both are tracked, and
 * the paywall opens with entry source "status:<id>" when the gate locks them; their outcome (success, or failed with
 * the card's reason) is tracked too. Edit tracks the Edit button and
 * opens the edit-profile page from any of the card's edit taps; a tap on the card itself opens the status details.
 */
@Composable
fun StatusPage(
    status: StatusWidget,
    isInitialPage: Boolean,
    playbackState: PlaybackState,
    shareManager: ShareHelper,
    shareText: String,
    screenTracker: ScreenTracker,
    category: String,
    shouldDelay: Boolean,
    navigatedOnSingleTap: Boolean,
    profile: Profile?,
    onShareStarted: () -> Unit,
    onEditProfile: () -> Unit,
    onOpenPaywall: (entrySource: String) -> Unit = {},
    position: Int = 1,
    onOpenDetails: () -> Unit = {},
) {
    val context = LocalContext.current
    val dorreTroController = koinInject<DorreTroController>()
    val statusDetails = buildStatusAnalyticsJson(category, status, 0)
    // A blank caption counts as missing: the screen's share text is used instead.
    val caption = status.shareText?.takeIf { it.isNotBlank() } ?: shareText
    StatusCard(
        status,
        playbackState,
        profile,
        null,
        { target ->
            // 1 is a tap on the card itself: it opens the status full screen (Screen.StatusDetails).
            if (target == 1) return@StatusCard onOpenDetails()
            // 0 is the Edit button; the card's photo, name and bio taps edit too.
            if (target == 0) {
                screenTracker.trackClick(0, "edit", statusDetails, category, status.id.orEmpty(), "", shouldDelay, navigatedOnSingleTap)
            }
            onEditProfile()
        },
        { _, onStarted ->
            onStarted()
            shareManager.shareImage(status.bgImage.url, caption, dorreTroController)
            true
        },
        { bitmap -> withContext(Dispatchers.IO) { saveToGallery(context, bitmap.asAndroidBitmap()) } },
        onShareLaunched = onShareStarted,
        onPaywallOpened = { onOpenPaywall("status:" + (status.id ?: "")) },
        onTrack = { action ->
            val name = (action as StatusAction).name.lowercase()
            screenTracker.trackClick(0, name, statusDetails, category, status.id.orEmpty(), "", shouldDelay, navigatedOnSingleTap)
        },
        onResult = { action, error ->
            // The share/save outcome (the first commit's WrapperLambda kind 1): failed when the card gives a reason.
            val result = if (error == null) Action.SUCCESS else Action.FAILED
            val name = ElementAction.valueOf(action.name).elementName
            screenTracker.track(Widget.WIDGET, result, ServerCallbackEvent(result, name, position, buildStatusAnalyticsJson(category, status, position), category, status.id.orEmpty(), error, screenTracker, shouldDelay, navigatedOnSingleTap))
        },
        fillHeight = true
    )
}

/** Writes the card picture to the gallery (Pictures); false when it could not be written. */
internal fun saveToGallery(context: Context, bitmap: Bitmap): Boolean = runCatching {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "status_${System.currentTimeMillis()}.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures")
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    val written = runCatching {
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }.getOrDefault(false)
    if (!written) resolver.delete(uri, null, null)
    written
}.getOrDefault(false)
