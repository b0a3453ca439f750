/*
 * Shows a full-screen music player where the user swipes vertically through the song queue. Each
 * page has a background video or image, quick actions for alarm, ringtone, wallpaper and status
 * sharing, and controls for play/pause, lyrics, save, a temple link and seeking. MusicPlayerScreen
 * collects state from the playback, favourites and lyrics view models. It draws stub content while
 * the state is StubState and the pager layout once it is ReadyState, and it logs screen, playback
 * and click events through two tracker objects. The pager and the player are kept in step both
 * ways: a settled swipe starts the song on that page, and a song change that comes from elsewhere
 * scrolls the pager, with pendingPage marking such scrolls so they are not taken as swipes. The
 * smaller composables and functions below draw the stub, the action buttons, the permission sheet
 * and the seek bar, and derive placeholder colours and m:ss timestamps.
 */
package app.ui3

import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fennevia.common.navigation.DeeplinkHandler as AppNavigator
import ed.RingtoneSetHandlerEffect
import ed.rememberRingtoneSetHandler
import text.AppText
import app.flow4.MusicPlayerAnalytics
import app.flow4.MusicPlayerTracker
import image.RemoteImage as NetworkImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import alarm.RingtoneSaver
import app.music.player.MusicQueue
import alarm.ui.FavouritesViewModel
import alarm.ui.LanvomexContent
import alarm.ui.ReadyState
import alarm.ui.StubState
import alarm.ui.SongPlaybackViewModel as PlaylistViewModel
import alarm.ui.LyricsViewModel as PlaylistViewModelAlias
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.playback.ShareRequest as SharingRequest
import analytics4.AnalyticsTracker
import analytics4.PermissionAnalytics
import app.components.RingtoneSuccessDialog
import app.ui.StatusBarAppearance as SystemBarIconsEffect
import modifiers.noRippleClickable as clickableWithoutRipple
import app.components.isValidMediaUrl
import app.ui6.ScreenNameResolver.resolveScreenName as screenName
import app.share.ShareBottomSheet as StatusShareSheet
import app.flow11.M3u8Resolver
import app.util2.rememberExitScreenAction
import app.preferences.AppPreferences
import app.components.rememberVideoPlayer
import app.icons.AppIcons
import app.strings.Res
import app.strings.back
import app.strings.listen_in_mandir
import app.strings.lyrics
import app.strings.lyrics_unavailable
import app.strings.pause
import app.strings.play
import app.strings.ringtone_permission_message
import app.strings.ringtone_permission_title
import app.strings.ringtone_set_success
import app.strings.save
import app.strings.set_alarm
import app.strings.set_ringtone
import app.strings.set_wallpaper
import app.strings.share_status
import app.theme.LocalAppTheme
import app.theme.appTheme
import za0.PillShape

/**
 * Placeholder colours drawn behind pages whose song has a preview video, shown until the video
 * fades in. colorForId picks one entry per song id, so a given song always gets the same colour.
 */
val palette: List<Color> = listOf(
    Color(4283043342L),
    Color(4279050044L),
    Color(4279896622L),
    Color(4279118362L),
    Color(4280945178L),
    Color(4278856234L),
    Color(4280948224L),
    Color(4279899136L),
)

/**
 * songId and the non-null form of songTitle seed the playback view model. songTitle is also the
 * fallback breadcrumb title and is passed to every tracking call. playlistId is the fallback when
 * the current song's deeplink carries no playlist_id. analytics feeds both trackers and the
 * permission logging.
 */
