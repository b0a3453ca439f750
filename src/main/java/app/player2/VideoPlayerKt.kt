/*
 * Builds the full-screen video playback UI: an ExoPlayer-backed screen with its own overlay
 * controls and download and share buttons, plus a separate screen that hosts an embedded YouTube
 * player. rememberExoPlayer creates one ExoPlayer per composition, wraps it in ExoPlayerController
 * and releases it when the caller leaves. videoPlayerScreen reads the controller's state flows,
 * draws the video through renderExoPlayer, and sends play, pause and seek from PlayerControls back
 * to the controller. Loading is indirect: VideoPlayerViewModel turns the incoming videoUrl into
 * playbackUrl, and each new playbackUrl prepares the player at a remembered or requested start
 * position. Playback errors save the position and playing state, then ask the view model to retry;
 * lifecycle pause and resume events pause and restart playback.
 */
package app.player2

import android.annotation.SuppressLint
import android.view.TextureView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import analytics4.AnalyticsTracker as AnalyticsClient
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import app.ui.button.ButtonContent as IconPlacement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import app.icons.BackArrowIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.modifier.noRippleClickable
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import download.DownloadState
import app.ui.button.AppButton as h
import player.EmbeddedYouTubePlayer
import player.FullscreenEffect
import player.ShareCompleted
import player.ShareInProgress
import app.strings.Res
import app.strings.video_back
import app.strings.video_download
import app.strings.video_download_message
import app.strings.video_fullscreen
import app.strings.video_pause
import app.strings.video_play
import app.strings.video_please_wait
import app.strings.video_share
import app.strings.video_share_text
import app.strings.video_shared
import text.AppText
import app.theme.LocalAppColors

/**
 * Hosts the player's video output in an Android view. The controller must be an
 * ExoPlayerController, because the cast below throws a ClassCastException for any other
 * PlayerController. With autoPlay, a bare TextureView receives the frames; otherwise a PlayerView
 * is used with its built-in controls turned off.
 */
@UnstableApi
@Composable
fun renderExoPlayer(
    controller: PlayerController,
    modifier: Modifier,
    autoPlay: Boolean = false
) {
    val exoPlayer = (controller as ExoPlayerController).player
    if (autoPlay) {
        // Keying on the player instance discards and recreates the TextureView when a different
        // player arrives. The factory then attaches the surface to the new player, and onRelease
        // detaches it from the old one.
        key(exoPlayer) {
            AndroidView(
                factory = { context ->
                    TextureView(context).also { exoPlayer.setVideoTextureView(it) }
                },
                modifier = modifier.testTag("common_exo_video_player_android_view"),
                onRelease = exoPlayer::clearVideoTextureView
            )
        }
        // Returns early so that only one of the two AndroidView variants is composed.
        return
    }
    // update runs on recomposition and reassigns the player, so the view keeps showing the current
    // instance.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // Built-in controls are switched off because PlayerControls draws the overlay,
                // play and seek UI itself.
                useController = false
                player = exoPlayer
            }
        },
        modifier = modifier.testTag("common_exo_video_player_android_view"),
        update = { view ->
            view.player = exoPlayer
        }
    )
}

