@file:JvmName("StatusCardKt")

package app.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.membership.CampaignManager
import app.strings.Res
import app.strings.name_field_hint
import app.strings.save
import app.strings.share
import app.strings.something_went_wrong
import app.theme.AppColors
import net.norvilor.ThemeLocals
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui6.Profile
import app.stories.storyVideoPlayer
import billing.PaywallGate
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import ui.PlaybackState

/** What a status card reports through onResult: which action ended and, on failure, why. */
enum class StatusAction { SHARE, SAVE }

/** The palette of the theme the card is drawn in. */
private val colors: AppColors
    @Composable get() = ThemeLocals.current.colors

/** The Edit button's pen, built on first use and kept. */
private var penIcon: ImageVector? = null

private fun pen(): ImageVector = penIcon ?: ImageVector.Builder("icPen", 20.dp, 20.dp, 20f, 20f).path(
    stroke = SolidColor(Color(0xFF22272B)),
    strokeLineWidth = 1.5f,
    strokeLineCap = StrokeCap.Round,
    strokeLineJoin = StrokeJoin.Round
) {
    moveTo(17.5f, 9.16667f)
    verticalLineTo(15.8333f)
    curveTo(17.5f, 16.7542f, 16.7542f, 17.5f, 15.8333f, 17.5f)
    horizontalLineTo(4.16667f)
    curveTo(3.24583f, 17.5f, 2.5f, 16.7542f, 2.5f, 15.8333f)
    verticalLineTo(4.16667f)
    curveTo(2.5f, 3.24583f, 3.24583f, 2.5f, 4.16667f, 2.5f)
    horizontalLineTo(10.0f)
    moveTo(7.5f, 12.5f)
    lineTo(10.125f, 12.1758f)
    curveTo(10.3092f, 12.1533f, 10.4808f, 12.0692f, 10.6125f, 11.9383f)
    lineTo(16.9717f, 5.57917f)
    curveTo(17.6758f, 4.875f, 17.6758f, 3.73333f, 16.9717f, 3.02833f)
    curveTo(16.2675f, 2.32417f, 15.1258f, 2.32417f, 14.4208f, 3.02833f)
    lineTo(8.12083f, 9.32833f)
    curveTo(7.99333f, 9.45583f, 7.91083f, 9.62083f, 7.885f, 9.8f)
    lineTo(7.5f, 12.5f)
    close()
}.build().also { penIcon = it }

/** A click only while [enabled] and a handler is given. */
private fun Modifier.clickableWhen(enabled: Boolean, onClick: (() -> Unit)?): Modifier =
    if (onClick != null) clickable(enabled = enabled, onClick = onClick) else this

/** Blurred copy of [model] under a translucent scrim. */
@Composable
fun MediaPreview(model: Any?) {
    Box(Modifier.fillMaxSize().background(colors.mediaBackground, RectangleShape)) {
        AsyncImage(model, null, Modifier.fillMaxSize().blur(32.dp), contentScale = ContentScale.Crop)
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f), RectangleShape))
    }
}

/**
 * The status media: a video plays while its url is the active one (the player's spinner over it while it loads);
 * an image shows the loader until it has loaded and, with [showPreview], a blurred copy behind it.
 */
@Composable
fun StatusItem(
    widget: StatusWidget,
    isVideo: Boolean,
    video: PlaybackState,
    showPreview: Boolean,
    onImageState: (AsyncImagePainter.State) -> Unit
) {
    val url = widget.bgImage.url
    if (isVideo) {
        // Only spaces are escaped, and only when the url changes: "my clip.mp4" becomes "my%20clip.mp4".
        val encodedUrl = remember(url) { url.replace(" ", "%20") }
        val isLoading = remember(url) { mutableStateOf(true) }
        Box(Modifier.fillMaxSize()) {
            if (showPreview) MediaPreview(encodedUrl)
            storyVideoPlayer(
                encodedUrl,
                video.activeUrl == url,
                Modifier.fillMaxSize().testTag("status_background_media"),
                onLoading = { isLoading.value = it }
            )
            if (isLoading.value) LoadingOverlay()
        }
    } else {
        val imageState = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        Box(Modifier.fillMaxSize()) {
            if (showPreview && imageState.value is AsyncImagePainter.State.Success) {
                MediaPreview(url)
            }
            // The loader covers the image from the first frame until it has loaded or failed.
            if (imageState.value is AsyncImagePainter.State.Loading || imageState.value is AsyncImagePainter.State.Empty) {
                Box(Modifier.fillMaxSize().background(colors.mediaBackground, RectangleShape), Alignment.Center) {
                    CircularProgressIndicator(
                        Modifier.size(36.dp).testTag("status_background_media_loader_2"),
                        color = colors.loader,
                        strokeWidth = 3.dp
                    )
                }
            }
            AsyncImage(
                url,
                null,
                Modifier.fillMaxSize().testTag("status_background_media_image"),
                onState = { state ->
                    imageState.value = state
                    onImageState(state)
                },
                contentScale = if (showPreview) ContentScale.FillHeight else ContentScale.Crop
            )
        }
    }
}