@Composable
fun MusicPlayerScreen(
    songId: String,
    songTitle: String?,
    playlistId: String?,
    initialSongIndex: Int,
    navController: NavController,
    analytics: AnalyticsTracker = koinInject(),
) {
    SystemBarIconsEffect(true)
    // koinViewModel keeps returning the same instance for this destination across recompositions,
    // so these parameters only matter when the view model is first created. The start index is
    // widened to Long for it.
    val playerViewModel = koinViewModel<PlaylistViewModel>(
        parameters = { parametersOf(songId, songTitle ?: "", initialSongIndex.toLong()) },
    )
    val favouritesViewModel = koinViewModel<FavouritesViewModel>()
    val lyricsViewModel = koinViewModel<PlaylistViewModelAlias>()
    // Kept as a State object rather than delegated, so the load-time effect can key on
    // uiState.value and re-check it.
    val uiState = playerViewModel.state.collectAsStateWithLifecycle()
    // Because this is a delegated State, lambdas and effects that read playbackState later see its
    // value at the moment they run, not at capture. The onDispose and BackHandler blocks rely on
    // this.
    val playbackState by playerViewModel.playbackState.collectAsStateWithLifecycle()
    val savedSongs by favouritesViewModel.favourites.collectAsStateWithLifecycle()
    val saveStates by favouritesViewModel.statuses.collectAsStateWithLifecycle()
    val lyricsState = lyricsViewModel.lyricsState.collectAsStateWithLifecycle()
    val appNavigator = koinInject<AppNavigator>()

    // Route of the screen that opened the player, used as the analytics source.
    val currentRoute = remember {
        // Computed only once, on first composition. An empty string stands for "no destination",
        // and both trackers below get null instead of a blank name.
        navController.currentBackStackEntry?.destination?.let { screenName(it) } ?: ""
    }
    // Both trackers are rebuilt only when a different analytics instance is injected. The route
    // stays the one captured on first composition.
    val tracker = remember(analytics) {
        MusicPlayerTracker(analytics, currentRoute.takeUnless { it.isBlank() })
    }
    val playerAnalytics = remember(analytics) {
        MusicPlayerAnalytics(analytics, currentRoute.takeUnless { it.isBlank() })
    }
    // Wall-clock time of first composition, in epoch ms. It is the base for the load-time and
    // exit-duration events and is handed to trackSongOpened.
    val screenOpenedAt = remember { Clock.System.now().toEpochMilliseconds() }
    // Set by every back path before it navigates, so the exit event logged on dispose can tell a
    // back press from leaving to another screen.
    val backPressed = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Runs once for as long as the screen stays in composition; recompositions do not repeat
        // it.
        tracker.trackScreenOpened(songId, songTitle)
    }

    val loadTracked = remember { mutableStateOf(false) }
    // Load time is logged only the first time the state becomes ReadyState. A later StubState
    // followed by a second ReadyState, for example after a retry, does not log again. If opening
    // was at 10000 and ready came at 10800, 800 ms is logged.
    LaunchedEffect(uiState.value) {
        if (!loadTracked.value && uiState.value is ReadyState) {
            loadTracked.value = true
            tracker.trackLoadTime(songId, songTitle, Clock.System.now().toEpochMilliseconds() - screenOpenedAt)
        }
    }

    // Leaving the player logs its exit, back or to a new screen, with the song current then.
    DisposableEffect(Unit) {
        onDispose {
            // Song, position and duration are read here, at disposal, so they describe the moment
            // the user left. The duration is now minus screenOpenedAt.
            tracker.trackExit(
                playbackState.currentSong,
                songTitle,
                playerViewModel.currentPosition,
                Clock.System.now().toEpochMilliseconds() - screenOpenedAt,
                backPressed.value,
            )
            // Runs after the exit event is built, so the position logged above is read before the
            // view model is told that the screen closed.
            playerViewModel.onScreenClosed()
        }
    }

    val exitScreen = rememberExitScreenAction()
    // The system back press marks backPressed, logs the live position from the view model and pops
    // the stack. When there is nothing to pop, the player is the root, and the exit-screen action
    // runs instead.
    BackHandler {
        backPressed.value = true
        tracker.trackBack(playbackState.currentSong, songTitle, playerViewModel.currentPosition)
        if (!navController.popBackStack()) exitScreen()
    }

    // Position of the current song in MusicQueue.songs. It is null when no song is current or the
    // song is not in the queue, because indexOfFirst returns -1 and takeIf rejects it. It is used
    // only by the lyrics tracking calls.
    val queueIndex = playbackState.currentSong?.id?.let { currentId ->
        MusicQueue.songs.indexOfFirst { it.id == currentId }.takeIf { it >= 0 }
    }

    // StubState covers both loading and load failure. ReadyState draws the player. A state of any
    // other type draws nothing here.
    when (val state = uiState.value) {
        is StubState -> {
            // Back from the stub logs position 0, since no playback position exists yet. Retry
            // calls fetchSong on the view model again.
            MusicPlayerStubContent(
                state.error,
                onBack = {
                    backPressed.value = true
                    tracker.trackBack(playbackState.currentSong, songTitle, 0L)
                    navController.popBackStack()
                },
                onRetry = playerViewModel::fetchSong,
            )
        }

        is ReadyState -> {
            // Uses the song the player reports once it has one, and the song loaded into
            // ReadyState until then. This keeps the page correct while playback has not started.
            val song = playbackState.currentSong ?: state.song
            // Kept as a State object because the settled-page collector reads it to ignore swipes
            // while the playlist sheet is open.
            val showPlaylistSheet = remember { mutableStateOf(false) }
            var showLyrics by remember { mutableStateOf(false) }
            var shareRequest by remember { mutableStateOf<SharingRequest?>(null) }
            // Holds error text from the playlist sheet. The effect further down clears it 3000 ms
            // after each new message.
            val bottomBannerMessage = remember { mutableStateOf<String?>(null) }

            // While the lyrics sheet is open, loadLyrics is called again whenever the song changes
            // or the lyrics state emits. When the sheet is closed, nothing is loaded.
            LaunchedEffect(showLyrics, song.id, lyricsState.value) {
                if (showLyrics) lyricsViewModel.loadLyrics(song)
            }

            // Remembers the song id whose lyrics were last cleared. On first composition it is
            // null, so clearLyrics also runs once for the first song. After that, it runs on every
            // change of song.
            val lyricsSongId = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(song.id) {
                if (lyricsSongId.value != song.id) {
                    lyricsSongId.value = song.id
                    lyricsViewModel.clearLyrics()
                }
            }

            // A song's share link may carry the playlist it was shared from.
            val deepLink = playbackState.currentSong?.deeplink
            // A missing deeplink is parsed as an empty string. A parse failure gives null, so both
            // display values fall back to the navigation arguments. A link ending in
            // ?title=Aarti&playlist_id=7 would give displayTitle "Aarti" and displayPlaylistId
            // "7".
            val deepLinkUrl = remember(deepLink) { runCatching { android.net.Uri.parse(deepLink ?: "") }.getOrNull() }
            val displayTitle = deepLinkUrl?.getQueryParameter("title") ?: songTitle
            val displayPlaylistId = deepLinkUrl?.getQueryParameter("playlist_id") ?: playlistId

            LaunchedEffect(Unit) {
                // Logged once per entry into ReadyState, for the first song shown, with the
                // screen-open time rather than the current time.
                tracker.trackSongOpened(song, songTitle, screenOpenedAt)
            }

            // The remember key resets this flag whenever the current song id changes. As a result,
            // play start is logged once per song, on the first time isPlaying turns true for it.
            val playTracked = remember(playbackState.currentSong?.id) { mutableStateOf(false) }
            LaunchedEffect(playbackState.currentSong?.id, playbackState.isPlaying) {
                if (playbackState.isPlaying && !playTracked.value) {
                    playTracked.value = true
                    tracker.trackPlayStarted(playbackState.currentSong, songTitle)
                }
            }

            // Completion is logged once per song, when the reported position reaches the duration.
            // A duration of 0 is never treated as complete. With durationMs 180000 and
            // currentPositionMs 180000, both the tracker and playerAnalytics record it;
            // playerAnalytics also gets the deeplink title and playlist.
            val completionTracked = remember(playbackState.currentSong?.id) { mutableStateOf(false) }
            LaunchedEffect(playbackState.currentSong?.id, playbackState.currentPositionMs, playbackState.durationMs) {
                val duration = playbackState.durationMs
                if (!completionTracked.value && duration > 0L && playbackState.currentPositionMs >= duration) {
                    completionTracked.value = true
                    tracker.trackSongCompleted(playbackState.currentSong, songTitle)
                    playerAnalytics.logSongCompleted(playbackState.currentSong, displayTitle, displayPlaylistId)
                }
            }

            val ringtoneSaver = koinInject<RingtoneSaver>()
            // The top banner shows ringtone success, lyrics-unavailable text and messages from the
            // favourites view model. It is cleared 3000 ms after it changes.
            val topBannerMessage = remember { mutableStateOf<String?>(null) }
            var showRingtoneSuccess by remember { mutableStateOf(false) }
            var showRingtonePermission by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                // Every message the favourites view model emits replaces the top banner text. This
                // collection lives as long as the ReadyState branch is composed.
                favouritesViewModel.message.collect { topBannerMessage.value = it }
            }
            // Resolved during composition because applyRingtone runs in callbacks, where
            // stringResource cannot be called.
            val ringtoneSuccessText = stringResource(Res.string.ringtone_set_success)
            val scope = rememberCoroutineScope()
            val ringtoneSetHandler = rememberRingtoneSetHandler()

            // Needs the system write-settings permission. Without it, the function only opens the
            // permission sheet and returns, so the user must tap the ringtone action again after
            // granting it. Missing params become empty strings. If the song is among the saved
            // songs, its localFilePath is passed, otherwise null. Only a successful save shows the
            // banner and the success dialog; a failure shows nothing.
            fun applyRingtone(params: Map<String, String>) {
                if (!Settings.System.canWrite(ringtoneSaver.context)) {
                    showRingtonePermission = true
                    return
                }
                val ringtoneSongId = params["song_id"] ?: ""
                val savedSong = savedSongs.firstOrNull { it.songId == ringtoneSongId }
                ringtoneSaver.setRingtone(
                    params["audio_url"] ?: "",
                    savedSong?.localFilePath,
                    params["title"] ?: "",
                ) { success ->
                    if (success) {
                        topBannerMessage.value = ringtoneSuccessText
                        showRingtoneSuccess = true
                    }
                }
            }

            // Params that the handler delivers through this effect take the same path as those
            // returned directly by request in the ringtone button.
            RingtoneSetHandlerEffect(ringtoneSetHandler) { params ->
                applyRingtone(params)
            }

            // Resolved here so the lyrics button's click handler can show it without calling
            // stringResource.
            val lyricsUnavailableText = stringResource(Res.string.lyrics_unavailable)
            stringResource(Res.string.ringtone_permission_title)
            stringResource(Res.string.ringtone_permission_message)

            // The key is the message itself, so a new message restarts the 3000 ms timer. Setting
            // the same text again is not a state change and does not extend it.
            LaunchedEffect(bottomBannerMessage.value) {
                if (bottomBannerMessage.value != null) {
                    delay(3000)
                    bottomBannerMessage.value = null
                }
            }

            // The displayed position is polled from the view model every 500 ms while playing. On
            // pause the loop ends and the last value stays on screen. The seek bar also writes
            // here directly, so a seek shows at once instead of after the next poll.
            var positionMs by remember { mutableLongStateOf(0L) }
            LaunchedEffect(playbackState.currentSong?.id, playbackState.isPlaying) {
                while (playbackState.isPlaying) {
                    positionMs = playerViewModel.currentPosition
                    delay(500)
                }
            }

            // The pager repeats the queue so it can be swiped endlessly in both directions.
            val queue = MusicQueue.songsFlow.collectAsStateWithLifecycle()
            // The size is floored at 1 so the modulo and page count below stay valid on an empty
            // queue.
            val queueSize = queue.value.size.coerceAtLeast(1)
            // The queue is repeated 1000 times, and the start page sits in the middle copy, so
            // about 500 repeats lie in each direction. With 4 songs and the current song at index
            // 2, pageCount is 4000 and initialPage is 2002. A song not found in the queue starts
            // at index 0 of that copy.
            val pageCount = queueSize * 1000
            val initialPage = 500 * queueSize + queue.value.indexOfFirst { it.id == song.id }.coerceAtLeast(0)
            // rememberPagerState uses initialPage only when it first creates the state. Later
            // changes to the queue do not move the pager, but the page count lambda always reads
            // the current pageCount.
            val pagerState = rememberPagerState(initialPage = initialPage) { pageCount }

            // pendingPage holds the target of a scroll made in code, so the settled-page collector
            // can skip it once. lastQueueIndex is the queue index last acted on by either
            // direction of the sync.
            val pendingPage = remember { mutableStateOf<Int?>(null) }
            val lastQueueIndex = remember { mutableStateOf<Int?>(null) }
            // Restarting on queueSize keeps the modulo inside the collector in step with the
            // current queue length.
            LaunchedEffect(queueSize) {
                // the page settled when the effect (re)starts is no swipe: after a new queue it points into the old one
                snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
                    if (pendingPage.value == page) {
                        pendingPage.value = null
                        return@collect
                    }
                    // The double modulo gives a non-negative index for any page number. Page 2005
                    // with 4 songs maps to index 1.
                    val index = (page % queueSize + queueSize) % queueSize
                    // Swipes are ignored while the playlist sheet is open, and so is settling back
                    // onto the index already handled.
                    if (lastQueueIndex.value != index && !showPlaylistSheet.value) {
                        lastQueueIndex.value = index
                        // A page that already shows the current song does not restart playback.
                        queue.value.getOrNull(index)
                            ?.takeIf { it.id != playbackState.currentSong?.id }
                            ?.let { playerViewModel.playSong(it) }
                    }
                }
            }

            // This is the reverse sync. When the current song changes without a swipe, the pager
            // moves by the index difference within its current copy of the queue. From page 2002
            // (index 2) with the new song at index 0, the target is 2000. A song outside the queue
            // leaves the pager where it is.
            LaunchedEffect(playbackState.currentSong?.id) {
                val currentId = playbackState.currentSong?.id ?: return@LaunchedEffect
                val index = queue.value.indexOfFirst { it.id == currentId }
                if (index < 0) return@LaunchedEffect
                // Recording the index here stops the settled-page collector from playing this song
                // again when the pager settles on it.
                lastQueueIndex.value = index
                val currentIndex = (pagerState.currentPage % queueSize + queueSize) % queueSize
                if (currentIndex != index) {
                    val target = pagerState.currentPage + (index - currentIndex)
                    pendingPage.value = target
                    // The target is stored as pending before scrolling, so the settle that follows
                    // is recognised and skipped.
                    pagerState.scrollToPage(target)
                }
            }

            val appPreferences = koinInject<AppPreferences>()
            // Shown only when there is more than one song and the preference allows it. The hint
            // is marked as shown before the animation, so an interrupted nudge still counts. The
            // nudge scrolls 150 px one way and then back.
            LaunchedEffect(Unit) {
                if (queueSize > 1 && appPreferences.shouldShowSwipeHint()) {
                    appPreferences.setSwipeHintShown()
                    pagerState.animateScrollBy(150f)
                    pagerState.animateScrollBy(-150f)
                }
            }

            // One page on each side of the visible one is composed ahead of time. Each page is
            // keyed by its absolute page number.
            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppTheme.current.colors.background)
                    .testTag("music_player_screen"),
                beyondViewportPageCount = 1,
                key = { it },
            ) { page ->
                val pageSong = queue.value.getOrNull((page % queueSize + queueSize) % queueSize) ?: song
                // Only the page that is current can toggle playback by tap and create a video
                // player. Neighbouring pages composed ahead show the still background only.
                val isCurrentPage = page == pagerState.currentPage
                Box(
                    Modifier
                        .fillMaxSize()
                        .testTag("music_player_artwork_tap_area")
                        .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                            // Tapping anywhere on the artwork of the current page toggles
                            // play/pause. Taps on other pages do nothing.
                            if (isCurrentPage) playerViewModel.togglePlayback()
                        },
                ) {
                    // The background is the placeholder colour when a video exists. Otherwise it
                    // is the background image, with a blank image URL falling back to the
                    // thumbnail. With neither, only the pager's theme background shows.
                    val videoUrl = pageSong.previewVideoUrl
                    val imageUrl = pageSong.backgroundImageUrl
                    val hasVideo = !videoUrl.isNullOrBlank()
                    val placeholderColor = remember(pageSong.id) { colorForId(pageSong.id) }
                    val backgroundImage = imageUrl?.ifBlank { null } ?: pageSong.thumbnailImage
                    if (hasVideo) {
                        Box(Modifier.fillMaxSize().background(placeholderColor))
                    } else if (!backgroundImage.isNullOrEmpty()) {
                        NetworkImage(
                            url = backgroundImage,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().testTag("music_virtual_to_real_bg_image"),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // At most one video player exists at a time, because only the page equal to
                    // currentPage builds one.
                    if (isCurrentPage && hasVideo) {
                        val videoSource = videoUrl!!
                        val m3u8Resolver = koinInject<M3u8Resolver>()
                        // Starts as the raw URL and is replaced by the resolved playlist URL when
                        // resolvePlaylistUrl returns. The state is recreated when the source URL
                        // changes.
                        val resolvedUrlState = remember(videoSource) { mutableStateOf(videoSource) }
                        LaunchedEffect(videoSource) {
                            resolvedUrlState.value = m3u8Resolver.resolvePlaylistUrl(videoSource)
                        }
                        val resolvedUrl by resolvedUrlState
                        // Recreated for each resolved URL and handed to VideoPlayer. Once it
                        // leaves NULL, the video counts as ready.
                        val videoStatus = remember(resolvedUrl) { mutableStateOf(VideoPlaybackStatus.NULL) }
                        val player = rememberVideoPlayer(true)
                        // The player is released when this page stops being current or leaves
                        // composition.
                        DisposableEffect(player) {
                            onDispose { player.release() }
                        }
                        val videoReady = remember(resolvedUrl) { mutableStateOf(false) }
                        // The video follows the audio state: it plays the resolved URL while audio
                        // plays and pauses otherwise.
                        LaunchedEffect(playbackState.isPlaying, player) {
                            if (playbackState.isPlaying) player.play(resolvedUrl) else player.pause()
                        }
                        // The first status other than NULL marks the video ready, which starts the
                        // fade-in. Playback is started again at that point if audio is already
                        // playing.
                        LaunchedEffect(videoStatus.value) {
                            if (videoStatus.value != VideoPlaybackStatus.NULL) {
                                videoReady.value = true
                                if (playbackState.isPlaying) player.play(resolvedUrl)
                            }
                        }
                        // The video fades in over 400 ms once ready, while the loader below fades
                        // out over the same 400 ms, so the two cross-fade.
                        val videoAlpha by animateFloatAsState(
                            targetValue = if (videoReady.value) 1f else 0f,
                            animationSpec = tween(400),
                            label = "videoFadeIn",
                        )
                        VideoPlayer(
                            Modifier.fillMaxSize().alpha(videoAlpha).testTag("music_player_screen_video"),
                            resolvedUrl,
                            true,
                            videoStatus,
                            player,
                        )
                        val loaderAlpha by animateFloatAsState(
                            targetValue = if (!videoReady.value) 1f else 0f,
                            animationSpec = tween(400),
                            label = "loaderFadeOut",
                        )
                        Box(Modifier.fillMaxSize().alpha(loaderAlpha), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(48.dp).testTag("music_player_screen_loader"),
                                color = Color.White,
                                strokeWidth = 3.dp,
                            )
                        }
                    }

                    // A 78 dp band at the top fades from the opaque theme background to 5% alpha
                    // behind the back button row.
                    val pageColors = appTheme().colors
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(78.dp)
                            .background(
                                Brush.verticalGradient(
                                    0f to pageColors.background,
                                    1f to pageColors.background.copy(alpha = 0.05f),
                                ),
                            ),
                    )
                    // A 480 dp band at the bottom rises from transparent at the top to half alpha
                    // at 19% of its height, about 91 dp down. It reaches the full background at
                    // 62%, about 298 dp, and stays opaque to the bottom behind the controls.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(480.dp)
                            .background(
                                Brush.verticalGradient(
                                    0f to Color.Transparent,
                                    0.19f to pageColors.background.copy(alpha = 0.5f),
                                    0.62f to pageColors.background,
                                ),
                            ),
                    )

                    Column {
                        Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 11.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Does the same as the system back press but logs the polled
                            // positionMs. It only pops, with no fallback to the exit-screen action
                            // when the stack is empty.
                            Box(
                                Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .background(Color(1293687579))
                                    .testTag("music_player_back_button")
                                    .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                                        backPressed.value = true
                                        tracker.trackBack(song, songTitle, positionMs)
                                        navController.popBackStack()
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    AppIcons.Back,
                                    stringResource(Res.string.back),
                                    Modifier.size(24.dp).testTag("music_virtual_to_real_ic_back"),
                                    tint = pageColors.textPrimary,
                                )
                            }
                        }
                    }

                    Column(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                            Column(Modifier.align(Alignment.Bottom).weight(1f)) {
                                // The playlist breadcrumb needs both a non-blank title and a
                                // playlist id. Tapping it opens the playlist sheet, which also
                                // stops swipes from changing the song.
                                if (!displayTitle.isNullOrBlank() && displayPlaylistId != null) {
                                    Row(
                                        Modifier
                                            .testTag("music_player_playlist_breadcrumb")
                                            .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                                                tracker.trackPlaylistClicked(song, songTitle, positionMs)
                                                showPlaylistSheet.value = true
                                            }
                                            .padding(bottom = 6.dp),
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        AppText(
                                            text = displayTitle,
                                            style = { it.labelMedium },
                                            modifier = Modifier.testTag("music_virtual_to_real_display_audio_tag"),
                                            color = Color(4294952487L),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                        Icon(
                                            AppIcons.ChevronUp,
                                            null,
                                            Modifier.size(16.dp).testTag("music_virtual_to_real_ic_chevron_up"),
                                            tint = Color(4294952487L),
                                        )
                                    }
                                }
                                // Title and singer come from the page's own song, so a page
                                // scrolled into view shows its song before it becomes current.
                                AppText(
                                    text = pageSong.title,
                                    style = { it.titleLarge },
                                    modifier = Modifier.testTag("music_virtual_to_real_title"),
                                    color = pageColors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                if (!pageSong.singer.isNullOrEmpty()) {
                                    Spacer(Modifier.height(2.dp))
                                    AppText(
                                        text = pageSong.singer,
                                        style = { it.bodyMedium },
                                        modifier = Modifier.testTag("music_virtual_to_real_singer"),
                                        color = pageColors.textPrimary.copy(alpha = 0.5f),
                                        maxLines = 1,
                                    )
                                }
                            }

                            Column(
                                verticalArrangement = Arrangement.spacedBy(20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Alarm, ringtone, wallpaper and status act on the song of this
                                // page. Play/pause, lyrics and the back button act on the current
                                // song.
                                QuickAction(
                                    AppIcons.Alarm,
                                    stringResource(Res.string.set_alarm),
                                    {
                                        tracker.trackAlarmClicked(pageSong, songTitle, positionMs)
                                        navigateToAlarm(navController, pageSong)
                                    },
                                    Modifier.testTag("music_player_alarm_button"),
                                )
                                QuickAction(
                                    AppIcons.Ringtone,
                                    stringResource(Res.string.set_ringtone),
                                    {
                                        tracker.trackRingtoneClicked(pageSong, songTitle, positionMs)
                                        // request suspends in the screen's scope. A null result
                                        // means there is nothing to apply.
                                        scope.launch {
                                            ringtoneSetHandler.request(pageSong)?.let { params -> applyRingtone(params) }
                                        }
                                    },
                                    Modifier.testTag("music_player_ringtone_button"),
                                )
                                // Prefer a usable video, then the image, then the thumbnail.
                                val wallpaperUrl = videoUrl?.takeIf { isValidMediaUrl(it) }
                                    ?: imageUrl?.takeUnless { it.isBlank() }
                                    ?: pageSong.thumbnailImage
                                    ?: ""
                                // wallpaperUrl is an empty string when the song has no valid
                                // video, no image and no thumbnail. That empty value is what
                                // navigateToWallpaper receives.
                                QuickAction(
                                    AppIcons.Wallpaper,
                                    stringResource(Res.string.set_wallpaper),
                                    {
                                        tracker.trackWallpaperClicked(pageSong, songTitle, positionMs)
                                        navigateToWallpaper(navController, wallpaperUrl)
                                    },
                                    Modifier.testTag("music_player_wallpaper_button"),
                                )
                                StatusQuickAction(
                                    stringResource(Res.string.share_status),
                                    {
                                        tracker.trackStatusClicked(pageSong, songTitle, positionMs)
                                        // A non-null request opens the share sheet at the end of
                                        // this branch. The extras always carry the title and carry
                                        // singer only when it is not null.
                                        shareRequest = SharingRequest("music", "song", "v1", pageSong.id, pageSong.deeplink, buildMap { put("title", pageSong.title); pageSong.singer?.let { put("singer", it) } }, null)
                                    },
                                    Modifier.testTag("music_player_status_button"),
                                )
                            }
                        }

                        Spacer(Modifier.height(16.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Shows a spinner while buffering but stays clickable, so a tap still
                            // logs and toggles playback.
                            Box(
                                Modifier
                                    .size(48.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                                    .border(1.2.dp, Color.White.copy(alpha = 0.6f), CircleShape)
                                    .testTag("music_player_play_pause_button")
                                    .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                                        tracker.trackPlayPauseClicked(song, songTitle, playbackState.isPlaying, positionMs)
                                        playerViewModel.togglePlayback()
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                if (playbackState.isBuffering) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp).testTag("music_player_screen_loader_2"),
                                        color = pageColors.background,
                                        strokeWidth = 2.5.dp,
                                    )
                                } else {
                                    val playPauseIcon = if (playbackState.isPlaying) AppIcons.Pause else AppIcons.Play
                                    val playPauseLabel = if (playbackState.isPlaying) {
                                        stringResource(Res.string.pause)
                                    } else {
                                        stringResource(Res.string.play)
                                    }
                                    Icon(
                                        playPauseIcon,
                                        playPauseLabel,
                                        Modifier.size(24.dp).testTag("music_virtual_to_real_ic_play"),
                                        tint = pageColors.background,
                                    )
                                }
                            }

                            Column(
                                Modifier
                                    .testTag("music_player_lyrics_button")
                                    .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                                        tracker.trackLyricsClicked(song, songTitle, positionMs)
                                        // The lyrics sheet opens only when the view model reports
                                        // lyrics for the song. Otherwise the top banner shows the
                                        // lyrics-unavailable text.
                                        if (lyricsViewModel.hasLyrics(song)) {
                                            showLyrics = true
                                        } else {
                                            topBannerMessage.value = lyricsUnavailableText
                                        }
                                    },
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Icon(
                                    AppIcons.Lyrics,
                                    null,
                                    Modifier.size(24.dp).testTag("music_virtual_to_real_ic_lyrics"),
                                    tint = Color.White,
                                )
                                AppText(
                                    text = stringResource(Res.string.lyrics),
                                    style = { it.labelSmall },
                                    modifier = Modifier.testTag("music_virtual_to_real_music_player_label_lyrics"),
                                    color = Color.White,
                                )
                            }

                            // isSaved comes from the favourites list. While this song's entry in
                            // the status map is a LanvomexContent, the button is disabled and
                            // shows a spinner. toggleSave receives the saved flag as it was before
                            // the tap.
                            val isSaved = savedSongs.any { it.songId == pageSong.id }
                            val saveState = saveStates[pageSong.id]
                            val isSaving = saveState is LanvomexContent
                            Column(
                                Modifier
                                    .testTag("music_player_save_button")
                                    .clickableWithoutRipple(
                                        interactionSource = remember { MutableInteractionSource() },
                                        enabled = !isSaving,
                                    ) {
                                        tracker.trackSaveClicked(pageSong, songTitle, isSaved, positionMs)
                                        favouritesViewModel.toggleSave(pageSong, isSaved)
                                    },
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                if (isSaving) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp).testTag("music_player_screen_loader_3"),
                                        color = Color.White,
                                        strokeWidth = 2.dp,
                                    )
                                } else {
                                    Icon(
                                        if (isSaved) AppIcons.BookmarkFilled else AppIcons.BookmarkOutline,
                                        null,
                                        Modifier.size(24.dp).testTag("music_virtual_to_real_ic_bookmark_outline"),
                                        tint = Color.White,
                                    )
                                }
                                AppText(
                                    text = stringResource(Res.string.save),
                                    style = { it.labelSmall },
                                    modifier = Modifier.testTag("music_virtual_to_real_music_player_label_save"),
                                    color = Color.White,
                                )
                            }

                            Row(
                                Modifier
                                    .clip(PillShape())
                                    .background(Color.White.copy(alpha = 0.2f))
                                    .border(1.dp, Color.White.copy(alpha = 0.2f), PillShape())
                                    .testTag("music_player_go_to_mandir_button")
                                    .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }) {
                                        // Logs the tap and then asks the app navigator to open the
                                        // temple screen for the page's song.
                                        tracker.trackMandirClicked(pageSong, songTitle, positionMs)
                                        appNavigator.openMandir(pageSong)
                                    }
                                    .padding(horizontal = 10.dp, vertical = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    AppIcons.Mandir,
                                    null,
                                    Modifier.size(14.dp).testTag("music_virtual_to_real_ic_mandir"),
                                    tint = pageColors.textPrimary,
                                )
                                Spacer(Modifier.width(2.dp))
                                AppText(
                                    text = stringResource(Res.string.listen_in_mandir),
                                    style = { it.labelMedium },
                                    modifier = Modifier.testTag("music_virtual_to_real_music_listen_in_mandir"),
                                    color = pageColors.textPrimary,
                                )
                            }
                        }

                        Spacer(Modifier.height(16.dp))
                        // Only the song that is actually playing shows its progress.
                        val isCurrentSong = playbackState.currentSong?.id == pageSong.id
                        // Pages that are not the playing song show zero progress. With durationMs
                        // 200000 and positionMs 50000, progress is 0.25.
                        val durationMs = if (isCurrentSong) playbackState.durationMs else 0L
                        val elapsedMs = if (isCurrentSong) positionMs else 0L
                        val progress = if (durationMs > 0L) elapsedMs.toFloat() / durationMs else 0f
                        MusicSeekBar(
                            progress,
                            onSeek = { fraction ->
                                if (isCurrentSong && durationMs > 0L) {
                                    // Seeking is ignored for other pages and for a zero duration.
                                    // A fraction of 0.5 on 200000 ms seeks to 100000, which is
                                    // written to positionMs first, so the thumb does not jump back
                                    // before the next poll.
                                    val target = (fraction * durationMs).toLong()
                                    positionMs = target
                                    playerViewModel.seekTo(target)
                                }
                            },
                            modifier = Modifier.fillMaxWidth().testTag("music_player_screen_seek_bar"),
                        )
                        Spacer(Modifier.height(4.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            AppText(
                                text = elapsedMs.toTimestamp(),
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("music_virtual_to_real_effective_position_ms"),
                                color = pageColors.textPrimary.copy(alpha = 0.4f),
                            )
                            // Remaining time is shown with a leading minus, floored at zero. With
                            // no duration, the text is "0:00".
                            val remainingMs = durationMs - elapsedMs
                            AppText(
                                text = if (durationMs > 0L) {
                                    "-" + remainingMs.coerceAtLeast(0L).toTimestamp()
                                } else {
                                    durationMs.toTimestamp()
                                },
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("music_virtual_to_real_duration"),
                                color = pageColors.textPrimary.copy(alpha = 0.4f),
                            )
                        }
                    }
                }
            }

            // Overlays drawn above the pager: the ringtone success dialog and the top and bottom
            // banners.
            Box(Modifier.fillMaxSize()) {
                if (showRingtoneSuccess) {
                    RingtoneSuccessDialog(onDismiss = { showRingtoneSuccess = false })
                }
                if (topBannerMessage.value != null) {
                    // The timer is keyed on the message, so a different message restarts the 3000
                    // ms countdown.
                    LaunchedEffect(topBannerMessage.value) {
                        delay(3000)
                        topBannerMessage.value = null
                    }
                    Row(
                        Modifier
                            .align(Alignment.TopCenter)
                            .windowInsetsPadding(WindowInsets.statusBars)
                            .padding(top = 56.dp)
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(4279970587L))
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            Modifier.size(20.dp).clip(CircleShape).background(Color(4283215696L)),
                            contentAlignment = Alignment.Center,
                        ) {
                            AppText(
                                text = "",
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("music_virtual_to_real_text"),
                                color = Color.White,
                            )
                        }
                        AppText(
                            text = topBannerMessage.value ?: "",
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("music_virtual_to_real_ringtone_message"),
                            color = Color.White,
                        )
                    }
                }
                if (bottomBannerMessage.value != null) {
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(4279966491L))
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = bottomBannerMessage.value ?: "",
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("music_virtual_to_real_music_sheet_error_message"),
                            color = Color.White,
                        )
                    }
                }
            }

            if (showRingtonePermission) {
                // The allow action is created once per analytics instance. Tapping allow logs
                // through it, closes the sheet and opens the system write-settings screen.
                val allowClick = remember(analytics) { SaveSettingsAction(PermissionAnalytics(analytics), 1) }
                RingtonePermissionSheet(
                    onAllow = {
                        allowClick.invoke()
                        showRingtonePermission = false
                        ringtoneSaver.openWriteSettings()
                    },
                    onDismiss = { showRingtonePermission = false },
                )
            }

            // A non-null request keeps the share sheet shown. Dismissing it clears the request.
            shareRequest?.let { request ->
                StatusShareSheet(request, onDismiss = { shareRequest = null })
            }

            // Logs each time the lyrics sheet opens, with the current song's queue index, which
            // may be null.
            LaunchedEffect(showLyrics) {
                if (showLyrics) tracker.trackLyricsOpened(song, songTitle, queueIndex)
            }
            if (showLyrics) {
                // Tapping a lyric line logs the line index and seeks playback to that line's start
                // time. The line's other argument is not used here.
                LyricsSheet(
                    lyricsState.value,
                    song,
                    playbackState.isPlaying,
                    playerViewModel::togglePlayback,
                    { showLyrics = false },
                    { lineIndex, _, startMs ->
                        tracker.trackLyricLineClicked(song, songTitle, lineIndex, queueIndex)
                        playerViewModel.seekTo(startMs)
                    },
                )
            }

            // The dimmed scrim fades in and out with the playlist sheet. Tapping it closes the
            // sheet.
            AnimatedVisibility(
                visible = showPlaylistSheet.value && displayPlaylistId != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { showPlaylistSheet.value = false },
                )
            }
            // Selecting a song in the sheet only closes it here. If the current song then changes,
            // the effect keyed on the current song id scrolls the pager to it.
            if (showPlaylistSheet.value && displayPlaylistId != null) {
                PlaylistSheet(
                    displayPlaylistId,
                    onDismiss = { showPlaylistSheet.value = false },
                    onError = { bottomBannerMessage.value = it },
                    onSongSelected = { _, _ -> showPlaylistSheet.value = false },
                )
            }
        }
    }
}