/**
 * Overlay drawn over the video; position and duration are in milliseconds. A tap anywhere on it
 * flips showControls. The controls stay visible whenever playback is paused or buffering, and
 * during playback they disappear three seconds after being shown. The seek slider keeps its own
 * drag state so the thumb follows the finger rather than the playback position, and it calls
 * onSeek only once the drag ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerControls(
    isPlaying: Boolean,
    isBuffering: Boolean,
    position: Long,
    duration: Long,
    title: String,
    subtitle: String,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    isFullscreen: Boolean,
    onToggleFullscreen: () -> Unit,
    modifier: Modifier
) {
    var showControls by remember { mutableStateOf(false) }

    // Hides the controls again a moment after they were shown during playback
    LaunchedEffect(showControls, isPlaying) {
        // The effect restarts whenever showControls or isPlaying changes. Pausing therefore
        // cancels a pending hide, and each new reveal starts a fresh three-second wait.
        if (showControls && isPlaying) {
            delay(3_000)
            showControls = false
        }
    }

    // Being paused or buffering forces the controls on even when showControls is false, so the
    // play button and loader cannot be hidden in those states.
    val controlsVisible = showControls || !isPlaying || isBuffering

    Box(
        modifier = modifier
            .testTag("common_video_player_controls_overlay")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { showControls = !showControls }
    ) {
        // Half-transparent black scrim behind the controls, keeping white text and icons readable
        // over the video.
        if (controlsVisible) {
            Box(
                Modifier
                    .fillMaxSize(1f)
                    .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
            )
        }
        if (controlsVisible) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(
                        if (isPlaying) Color.White.copy(alpha = 0.3f) else Color.White,
                        CircleShape
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // While buffering, a spinner replaces the play or pause icon; its colour follows
                // the same playing/paused rule as the icon tint below.
                if (isBuffering) {
                    val loaderColor = if (isPlaying) {
                        Color.White
                    } else {
                        LocalAppColors.current.accent
                    }
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .testTag("common_video_controls_loader"),
                        color = loaderColor
                    )
                } else {
                    // Icon, description and tint all switch on isPlaying: a white pause icon on a
                    // faint circle while playing, and a play icon in the accent colour on a solid
                    // white circle while paused.
                    val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
                    val description = if (isPlaying) {
                        stringResource(Res.string.video_pause)
                    } else {
                        stringResource(Res.string.video_play)
                    }
                    val tint = if (isPlaying) {
                        Color.White
                    } else {
                        LocalAppColors.current.accent
                    }
                    Icon(
                        imageVector = icon,
                        contentDescription = description,
                        modifier = Modifier
                            .size(48.dp)
                            .noRippleClickable(onClick = { onPlayPause() })
                            .testTag("common_video_player_play_pause_button"),
                        tint = tint
                    )
                }
            }
        }
        if (controlsVisible) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .then(if (isFullscreen) Modifier.navigationBarsPadding() else Modifier)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Title and subtitle appear only outside fullscreen, and only when at least one of
                // them has visible text; each is cut to one line with an ellipsis.
                if (!isFullscreen && (title.isNotBlank() || subtitle.isNotBlank())) {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (title.isNotBlank()) {
                            AppText(
                                text = title,
                                style = { it.titleSmall },
                                modifier = Modifier.testTag("common_video_controls_video_title"),
                                color = Color.White,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        if (subtitle.isNotBlank()) {
                            AppText(
                                text = subtitle,
                                style = { it.bodySmall },
                                modifier = Modifier.testTag("common_video_controls_video_subtitle"),
                                color = LocalAppColors.current.secondaryText,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Fraction of the video played: 30000 of 120000 ms gives 0.25. The value is
                    // clamped to 0..1 in case position runs past duration, and fixed at 0 while
                    // duration is still 0, so no division by zero happens.
                    val progress = if (duration > 0L) {
                        (position.toFloat() / duration).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                    // isSeeking and seekFraction are remembered locally so that, during a drag,
                    // the slider shows the finger's value instead of being pulled back by each new
                    // playback position.
                    var isSeeking by remember { mutableStateOf(false) }
                    var seekFraction by remember { mutableStateOf(0f) }
                    val sliderValue = if (isSeeking) seekFraction else progress
                    // While dragging, the time label shows where the drop would land: 0.5 of
                    // 200000 ms reads 100000 ms, displayed as "1:40".
                    val displayPosition = if (isSeeking && duration > 0L) {
                        (seekFraction * duration).toLong()
                    } else {
                        position
                    }
                    // onValueChange only records the drag; no seek happens until
                    // onValueChangeFinished.
                    Slider(
                        value = sliderValue,
                        onValueChange = {
                            isSeeking = true
                            seekFraction = it
                        },
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(16.dp)
                            .testTag("common_video_player_seek_slider"),
                        onValueChangeFinished = {
                            if (duration > 0L) {
                                // Converts the fraction back to milliseconds, e.g. 0.25 × 200000 =
                                // 50000. With a zero duration no seek is sent, though isSeeking is
                                // still cleared.
                                onSeek((seekFraction * duration).toLong())
                            }
                            isSeeking = false
                        },
                        thumb = {
                            Box(
                                Modifier
                                    .size(12.dp)
                                    .background(Color.White, CircleShape)
                            )
                        },
                        track = { sliderState ->
                            SliderDefaults.Track(sliderState = sliderState)
                        }
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        AppText(
                            text = formatTime(displayPosition),
                            style = { it.labelSmall },
                            modifier = Modifier.testTag("common_video_controls_display_position"),
                            color = Color.White
                        )
                        // Clamped so the remaining-time label never shows a negative value when
                        // position passes duration; position 121000 against duration 120000 reads
                        // "-0:00".
                        val remaining = duration - displayPosition
                        AppText(
                            text = "-" + formatTime(if (remaining >= 0L) remaining else 0L),
                            style = { it.labelSmall },
                            modifier = Modifier.testTag("common_video_controls_l"),
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Formats milliseconds as minutes and zero-padded seconds, dropping the sub-second part. For
 * example, 125000 gives "2:05" and 3725000 gives "62:05", since minutes are not split into hours;
 * any negative value gives "0:00".
 */