/**
 * Profile header: the name and bio rows, and the photo with an edit badge when editable. readOnly turns off the
 * name, bio and photo clicks and hides the badge; a read-only card without a name is not shown.
 */
@Composable
fun BoxScope.ProfileCard(
    profile: Profile?,
    onCardClick: (() -> Unit)?,
    onPhotoClick: (() -> Unit)?,
    onNameClick: (() -> Unit)?,
    onAboutClick: (() -> Unit)?,
    readOnly: Boolean
) {
    // Blank strings count as missing, so a name of "  " shows the placeholder rather than an empty row.
    val imageUrl = profile?.imageUrl?.takeUnless { it.isBlank() }
    val fullName = profile?.fullName?.takeUnless { it.isBlank() }
    val bio = profile?.bio?.takeUnless { it.isBlank() }
    val namePlaceholder = stringResource(Res.string.name_field_hint)
    if (readOnly && fullName == null) return
    val editable = !readOnly
    // headerHeight is both the text block's height; the name and bio rows share contentStart so their text lines up.
    val headerHeight = 64.dp
    val rowHeight = 32.dp
    val contentStart = 152.dp
    Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(headerHeight).background(colors.surface, RectangleShape)) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .background(Brush.horizontalGradient(listOf(colors.nameGradientStart, colors.nameGradientEnd)))
                .padding(start = contentStart)
                .testTag("status_card_name_row")
                .clickableWhen(editable, onNameClick),
            Alignment.CenterStart
        ) {
            Text(
                fullName ?: namePlaceholder,
                Modifier.testTag("status_background_media_status_profile_name_placeholder"),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .padding(start = contentStart)
                .testTag("status_card_about_row")
                .clickableWhen(editable, onAboutClick),
            Alignment.CenterStart
        ) {
            Text(
                bio.orEmpty(),
                Modifier.testTag("status_background_media_status_profile_bio_placeholder"),
                color = colors.secondaryText,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
    Box(Modifier.align(Alignment.BottomStart).size(136.dp).padding(start = 12.dp).padding(vertical = 8.dp)) {
        Box(Modifier.align(Alignment.Center).size(100.dp)) {
            Box(Modifier.fillMaxSize().clip(CircleShape).testTag("status_card_photo").clickableWhen(editable, onPhotoClick)) {
                if (!imageUrl.isNullOrBlank()) {
                    AsyncImage(
                        imageUrl,
                        "User Avatar",
                        Modifier.fillMaxSize().padding(vertical = 0.4.dp).testTag("status_background_media_image_2"),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(Modifier.fillMaxSize().background(colors.avatarPlaceholder, RectangleShape), Alignment.Center) {
                        Icon(
                            Icons.Filled.Person,
                            null,
                            Modifier.size(44.dp).testTag("status_background_media_ic_profile_filled"),
                            tint = colors.avatarIcon
                        )
                    }
                }
            }
        }
    }
    // The edit badge exists only in editable mode. It is always enabled and opens the photo handler.
    if (!readOnly) {
        Box(
            Modifier
                .offset((-14).dp, (-20).dp)
                .size(rowHeight)
                .align(Alignment.BottomEnd)
                .testTag("status_card_edit_badge")
                .clickableWhen(true, onPhotoClick),
            Alignment.Center
        ) {
            Icon(Icons.Filled.Edit, null, Modifier.testTag("status_background_media_ic_pencil").size(26.dp))
        }
    }
}

/**
 * Full-size box with a gradient scrim behind a ProfileCard; a tap on it (not read-only) goes to onCardClick. Omitted
 * photo, name and about clicks fall back to onCardClick.
 */
@Composable
fun ProfileCardLayout(
    profile: Profile?,
    onCardClick: (() -> Unit)?,
    onPhotoClick: (() -> Unit)? = onCardClick,
    onNameClick: (() -> Unit)? = onCardClick,
    onAboutClick: (() -> Unit)? = onCardClick,
    modifier: Modifier,
    readOnly: Boolean
) {
    Box(modifier.clickableWhen(!readOnly, onCardClick)) {
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.35f)))
            )
        )
        ProfileCard(profile, onCardClick, onPhotoClick, onNameClick, onAboutClick, readOnly)
    }
}

