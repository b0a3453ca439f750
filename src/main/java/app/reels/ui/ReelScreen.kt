/*
 * Builds a reel playback screen in Compose. renderReelScreen collects the player's flows as state,
 * derives duration and aspect ratio with fallbacks, and routes each tap, seek, reaction, prompt
 * and collection action to analytics and then to the caller's callback. rememberMediaFallback
 * steps through alternative URLs whenever the player reports an error. rememberPlaybackCompleted
 * waits for the position to reach the total length. A ReelOverlayState per reel is filled by the
 * reaction and prompt handlers and drained by renderPlayerItems, which removes each item through
 * the callback it hands out. renderReelText applies an optional text theme over given defaults.
 */
package app.reels.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import app.util2.AppHelpers.parseTextColor as parseFg
import app.components.KeepScreenOn
import app.components.fontStyleOrDefault
import modifiers.noRippleClickable
import app.player2.ExoPlayerController
import app.player2.PlayerController
import app.reels.ReelPrompt as PromptData
import app.reels.Reel
import app.reels.ReelTextTheme
import app.reels.ReelsTheme
import app.reels.controls.ReelControls
import app.reels.controls.ReelTopBar
import app.reels3.ReelsReaction
import app.reels3.ReelsSlot
import text.StyledText
import text.AppTextStyles as AppTypography
import app.theme.LocalAppColors
import app.timer.ElapsedTimer as ReelViewSession
import app.reels.ui.PlayerAnalytics.observePlayer
import app.timer.ReelsAnalytics
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

/**
 * Wrapping each item in key(id) ties its composition state to that id, so removing one item does
 * not hand its running animation to the item after it. The lambdas passed in remove the item from
 * its own list.
 */