fun formatTime(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val safeSeconds = if (totalSeconds < 0) 0L else totalSeconds
    val minutes = safeSeconds / 60
    val seconds = safeSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}

/**
 * Screen for direct video URLs, with playPosition given in seconds. It owns the player via
 * rememberExoPlayer, feeds its state into PlayerControls and the bottom buttons, and keeps
 * position and play intent in saveable state so they survive recreation. Leaving through the back
 * button or system back runs exitPlayer, which records analytics, releases the view model and
 * calls onBack at most once.
 */
@SuppressLint("ClickableViewAccessibility")
@ExperimentalMaterial3Api
@OptIn(UnstableApi::class)
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun videoPlayerScreen(videoUrl: String, subtitleUrl: String, title: String, fallbackDurationSeconds: Float, playPosition: Int, onBack: () -> Unit, mediaSource: VideoContent, pm: AnalyticsClient = koinInject()) {
    // Rebuilt only when pm changes, so the same analytics wrapper is reused across recompositions.
    val analytics = remember(pm) { VideoPlayerAnalytics(pm) }
    val context = LocalContext.current

    // -1 marks "no download in progress"; isDownloading below is derived from this sentinel.
    val downloadId = remember { mutableLongStateOf(-1L) }
    val downloadProgress = remember { mutableIntStateOf(0) }
    val downloadedFilePath = remember { mutableStateOf<String?>(null) }
    val downloadFileName = remember { mutableStateOf("") }

    // Clears the download id when the screen leaves composition or the context changes.
    DisposableEffect(context) {
        onDispose {
            downloadId.longValue = -1L
        }
    }

    // Remembered per context, so the same lambda instance reaches DownloadState on every
    // recomposition. Calling it records the file name and resets the stored file path and
    // progress.
    val startDownload: (String, String) -> Unit = remember(context) {
        { _, fileName ->
            downloadFileName.value = fileName
            downloadedFilePath.value = null
            downloadProgress.intValue = 0
        }
    }

    // Rebuilt on every recomposition from the separate state holders above, so reading them here
    // subscribes this composable to each of them.
    val downloadState = DownloadState(
        downloadId.longValue != -1L,
        downloadProgress.intValue,
        downloadedFilePath.value,
        startDownload
    )
    val isDownloading = downloadState.isDownloading

    val shareViewModel: ShareViewModel = koinViewModel()
    val shareState by shareViewModel.shareState.collectAsState()
    // Both flags come from the share view model's state and drive the share button's label, style
    // and enabled flag.
    val isSharing = shareState is ShareInProgress
    val isShared = shareState is ShareCompleted
    val shareText = stringResource(Res.string.video_share_text, "com.example.app")
    val snackbarHostState = remember { SnackbarHostState() }
    val downloadMessage = stringResource(Res.string.video_download_message)

    // Each time the share state becomes ShareCompleted, the view model is told to reset it.
    LaunchedEffect(shareState) {
        if (shareState is ShareCompleted) {
            shareViewModel.resetShareState()
        }
    }

    // Restarted on every progress change. Once a downloaded file path is present it shows the
    // download message, and a later progress change cancels a snackbar that is still waiting.
    LaunchedEffect(downloadState.progress) {
        if (downloadState.filePath != null) {
            snackbarHostState.showSnackbar(downloadMessage)
        }
    }

    val playerViewModel: VideoPlayerViewModel = koinViewModel()
    val playbackUrl by playerViewModel.playbackUrl.collectAsState()
    val isLoading by playerViewModel.isLoading.collectAsState()

    // One player per composition of this screen; rememberExoPlayer releases it when the screen
    // leaves.
    val playerController = rememberExoPlayer()

    // Saveable so these values survive configuration changes. lastPosition is the millisecond
    // position to restart from, resumeOnStart says whether playback should run once prepared or
    // resumed, and retryCount counts retries for the current videoUrl.
    val lastPosition = rememberSaveable { mutableStateOf(0L) }
    val resumeOnStart = rememberSaveable { mutableStateOf(true) }
    val retryCount = rememberSaveable { mutableIntStateOf(0) }

    val isPlaying by playerController.isPlaying.collectAsState()
    val isBuffering by playerController.isBuffering.collectAsState()
    val position by playerController.currentPosition.collectAsState()
    val duration by playerController.duration.collectAsState()
    val playbackError by playerController.playbackError.collectAsState()
    // rememberUpdatedState lets the dispose handler and the error effect read the newest position
    // and playing flag, not the values captured when they started.
    val latestPosition = rememberUpdatedState(position)
    val latestIsPlaying = rememberUpdatedState(isPlaying)

    // Saves the last known position when the player is disposed, so a recreated screen prepares
    // from there instead of from playPosition.
    DisposableEffect(playerController) {
        onDispose {
            lastPosition.value = latestPosition.value
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Pauses on ON_PAUSE. On ON_RESUME it restarts only if the user had not paused and a playback
    // URL is already known; the observer reads playbackUrl through its State each time it fires,
    // so it sees the current value.
    DisposableEffect(lifecycleOwner, playerController) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> playerController.pause()
                Lifecycle.Event.ON_RESUME -> {
                    if (resumeOnStart.value && playbackUrl.isNotBlank()) {
                        playerController.play()
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs once per composition: records the open and passes the requested URL to the view model.
    LaunchedEffect(Unit) {
        analytics.trackOpened(mediaSource)
        playerViewModel.onOpened(videoUrl)
    }

    // Hands the lifecycle to the view model once per composition.
    LaunchedEffect(Unit) {
        playerViewModel.bindLifecycle(lifecycleOwner.lifecycle)
    }

    // snapshotFlow re-reads position and duration whenever either state changes and passes each
    // new pair to the view model for as long as the screen is composed.
    LaunchedEffect(Unit) {
        snapshotFlow { position to duration }.collect { (currentPosition, totalDuration) ->
            playerViewModel.onProgress(currentPosition, totalDuration)
        }
    }

    // A new videoUrl resets the retry counter before asking the view model to load it.
    LaunchedEffect(videoUrl) {
        retryCount.intValue = 0
        playerViewModel.load(videoUrl)
    }

    // Each non-blank playbackUrl prepares the player; blank values, such as before loading
    // finishes, are ignored.
    LaunchedEffect(playbackUrl) {
        if (playbackUrl.isNotBlank()) {
            // A saved position wins over the requested one. playPosition is in seconds, so 42
            // becomes 42000 ms, and it is used only while lastPosition is still 0.
            val startPosition = if (lastPosition.value > 0L) lastPosition.value else playPosition * 1000L
            playerController.prepare(playbackUrl, startPosition, resumeOnStart.value)
        }
    }

    // On a non-blank error, remembers where playback was and whether it was running, so the next
    // prepare restarts at that point in the same play state. It then asks for a retry with the
    // incremented count; the first error sends count 1.
    LaunchedEffect(playbackError) {
        if (playbackError.isNotBlank()) {
            lastPosition.value = latestPosition.value
            resumeOnStart.value = latestIsPlaying.value
            retryCount.intValue++
            playerViewModel.retry(videoUrl, retryCount.intValue)
        }
    }

    // Saveable so the fullscreen choice survives rotation; FullscreenEffect receives it on every
    // composition.
    var isFullscreen by rememberSaveable { mutableStateOf(false) }
    FullscreenEffect(isFullscreen)

    // Guards exitPlayer so analytics, release and onBack run only once, even if back is triggered
    // twice before the screen goes away.
    val hasExited = remember { mutableStateOf(false) }
    val exitPlayer: (VideoContent, Boolean) -> Unit = { content, fromSystemBack ->
        if (!hasExited.value) {
            hasExited.value = true
            analytics.trackExit(content, fromSystemBack)
            playerViewModel.release()
            onBack()
        }
    }

    // System back leaves fullscreen first. Only outside fullscreen does it log the back action and
    // exit with fromSystemBack set to true.
    BackHandler {
        if (isFullscreen) {
            isFullscreen = false
        } else {
            analytics.trackBack(mediaSource)
            exitPlayer(mediaSource, true)
        }
    }

    val scope = rememberCoroutineScope()

    // Counts as finished when paused within the last second of a known duration: with duration
    // 60000 and position 59500, 59500 >= 59000 holds. A non-zero position is required, so a fresh
    // paused player at 0 does not count.
    val isCompleted = !isPlaying && duration > 0L && position > 0L && position >= duration - 1000L

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
            .testTag("common_video_player_screen")
    ) {
        // Outside fullscreen, the video leaves a 76dp strip above the navigation bar where the
        // bottom button row is drawn. Fullscreen drops that inset so the video fills the screen.
        Box(
            modifier = if (isFullscreen) {
                Modifier.fillMaxSize()
            } else {
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = 76.dp)
            },
            contentAlignment = Alignment.Center
        ) {
            // For a blank videoUrl, both the video surface and the controls are omitted, leaving
            // only the black background and the top bar.
            if (videoUrl.isNotBlank()) {
                renderExoPlayer(
                    playerController,
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(1f)
                        .testTag("common_video_player_screen_exo_video_player")
                )
            }
        }

        // Controls overlay
        if (videoUrl.isNotBlank()) {
            // The buffering flag passed to the controls also covers the view model's loading
            // phase, so the spinner shows before the player has a source.
            PlayerControls(
                isPlaying = isPlaying,
                isBuffering = isBuffering || isLoading,
                position = position,
                duration = duration,
                title = subtitleUrl,
                subtitle = title,
                onPlayPause = {
                    if (isPlaying) {
                        // Pausing clears resumeOnStart, so a later ON_RESUME will not restart
                        // playback the user stopped.
                        playerController.pause()
                        resumeOnStart.value = false
                        analytics.trackPause(mediaSource)
                    } else {
                        resumeOnStart.value = true
                        analytics.trackPlay(mediaSource)
                        // Pressing play on a finished video rewinds to the start and then plays,
                        // instead of calling play at the end.
                        if (isCompleted) {
                            scope.launch {
                                playerController.seekTo(0L)
                                playerController.play()
                            }
                        } else {
                            playerController.play()
                        }
                    }
                },
                onSeek = { playerController.seekTo(it) },
                isFullscreen = isFullscreen,
                onToggleFullscreen = { isFullscreen = !isFullscreen },
                modifier = if (isFullscreen) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .padding(bottom = 76.dp)
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The top-left back button mirrors the system back handling but exits with
            // fromSystemBack set to false.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(Color.White.copy(alpha = 0.1f), CircleShape)
                    .noRippleClickable(onClick = {
                        if (isFullscreen) {
                            isFullscreen = false
                        } else {
                            analytics.trackBack(mediaSource)
                            exitPlayer(mediaSource, false)
                        }
                    })
                    .testTag("common_video_player_back_button"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = BackArrowIcon,
                    contentDescription = stringResource(Res.string.video_back),
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("common_video_player_screen_ic_back"),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The fullscreen button is offered only outside fullscreen; leaving fullscreen goes
            // through the back button or system back.
            if (!isFullscreen) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(Color.White.copy(alpha = 0.1f), CircleShape)
                        .noRippleClickable(
                            onClick = {
                                analytics.trackFullscreen(mediaSource)
                                isFullscreen = true
                            }
                        )
                        .testTag("common_video_player_fullscreen_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Fullscreen,
                        contentDescription = stringResource(Res.string.video_fullscreen),
                        modifier = Modifier
                            .size(18.dp)
                            .testTag("common_video_player_screen_ic_fullscreen"),
                        tint = Color.White
                    )
                }
            }
        }

        // Download and share split the row equally through weight(1f), and both are hidden in
        // fullscreen.
        if (!isFullscreen) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The label changes, and the button is disabled, while isDownloading is true.
                val downloadLabel = if (isDownloading) {
                    stringResource(Res.string.video_please_wait)
                } else {
                    stringResource(Res.string.video_download)
                }
                h(
                    downloadLabel,
                    {
                        analytics.trackDownload(mediaSource)
                        downloadState.startDownload(videoUrl, subtitleUrl)
                    },
                    Modifier
                        .weight(1f)
                        .testTag("common_video_player_cta_download"),
                    ButtonVariant.Secondary,
                    ButtonSize.LG_48,
                    IconPlacement.IconLeading,
                    Icons.Filled.Download,
                    null,
                    !isDownloading,
                    false
                )

                // The share label shows please-wait while sharing is in progress and shared once
                // it has completed. The button is disabled only while sharing, and it switches to
                // the Secondary variant once shared.
                val shareLabel = if (isSharing) {
                    stringResource(Res.string.video_please_wait)
                } else if (isShared) {
                    stringResource(Res.string.video_shared)
                } else {
                    stringResource(Res.string.video_share)
                }
                val shareVariant = if (isShared) ButtonVariant.Secondary else ButtonVariant.Primary
                h(
                    shareLabel,
                    {
                        analytics.trackShare(mediaSource)
                        shareViewModel.share(videoUrl, subtitleUrl, shareText)
                    },
                    Modifier
                        .weight(1f)
                        .testTag("common_video_player_cta_share"),
                    shareVariant,
                    ButtonSize.LG_48,
                    IconPlacement.IconLeading,
                    Icons.Filled.Share,
                    null,
                    !isSharing,
                    false
                )
            }
        }

        // Sits 80dp above the navigation bar so messages appear above the bottom button row.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 80.dp)
                .testTag("common_video_player_screen_snackbar")
        )
    }
}