/**
 * The media box recorded into mediaLayer, then an interactive ProfileCardLayout whose clicks go to onEditClick
 * (1 the card, 2 the photo, 3 the name, 4 the bio).
 */
@Composable
fun BoxScope.StatusSection(
    widget: StatusWidget,
    isVideo: Boolean,
    video: PlaybackState,
    showPreview: Boolean,
    profile: Profile?,
    mediaLayer: GraphicsLayer,
    onImageState: (AsyncImagePainter.State) -> Unit,
    onEditClick: (Any?) -> Unit
) {
    Box(
        Modifier.matchParentSize().drawWithContent {
            mediaLayer.record { this@drawWithContent.drawContent() }
            drawLayer(mediaLayer)
        }
    ) {
        StatusItem(widget, isVideo, video, showPreview, onImageState)
    }
    ProfileCardLayout(
        profile,
        { onEditClick(1) },
        { onEditClick(2) },
        { onEditClick(3) },
        { onEditClick(4) },
        Modifier.matchParentSize().testTag("status_card_overlay"),
        false
    )
}

/** Row holding a round badge with a check icon, followed by the message; success picks the colors. */
@Composable
fun SaveToast(success: Boolean, message: String, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .background(if (success) colors.success else Color(0xFFB71C1C), RoundedCornerShape(12.dp))
            .testTag("status_card_save_toast")
            .padding(12.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(21.dp).background(if (success) Color(0xFF159169) else Color.White.copy(alpha = 0.25f), CircleShape),
            Alignment.Center
        ) {
            Icon(Icons.Filled.Done, null, Modifier.size(14.dp).testTag("status_save_result_toast_ic_done_check"), tint = colors.onToast)
        }
        Text(
            message,
            Modifier.fillMaxWidth().testTag("status_save_result_toast_message"),
            color = colors.onToast,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Card with the media section, an Edit / Share / Save row and a save-result toast. Share and Save are locked
 * behind the paywall ("status_share", whatever the action): the action is kept per status and runs when the card
 * comes back with the gate open. Share and save lock each other out while one runs.
 */
@Composable
fun StatusCard(
    widget: StatusWidget,
    video: PlaybackState,
    profile: Profile?,
    topContent: (@Composable () -> Unit)?,
    onEditClick: (Any?) -> Unit,
    onShareClick: suspend (ImageBitmap, () -> Unit) -> Boolean,
    onSaveClick: suspend (ImageBitmap) -> Boolean,
    onShareLaunched: () -> Unit = {},
    onPaywallOpened: () -> Unit = {},
    onTrack: (Any?) -> Unit = {},
    onResult: (StatusAction, String?) -> Unit = { _, _ -> },
    fillHeight: Boolean = false
) {
    val url = widget.bgImage.url
    val cardLayer = rememberGraphicsLayer()
    val mediaLayer = rememberGraphicsLayer()
    val scope = rememberCoroutineScope()
    val sharing = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val shareLabel = stringResource(Res.string.share)
    // The count is appended only when it contains a digit other than 0. "12" gives "<share> (12)", while "0", ""
    // or null give the bare label. "1.2k" passes because of its 1 and 2.
    val shareButtonLabel = widget.shareCount
        ?.takeIf { count -> count.any { Character.isDigit(it) && it.digitToInt() != 0 } }
        ?.let { "$shareLabel ($it)" }
        ?: shareLabel
    val campaignManager = koinInject<CampaignManager>()
    val paywallGate = remember(campaignManager) { PaywallGate(campaignManager) }
    // Keyed on the widget id, or on the media url when the id is null, so a different card starts clean.
    val pendingAction = rememberSaveable(widget.id ?: url) { mutableStateOf<String?>(null) }
    // saveResult has three states: null hides the toast, and true and false both show it.
    val saveResult = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(saveResult.value) {
        if (saveResult.value != null) {
            delay(2_000)
            saveResult.value = null
        }
    }
    // A case-insensitive suffix test on the raw url: "clip.MP4" counts as video, "clip.mp4?sig=1" does not.
    val isVideo = remember(url) { url.endsWith(".mp4", true) || url.endsWith(".webm", true) }
    // The starting ratio is 0.5625 (9/16) for video and 0.8 (4/5) otherwise; a loaded image gives its own.
    val aspectRatio = remember(url) { mutableStateOf(if (isVideo) 0.5625f else 0.8f) }
    val onImageState: (AsyncImagePainter.State) -> Unit = { state ->
        if (state is AsyncImagePainter.State.Success) {
            val size = state.painter.intrinsicSize
            if (size.width > 0f && size.height > 0f) aspectRatio.value = size.width / size.height
        }
    }
    val share: suspend () -> Unit = {
        shareCard(isVideo, onShareClick, cardLayer, onResult, sharing, onShareLaunched)
    }
    val save: suspend () -> Unit = {
        saveCard(isVideo, onSaveClick, cardLayer, onResult, saving, saveResult)
    }
    // Returning from the paywall: the kept action runs once the gate no longer locks it.
    LaunchedEffect(Unit) {
        val action = pendingAction.value ?: return@LaunchedEffect
        if (paywallGate.shouldShowPaywall("status_share")) return@LaunchedEffect
        pendingAction.value = null
        if (action == "share") share() else save()
    }
    Box(Modifier.then(if (fillHeight) Modifier.fillMaxSize() else Modifier.fillMaxWidth()).testTag("status_card_root")) {
        Column(Modifier.then(if (fillHeight) Modifier.fillMaxSize() else Modifier.fillMaxWidth()).background(colors.surface, RectangleShape)) {
            topContent?.invoke()
            val cardModifier = Modifier.drawWithContent {
                cardLayer.record { this@drawWithContent.drawContent() }
                drawLayer(cardLayer)
            }
            // In fill mode the card takes the remaining height with a preview behind the media; otherwise it
            // stands at the media's aspect ratio.
            if (fillHeight) {
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .shadow(4.dp, spotColor = Color.Black.copy(alpha = 0.1f))
                        .background(colors.surface, RectangleShape)
                        .then(cardModifier)
                ) {
                    StatusSection(widget, isVideo, video, true, profile, mediaLayer, onImageState, onEditClick)
                }
            } else {
                BoxWithConstraints(Modifier.fillMaxWidth()) {
                    Box(Modifier.fillMaxWidth().aspectRatio(aspectRatio.value).then(cardModifier)) {
                        StatusSection(widget, isVideo, video, false, profile, mediaLayer, onImageState, onEditClick)
                    }
                }
            }
            Row(
                Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 16.dp),
                Arrangement.spacedBy(8.dp),
                Alignment.CenterVertically
            ) {
                // Edit, Share and Save split the row 1 : 2 : 1.
                AppButton(
                    "",
                    { onEditClick(0) },
                    Modifier.weight(1f).testTag("status_card_cta_edit"),
                    ButtonVariant.BlackOutline,
                    ButtonSizeDp.MD_40,
                    ButtonContent.IconLeading,
                    pen()
                )
                AppButton(
                    shareButtonLabel,
                    {
                        onTrack(StatusAction.SHARE)
                        scope.launch {
                            if (showPaywallIfNeeded(paywallGate, onPaywallOpened, pendingAction, "share")) return@launch
                            share()
                        }
                    },
                    Modifier.weight(2f).testTag("status_card_cta_share"),
                    ButtonVariant.Primary,
                    ButtonSizeDp.MD_40,
                    ButtonContent.IconLeading,
                    Icons.Filled.Share,
                    enabled = !saving.value,
                    loading = sharing.value
                )
                AppButton(
                    stringResource(Res.string.save),
                    {
                        onTrack(StatusAction.SAVE)
                        scope.launch {
                            if (showPaywallIfNeeded(paywallGate, onPaywallOpened, pendingAction, "save")) return@launch
                            save()
                        }
                    },
                    Modifier.weight(1f).testTag("status_card_cta_save"),
                    ButtonVariant.Secondary,
                    ButtonSizeDp.MD_40,
                    ButtonContent.IconLeading,
                    Icons.Filled.Download,
                    enabled = !sharing.value,
                    loading = saving.value
                )
            }
        }
        val successMessage = stringResource(Res.string.save)
        val failureMessage = stringResource(Res.string.something_went_wrong)
        AnimatedVisibility(
            saveResult.value != null,
            Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(16.dp, 8.dp),
            fadeIn() + slideInVertically { -it },
            fadeOut() + slideOutVertically { -it }
        ) {
            val saved = saveResult.value ?: true
            SaveToast(saved, if (saved) successMessage else failureMessage)
        }
    }
}