/**
 * A non-blank message shows an error with a retry button. A null or blank message means loading
 * and shows a spinner. The back button is always present.
 */
@Composable
fun MusicPlayerStubContent(message: String?, onBack: () -> Unit, onRetry: () -> Unit) {
    val colors = LocalAppTheme.current.colors
    Box(Modifier.fillMaxSize(1f).background(colors.background)) {
        Column {
            Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
            Box(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 11.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colors.iconPrimary.copy(alpha = 0.1f))
                    .testTag("music_player_back_button")
                    .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }, onClick = onBack),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    AppIcons.ChevronDown,
                    null,
                    Modifier.size(24.dp).testTag("music_player_stub_content_ic_chevron_down"),
                    tint = colors.iconPrimary,
                )
            }
        }
        Column(
            Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!message.isNullOrBlank()) {
                Box(
                    Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(colors.accent)
                        .testTag("music_player_play_button")
                        .clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }, onClick = onRetry),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        AppIcons.Play,
                        null,
                        Modifier.size(28.dp).testTag("music_player_stub_content_ic_play"),
                        tint = colors.iconPrimary,
                    )
                }
                AppText(
                    text = message,
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("music_player_stub_content_error"),
                    color = colors.error,
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(56.dp).testTag("music_player_stub_content_loader"),
                    color = colors.accent,
                    strokeWidth = 3.dp,
                )
            }
        }
    }
}