/**
 * Screen for YouTube links. The video id is pulled out of the URL and handed to
 * EmbeddedYouTubePlayer, which reports the current second back into a saveable value; the player
 * restarts from that value after recreation. A top bar holds back, the title and a fullscreen
 * button, and back leaves fullscreen before calling onBack.
 */
@OptIn(ExperimentalMaterial3Api::class, UnstableApi::class)
@Composable
fun youTubePlayerScreen(videoUrl: String, title: String, playPosition: Int, onBack: () -> Unit) {
    // Short links match first: "youtu.be/abcdefghijk" yields abcdefghijk. Next come the "?v=",
    // "&v=" and "/embed/" forms of the same 11-character id; if neither pattern matches, the whole
    // URL is passed on as the id.
    val pattern = Regex("youtu\\.be/([\\w-]{11})")
    val videoId = pattern.find(videoUrl)?.groupValues?.getOrNull(1)
        ?: Regex("[?&/](?:v=|embed/)([\\w-]{11})")
            .find(videoUrl)?.groupValues?.getOrNull(1)
        ?: videoUrl

    var isFullscreen by rememberSaveable { mutableStateOf(false) }
    // Starts at playPosition seconds and is overwritten by each onCurrentSecond report; being
    // saveable, it survives configuration changes.
    val currentSecond = rememberSaveable { mutableFloatStateOf(playPosition.toFloat()) }

    FullscreenEffect(isFullscreen)

    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .statusBarsPadding()
            .background(Color.Black, RectangleShape)
            .testTag("common_youtube_player_screen")
    ) {
        // startSeconds is read from the saved value on each composition.
        EmbeddedYouTubePlayer(
            videoId = videoId,
            modifier = Modifier
                .fillMaxSize(1f)
                .testTag("common_you_tube_player_screen_youtube_player"),
            startSeconds = currentSecond.floatValue,
            onCurrentSecond = { currentSecond.floatValue = it }
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .noRippleClickable(onClick = {
                        if (isFullscreen) {
                            isFullscreen = false
                        } else {
                            onBack()
                        }
                    })
                    .testTag("common_youtube_player_back_button"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = BackArrowIcon,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("common_you_tube_player_screen_ic_back"),
                    tint = Color.White
                )
            }
            // The title appears only outside fullscreen and only when it has visible text, kept to
            // a single line.
            if (title.isNotBlank() && !isFullscreen) {
                Spacer(modifier = Modifier.width(8.dp))
                AppText(
                    text = title,
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("common_you_tube_player_screen_title"),
                    color = Color.White,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (!isFullscreen) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .noRippleClickable(onClick = { isFullscreen = true })
                        .testTag("common_youtube_player_fullscreen_button"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Fullscreen,
                        contentDescription = "Switch to landscape",
                        modifier = Modifier
                            .size(16.dp)
                            .testTag("common_you_tube_player_screen_ic_fullscreen"),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Creates and owns one ExoPlayer for the calling composable, wrapped in an ExoPlayerController.
 * The instance is kept across recompositions, its playback observation runs while the caller stays
 * composed, and it is released when the caller leaves composition.
 */
@Composable
fun rememberExoPlayer(): ExoPlayerController {
    val context = LocalContext.current

    // remember has no keys, so the player is built once from the context at first composition and
    // kept even if that context later changes.
    val controller = remember {
        // Media for this player is loaded through the data source factory from VideoCacheProvider.
        val dataSourceFactory = VideoCacheProvider.createDataSourceFactory(context)
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
        // Passing true makes ExoPlayer request and respond to audio focus itself.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true)
        ExoPlayerController(exoPlayer)
    }

    // Runs inside a coroutine that is cancelled when the caller leaves composition.
    LaunchedEffect(controller) {
        controller.observePlayback()
    }

    // Frees the player when the caller leaves composition; the controller is not meant to be used
    // after that.
    DisposableEffect(controller) {
        onDispose {
            controller.release()
        }
    }

    return controller
}