/** Returns why an action failed: "network" when a connectivity check is requested and there is no internet. */
fun failureReason(checkNetwork: Boolean): String {
    // When checkNetwork is false the result is always "other", so callers that pass false never see "network".
    if (checkNetwork) {
        // connected starts true, so a missing ConnectivityManager or any exception below also yields "other".
        var connected = true
        try {
            val context = GlobalContext.get().get<Context>()
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager != null) {
                val activeNetwork = manager.activeNetwork
                // Null capabilities count as offline, the same as having no active network.
                connected = activeNetwork != null &&
                    manager.getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            }
        } catch (e: Exception) {
        }
        if (!connected) {
            return "network"
        }
    }
    return "other"
}

/** Centered spinner of size 36. */
@Composable
fun LoadingOverlay() {
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        CircularProgressIndicator(Modifier.size(36.dp).testTag("status_background_media_loader"), color = Color.White, strokeWidth = 3.dp)
    }
}

/** Opens the paywall when sharing is locked; returns whether it was shown. */
suspend fun showPaywallIfNeeded(
    gate: PaywallGate,
    onPaywallOpened: () -> Unit,
    pendingAction: MutableState<String?>,
    action: String
): Boolean {
    // The gate is always asked with "status_share", whatever action is being attempted.
    if (!gate.shouldShowPaywall("status_share")) {
        return false
    }
    // The action is stored before the paywall opens, so it is known when the user comes back.
    pendingAction.value = action
    onPaywallOpened()
    return true
}