/**
 * Like QuickAction, but draws StatusIcon instead of a vector image. Tapping anywhere in the column
 * runs onClick, without a ripple.
 */
@Composable
fun StatusQuickAction(label: String, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier.clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StatusIcon()
        AppText(
            text = label,
            style = { it.labelSmall },
            modifier = Modifier.testTag("music_player_quick_action_label_2"),
            color = Color.White,
        )
    }
}

/**
 * The label also serves as the image's content description. The whole column is the tap target.
 */
@Composable
fun QuickAction(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier.clickableWithoutRipple(interactionSource = remember { MutableInteractionSource() }, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(icon, label, Modifier.size(24.dp).testTag("music_player_quick_action_image"))
        AppText(
            text = label,
            style = { it.labelSmall },
            modifier = Modifier.testTag("music_player_quick_action_label"),
            color = Color.White,
        )
    }
}

/**
 * skipPartiallyExpanded makes the sheet open fully. The drag handle slot is replaced by a header
 * whose close button calls onDismiss, the same as a swipe or outside tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RingtonePermissionSheet(onAllow: () -> Unit, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding().testTag("music_player_ringtone_perm_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Black,
        dragHandle = { PermissionCloseHeader("music_player_ringtone_perm_close_button", "music_player_ringtone_perm_sheet_ic_close", onDismiss) },
    ) {
        RingtonePermissionContent(onAllow = onAllow)
    }
}

/**
 * progress is expected in 0..1. Dragging moves the thumb locally and reports onSeek only when the
 * drag ends; a cancelled drag reports nothing. A tap with no drag does not seek. At a 300 px
 * width, ending a drag at x=75 reports 0.25.
 */