@Composable
fun BoxScope.renderPlayerItems(state: ReelOverlayState) {
    for (reaction in state.pending) {
        key(reaction.id) {
            playReaction(
                reaction.reaction,
                { state.pending.remove(reaction) },
                // Centred above the spot where the burst starts
                Modifier.offset {
                    // The offset is the anchor minus half the width and the full height. For
                    // example, an anchor of (300, 800) with width 96 px and height 120 px gives
                    // (252, 680).
                    IntOffset(
                        (reaction.anchor.x - width.toPx() / 2).roundToInt(),
                        (reaction.anchor.y - height.toPx()).roundToInt()
                    )
                }
            )
        }
    }
    for (prompt in state.completed) {
        key(prompt.id) {
            showPrompt(
                prompt.prompt,
                { state.completed.remove(prompt) },
                Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun renderReelScreen(
    slot: ReelsSlot,
    reel: Reel,
    player: PlayerController?,
    playbackEnabled: Boolean,
    analytics: ReelsAnalytics,
    fallbackDurationMs: Long,
    collectionReels: List<Reel>,
    theme: ReelsTheme,
    muted: Boolean,
    onMutedChange: (Boolean) -> Unit,
    inFullscreen: Boolean,
    onFullscreenChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onReelSelected: (Reel) -> Unit,
    onCtaClick: (Reel) -> Unit,
    onNextReelClick: () -> Unit,
    onOmClick: () -> Unit,
    onLikeClick: () -> Unit,
    onPranamClick: () -> Unit,
    onShareClick: () -> Unit,
    onPromptClick: (PromptData) -> Unit,
    showPrompts: Boolean,
    onCollectionFtuxFinished: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Without a player a placeholder stands in, so the screen and its effects stay in place
    val p = player ?: PlaceholderPlayer
    // Session state is looked up by the slot id, so seeks, errors and completion are recorded
    // against this slot.
    val sessionState = analytics.getSessionState(slot.id)
    val isPlaying = p.isPlaying().collectAsState()
    val currentPosition = p.getCurrentPosition().collectAsState()
    val duration = p.getDuration().collectAsState()
    // The video's width over height once the player knows its size; 0 until then (and without one)
    val playerAspectRatio = (p as? ExoPlayerController)?.aspectRatio?.collectAsState() ?: remember { mutableStateOf(0f) }
    val hasPlaybackError = p.getPlaybackError().collectAsState()
    val isBuffering = p.getIsLoading().collectAsState()
    val media = reel.media
    val collectionInfo = reel.collection
    val videoUrl = media?.hlsUrl ?: media?.url ?: ""
    // A positive player duration wins, then the media's durationMs, then 0. For example, the
    // player reports 0 and the media says 15000, so 15000 is used.
    val durationMs = if (duration.value > 0L) duration.value else media?.durationMs ?: 0L
    var aspectRatio = playerAspectRatio.value
    if (aspectRatio <= 0f) {
        // Fall back to the media's own ratio, then to portrait 9:16
        val mediaRatio = media?.aspectRatio ?: 0f
        aspectRatio = if (mediaRatio > 0f) media?.aspectRatio ?: 0.5625f else 0.5625f
    }
    // Set only by togglePlayback. It is not keyed by reel, so it survives a reel change within the
    // same composition. observePlayback reads it through isPausedByUser and clears it through
    // clearUserPause, and the fallback loader uses it to decide whether to autoplay.
    var isUserPaused by remember { mutableStateOf(false) }
    val togglePlayback: () -> Unit = {
        if (p.isPlaying().value) {
            p.pause()
            isUserPaused = true
        } else {
            p.play()
            isUserPaused = false
        }
    }
    val onVideoTap: () -> Unit = {
        togglePlayback()
        analytics.logPlayPauseTap(slot, isUserPaused)
    }
    val isPausedByUser: () -> Boolean = { isUserPaused }
    val clearUserPause: () -> Unit = { isUserPaused = false }
    // Sound is allowed while the reels are not muted
    observePlayback(p, playbackEnabled, !muted, isPausedByUser, clearUserPause)
    observePlayer(sessionState, analytics, p, playbackEnabled)
    // Alternatives exclude the primary URL and blanks. With hlsUrl "a.m3u8", url "a.mp4" and
    // fallbackUrl "b.mp4", the list is ["a.mp4", "b.mp4"]. Without hlsUrl, url is itself primary,
    // so only a distinct, non-blank fallbackUrl remains.
    val fallbackUrls = media?.let {
        listOfNotNull(if (it.hlsUrl != null) it.url else null, it.fallbackUrl)
            .filter { url -> !url.isBlank() && url != (it.hlsUrl ?: it.url) }
            .distinct()
    } ?: emptyList()
    val fallbackState = rememberMediaFallback(
        p,
        player,
        videoUrl,
        fallbackUrls,
        playbackEnabled,
        sessionState,
        { isUserPaused }
    )
    // Unavailable media also disables the tap-to-toggle on the container.
    val isUnavailable = fallbackState.hasFailed.value || videoUrl.isBlank()
    val isCompleted = rememberPlaybackCompleted(
        reel,
        videoUrl,
        playbackEnabled,
        fallbackDurationMs,
        inFullscreen,
        p,
        sessionState
    )
    KeepScreenOn(true)
    val exitFullscreen: () -> Unit = {
        analytics.logFullscreenExit(slot)
        onFullscreenChange(false)
    }
    // Back is intercepted only while playback is enabled and fullscreen is on; otherwise it passes
    // to the next handler.
    BackHandler(enabled = playbackEnabled && inFullscreen, onBack = exitFullscreen)
    // Both the overlay items and the prompt counter start fresh when the reel id changes.
    val overlayState = remember(reel.reelId) { ReelOverlayState() }
    val promptIndex = remember(reel.reelId) { mutableIntStateOf(0) }
    val containerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val onReaction: (ReelsReaction, Offset) -> Unit = { reaction, position ->
        analytics.logReaction(slot, reaction)
        when (reaction) {
            ReelsReaction.OM -> onOmClick()
            ReelsReaction.HEART -> onLikeClick()
            ReelsReaction.PRANAM -> onPranamClick()
        }
        // Reactions float up from the tapped spot, in this screen's coordinates
        val origin = containerCoordinates.value?.windowToLocal(position) ?: position
        overlayState.addReaction(reaction, origin)
    }
    val showCollectionSheet = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val collectionChipCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val hasCollection = collectionInfo != null && collectionReels.isNotEmpty()
    val openCollection: () -> Unit = {
        if (hasCollection) {
            // Opening the sheet reports the hint as finished with true; dismissing the hint
            // reports false.
            onCollectionFtuxFinished(true)
            showCollectionSheet.value = true
        }
    }
    val onCollectionClick: () -> Unit = {
        analytics.logCollectionClick(slot)
        openCollection()
    }
    // Coordinates captured by onGloballyPositioned; the hint needs both the container and the chip
    // to place itself.
    val containerBounds = containerCoordinates.value
    val chipBounds = collectionChipCoordinates.value
    val showFtux = rememberShowCollectionFtux(
        showPrompts,
        playbackEnabled,
        hasCollection,
        inFullscreen,
        containerBounds,
        chipBounds,
        analytics
    )
    // While the collection hint is up, the content underneath is hidden from accessibility
    val contentSemantics = if (showFtux) Modifier.clearAndSetSemantics {} else Modifier
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds()
            .background(LocalAppColors.current.background)
            .onGloballyPositioned { containerCoordinates.value = it }
            .then(
                if (!showFtux && !isUnavailable) Modifier.noRippleClickable(onClick = onVideoTap) else Modifier
            )
    ) {
        // Gets the nullable player, not the placeholder, plus the current error flag.
        showThumbnail(player, media?.thumbnailUrl ?: "", aspectRatio, inFullscreen, hasPlaybackError.value)
        showPausedOverlay(
            isUnavailable,
            playbackEnabled && isUserPaused,
            onVideoTap,
            playbackEnabled && isBuffering.value,
            contentSemantics
        )
        // In fullscreen, back leaves fullscreen and logs a fullscreen exit instead of a back
        // click.
        val onBackClick: () -> Unit = {
            if (inFullscreen) {
                exitFullscreen()
            } else {
                analytics.logBackClick(slot)
                onBack()
            }
        }
        val onFullscreenClick: () -> Unit = {
            analytics.logFullscreenToggle(slot, !inFullscreen)
            onFullscreenChange(!inFullscreen)
        }
        val onMuteClick: () -> Unit = {
            analytics.logMuteToggle(slot, !muted)
            onMutedChange(!muted)
        }
        ReelTopBar(
            muted,
            inFullscreen,
            onBackClick,
            onFullscreenClick,
            onMuteClick,
            Modifier.align(Alignment.TopCenter).then(contentSemantics)
        )
        // Fullscreen hides the bottom controls and with them seeking, reactions and prompts.
        if (!inFullscreen) {
            val position = currentPosition.value
            // Reads the position at call time rather than the captured position, logs and records
            // the seek, then moves the player.
            val onSeek: (Long) -> Unit = { target ->
                analytics.logSeek(slot, currentPosition.value, target)
                sessionState.onSeek(currentPosition.value, target)
                p.seekTo(target)
            }
            val onCta: (Reel) -> Unit = { target ->
                analytics.logCtaClick(slot)
                onCtaClick(target)
            }
            val onNext: () -> Unit = {
                analytics.logNextReelClick(slot)
                onNextReelClick()
            }
            val onShare: () -> Unit = {
                analytics.logShareClick(slot)
                onShareClick()
            }
            val onPromptSelected: (PromptData) -> Unit = { prompt ->
                analytics.logPromptClick(slot, prompt)
                overlayState.completed.add(FloatingPromptItem(promptIndex.intValue++, prompt))
                onPromptClick(prompt)
            }
            ReelControls(
                reel,
                position,
                durationMs,
                onSeek,
                theme,
                isCompleted,
                onCta,
                onCollectionClick,
                { collectionChipCoordinates.value = it },
                onNext,
                onReaction,
                onShare,
                onPromptSelected,
                { showInfoDialog.value = true },
                Modifier.align(Alignment.BottomCenter).then(contentSemantics)
            )
        }
        // Drawn after the controls, so reactions and prompts appear above them.
        renderPlayerItems(overlayState)
        CollectionFtuxOverlay(
            showFtux,
            containerBounds,
            chipBounds,
            collectionInfo?.title ?: "",
            analytics,
            onCollectionClick,
            { onCollectionFtuxFinished(false) }
        )
    }
    // Keyed on the flag, so each time the sheet is opened the open is logged once.
    LaunchedEffect(showCollectionSheet.value) {
        if (showCollectionSheet.value) analytics.logCollectionOpened(slot, collectionReels)
    }
    if (showCollectionSheet.value && collectionInfo != null) {
        val playing = isPlaying.value
        val onSheetReelSelected: (Reel) -> Unit = { selected ->
            analytics.logCollectionReelSelected(slot, collectionReels.indexOf(selected))
            onReelSelected(selected)
        }
        val onCurrentReelClick: () -> Unit = {
            analytics.logCollectionReelSelected(slot, collectionReels.indexOf(reel))
            if (isUserPaused) togglePlayback()
        }
        CollectionScreen(
            collectionInfo,
            collectionReels,
            theme.collectionSheet,
            reel.reelId,
            playing,
            onSheetReelSelected,
            onCurrentReelClick,
            { showCollectionSheet.value = false }
        )
    }
    if (showInfoDialog.value) {
        InfoDialog(
            reel.title ?: "",
            reel.description ?: "",
            theme.collectionSheet,
            { showInfoDialog.value = false }
        )
    }
}

@Composable
private fun rememberMediaFallback(
    player: PlayerController,
    sourcePlayer: PlayerController?,
    mediaUrl: String,
    fallbackUrls: List<String>,
    playbackEnabled: Boolean,
    view: ReelViewSession,
    isUserPaused: () -> Boolean,
): MediaFallbackState {
    // A new URL or a different source player discards the tried set and the failure flag.
    val state = remember(mediaUrl, sourcePlayer) { MediaFallbackState() }
    val errorMessage = player.getErrorMessage().collectAsState()
    // The message is the key, so the effect restarts only when the error value changes; a message
    // that stays set does not trigger further retries.
    LaunchedEffect(errorMessage.value, player) {
        val message = errorMessage.value ?: return@LaunchedEffect
        view.onPlaybackError(message)
        // Try the next unused fallback; once none is left the media counts as unavailable
        val nextUrl = fallbackUrls.firstOrNull { state.markTried(it) }
        if (nextUrl == null) {
            state.hasFailed.value = true
        } else {
            // The retry autoplays only while playback is enabled and the user has not paused.
            player.load(nextUrl, playbackEnabled && !isUserPaused())
        }
    }
    return state
}

@Composable
private fun rememberPlaybackCompleted(
    reel: Reel,
    mediaUrl: String,
    playbackEnabled: Boolean,
    fallbackDurationMs: Long,
    inFullscreen: Boolean,
    player: PlayerController,
    view: ReelViewSession,
): Boolean {
    // Completion is reset when the URL changes or playback is switched on or off.
    val completed = remember(mediaUrl, playbackEnabled) { mutableStateOf(false) }
    LaunchedEffect(mediaUrl, playbackEnabled, fallbackDurationMs, player) {
        if (!playbackEnabled) return@LaunchedEffect
        // Total length falls back from the player's positive duration to the media's, then to
        // fallbackDurationMs. For example, 0, null and 30000 give 30000. first then suspends until
        // a position of at least that many ms is emitted; a change of any effect key cancels the
        // wait.
        val totalMs = player.getDuration().value.takeIf { it > 0L }
            ?: reel.media?.durationMs
            ?: fallbackDurationMs
        player.getCurrentPosition().first { it >= totalMs }
        completed.value = true
    }
    // Re-runs when fullscreen changes, so toggling fullscreen after completion reports completion
    // again with the new mode.
    LaunchedEffect(completed.value, inFullscreen) {
        if (completed.value) view.onCompleted(inFullscreen)
    }
    return completed.value
}

@Composable
fun renderReelText(
    text: String,
    theme: ReelTextTheme?,
    defaultStyle: (AppTypography) -> TextStyle,
    defaultColor: Color,
    defaultMaxLines: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    // Blank or whitespace-only text renders nothing at all.
    if (text.isBlank()) return
    val style = fontStyleOrDefault(theme?.style, defaultStyle)
    val themeColor = parseFg(theme?.fgColor)
    // A theme colour is used unless parsing yields Unspecified, as it must for a missing or
    // unparseable value.
    val color = if (themeColor != Color.Unspecified) themeColor else defaultColor
    val maxLines = theme?.maxLines ?: defaultMaxLines
    // Only the exact string "clip" selects clipping; null or any other value ellipsizes.
    val overflow = if (theme?.overflow == "clip") TextOverflow.Clip else TextOverflow.Ellipsis

    StyledText(
        text = text,
        style = style,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}