/** Saves the card picture through saveImage; saving is cleared only after the result is reported. */
suspend fun saveCard(
    isVideo: Boolean,
    saveImage: suspend (ImageBitmap) -> Boolean,
    cardLayer: GraphicsLayer,
    onResult: (StatusAction, String?) -> Unit,
    saving: MutableState<Boolean>,
    saveResult: MutableState<Boolean?>
) {
    saving.value = true
    val saved = saveImage(cardLayer.toImageBitmap())
    saveResult.value = saved
    // Only video failures are checked against the network; an image failure always reports "other". A success
    // reports a null reason.
    onResult(StatusAction.SAVE, if (!saved) failureReason(isVideo) else null)
    saving.value = false
}

/** Shares the card picture through onShareClick; onResult is called here only on failure. */
suspend fun shareCard(
    isVideo: Boolean,
    onShareClick: suspend (ImageBitmap, () -> Unit) -> Boolean,
    cardLayer: GraphicsLayer,
    onResult: (StatusAction, String?) -> Unit,
    sharing: MutableState<Boolean>,
    onShareLaunched: () -> Unit
) {
    sharing.value = true
    val shared = onShareClick(cardLayer.toImageBitmap()) {
        onShareLaunched()
        onResult(StatusAction.SHARE, null)
    }
    if (!shared) {
        onResult(StatusAction.SHARE, failureReason(isVideo))
    }
    sharing.value = false
}