@Composable
fun MusicSeekBar(
    progress: Float,
    onSeek: (Float) -> Unit,
    modifier: Modifier = Modifier,
    trackHeightDp: Int = 4,
    enabled: Boolean = true,
    height: Dp = 24.dp,
) {
    val colors = LocalAppTheme.current.colors
    val activeColor = colors.progress
    val inactiveColor = colors.progressTrack
    // Local drag state; while it is set, the playback progress passed in is ignored.
    val isDragging = remember { mutableStateOf(false) }
    val dragProgress = remember { mutableFloatStateOf(progress) }
    // While dragging, the thumb follows the finger instead of the playback position.
    val displayedProgress = if (isDragging.value) dragProgress.floatValue else progress
    // The pointer handler is installed once with key Unit, so it reads onSeek through this updated
    // state to call the latest callback, not the one from the first composition.
    val currentOnSeek = rememberUpdatedState(onSeek)
    Box(
        modifier
            .height(height)
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        isDragging.value = true
                        dragProgress.floatValue = (offset.x / size.width).coerceIn(0f, 1f)
                    },
                    onDragEnd = {
                        isDragging.value = false
                        currentOnSeek.value(dragProgress.floatValue)
                    },
                    onDragCancel = { isDragging.value = false },
                ) { change, _ ->
                    dragProgress.floatValue = (change.position.x / size.width).coerceIn(0f, 1f)
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(trackHeightDp.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(inactiveColor),
        )
        // The active fill is skipped at zero progress. The thumb box below is still drawn.
        if (displayedProgress > 0f) {
            Box(
                Modifier
                    .fillMaxWidth(displayedProgress)
                    .height(trackHeightDp.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(activeColor),
            )
        }
        // The thumb is aligned to the end of a box that is displayedProgress wide, so it sits at
        // the current fraction of the track.
        Box(Modifier.fillMaxWidth(displayedProgress)) {
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(activeColor),
            )
        }
    }
}

/**
 * floorMod keeps the index in range even when hashCode is negative. Each id maps to the same
 * colour on every call.
 */
fun colorForId(id: String): Color =
    palette[Math.floorMod(id.hashCode(), palette.size)]

/**
 * Formats milliseconds as minutes and zero-padded seconds, dropping the leftover milliseconds.
 * Zero or negative gives "0:00", 125000 gives "2:05", and minutes are not capped, so 3725000 gives
 * "62:05".
 */
fun Long.toTimestamp(): String {
    if (this <= 0L) return "0:00"
    val totalSeconds = this / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}
