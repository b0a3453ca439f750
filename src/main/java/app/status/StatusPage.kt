package app.status

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics2.ScreenTracker
import app.dorretro.DorreTroController
import app.membership.CampaignManager
import app.stories.storyVideoPlayer
import app.strings.Res
import app.strings.save
import app.strings.share
import app.strings.something_went_wrong
import app.ui6.Profile
import app.ui6.ShareHelper
import billing.PaywallGate
import coil3.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ui.PlaybackState
import uikit.SuccessToast

/**
 * One status in the pager: the status image (or video) with its quote and the user's name and photo drawn over
 * it, then an Edit / Share / Save row. Share and Save are locked behind the paywall for anyone who
 * is not a member: the gate is asked with "status_share" whatever the action, and when it answers
 * true the action is kept (per status) and the paywall is opened instead. Coming back as a member
 * runs the kept action.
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
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val campaignManager = koinInject<CampaignManager>()
    val paywallGate = remember(campaignManager) { PaywallGate(campaignManager) }
    val dorreTroController = koinInject<DorreTroController>()
    val cardLayer = rememberGraphicsLayer()
    val url = status.bgImage.url
    val isSharing = remember { mutableStateOf(false) }
    val isSaving = remember { mutableStateOf(false) }
    // null hides the save toast; true and false both show it.
    val saveResult = remember { mutableStateOf<Boolean?>(null) }
    // Keyed on the status id, or the image url when the id is null, so another card starts clean.
    val pendingAction = rememberSaveable(status.id ?: url) { mutableStateOf<String?>(null) }
    val statusDetails = buildStatusAnalyticsJson(category, status, 0)
    // A blank caption counts as missing: the screen's share text is used instead.
    val caption = status.shareText?.takeIf { it.isNotBlank() } ?: shareText
    val shareLabel = stringResource(Res.string.share)
    // The count is appended only when it holds a digit other than 0: "12" gives "Share (12)".
    val shareButtonLabel = status.shareCount
        ?.takeIf { count -> count.any { it.isDigit() && it != '0' } }
        ?.let { "$shareLabel ($it)" }
        ?: shareLabel

    suspend fun paywallShown(action: String): Boolean {
        if (!paywallGate.shouldShowPaywall("status_share")) return false
        // Kept before navigating so the action is known when the user comes back.
        pendingAction.value = action
        onOpenPaywall("status:" + (status.id ?: ""))
        return true
    }

    suspend fun share() {
        if (paywallShown("share")) return
        isSharing.value = true
        onShareStarted()
        shareManager.shareImage(url, caption, dorreTroController)
        isSharing.value = false
    }

    suspend fun save() {
        if (paywallShown("save")) return
        isSaving.value = true
        val bitmap = cardLayer.toImageBitmap().asAndroidBitmap()
        saveResult.value = withContext(Dispatchers.IO) { saveToGallery(context, bitmap) }
        isSaving.value = false
    }

    // Returning from the paywall: the kept action runs once the gate no longer locks it.
    LaunchedEffect(status.id ?: url) {
        val action = pendingAction.value ?: return@LaunchedEffect
        if (paywallGate.shouldShowPaywall("status_share")) return@LaunchedEffect
        pendingAction.value = null
        if (action == "share") share() else save()
    }

    Column(
        Modifier
            .fillMaxSize()
            .testTag("status_card_root")
    ) {
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .drawWithContent {
                    cardLayer.record { this@drawWithContent.drawContent() }
                    drawLayer(cardLayer)
                }
                .background(Color.Black)
        ) {
            // A url ending in .mp4 or .webm (case-insensitive suffix test on the raw url) is a
            // video; it plays only while its page is the settled one.
            if (url.endsWith(".mp4", true) || url.endsWith(".webm", true)) {
                val isLoading = remember(url) { mutableStateOf(true) }
                storyVideoPlayer(
                    url,
                    playbackState.activeUrl == url,
                    Modifier
                        .fillMaxSize()
                        .testTag("status_background_media"),
                    onLoading = { isLoading.value = it }
                )
                if (isLoading.value) {
                    CircularProgressIndicator(
                        Modifier
                            .align(Alignment.Center)
                            .size(36.dp)
                            .testTag("status_background_media_loader"),
                        strokeWidth = 3.dp
                    )
                }
            } else {
                AsyncImage(
                    model = url,
                    contentDescription = status.bgImage.contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("status_background_media"),
                    contentScale = ContentScale.Crop
                )
            }
            status.quote?.takeIf { it.isNotBlank() }?.let { quote ->
                Text(
                    quote,
                    Modifier
                        .align(Alignment.Center)
                        .padding(24.dp)
                        .testTag("status_card_overlay"),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
            ProfileStrip(profile, onEditProfile, Modifier.align(Alignment.BottomStart))
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedButton(
                onClick = {
                    screenTracker.trackClick(0, "edit", statusDetails, category, status.id.orEmpty(), "", shouldDelay, navigatedOnSingleTap)
                    onEditProfile()
                },
                modifier = Modifier
                    .weight(1f)
                    .testTag("status_card_cta_edit")
            ) { Icon(Icons.Filled.Edit, null) }
            OutlinedButton(
                onClick = {
                    screenTracker.trackClick(0, "share", statusDetails, category, status.id.orEmpty(), "", shouldDelay, navigatedOnSingleTap)
                    scope.launch { share() }
                },
                enabled = !isSharing.value,
                modifier = Modifier
                    .weight(2f)
                    .testTag("status_card_cta_share")
            ) {
                Icon(Icons.Filled.Share, null)
                Spacer(Modifier.width(4.dp))
                Text(shareButtonLabel)
            }
            OutlinedButton(
                onClick = {
                    screenTracker.trackClick(0, "save", statusDetails, category, status.id.orEmpty(), "", shouldDelay, navigatedOnSingleTap)
                    scope.launch { save() }
                },
                enabled = !isSaving.value,
                modifier = Modifier
                    .weight(1f)
                    .testTag("status_card_cta_save")
            ) {
                if (isSaving.value) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Icon(Icons.Filled.Download, stringResource(Res.string.save))
                }
            }
        }
    }

    saveResult.value?.let { saved ->
        SuccessToast(
            if (saved) stringResource(Res.string.save) else stringResource(Res.string.something_went_wrong),
            { saveResult.value = null },
            testTag = "status_card_save_toast"
        )
    }
}

/** The user's photo and name over the card; tapping it edits the profile. */
@Composable
private fun ProfileStrip(profile: Profile?, onEditProfile: () -> Unit, modifier: Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(onClick = onEditProfile)
            .padding(12.dp)
            .testTag("status_card_name_row"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = profile?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.Gray)
                .testTag("status_card_photo"),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Text(profile?.fullName.orEmpty(), Modifier.weight(1f), color = Color.White)
        Icon(
            Icons.Filled.Edit,
            null,
            Modifier
                .size(20.dp)
                .testTag("status_card_edit_badge"),
            tint = Color.White
        )
    }
}

/** Writes the card picture to the gallery (Pictures); false when it could not be written. */
private fun saveToGallery(context: Context, bitmap: Bitmap): Boolean = runCatching {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "status_${System.currentTimeMillis()}.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures")
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
}.getOrDefault(false)
