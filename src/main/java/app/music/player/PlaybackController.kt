package app.music.player

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.music.model.MusicSong
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * App-wide music controller (a Koin singleton): connects a media3 MediaController to
 * MusicMediaSessionService and mirrors the session player into [state]. Calls made before the
 * controller has connected are queued and run, in order, once it connects. Every call runs on the
 * main thread.
 */
class PlaybackController(context: Context) {
    /**
     * The application context, so the controller outlives any screen that asked for it.
     */
    val appContext: Context = context.applicationContext

    private val _state = MutableStateFlow(MusicPlaybackState())
    val state: StateFlow<MusicPlaybackState> = _state.asStateFlow()

    /**
     * The connected controller, or null until the session service has answered.
     */
    var player: MediaController? = null
        private set

    // Songs last handed to the player, in media item order; currentSong is looked up here.
    private var songs: List<MusicSong> = emptyList()
    private val pendingActions = mutableListOf<(MediaController) -> Any?>()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    init {
        // The service is named as the manifest declares it (.features.music.player.MusicMediaSessionService).
        val sessionToken = SessionToken(
            appContext,
            ComponentName(appContext, "com.fennevia.features.music.player.MusicMediaSessionService"),
        )
        val future = MediaController.Builder(appContext, sessionToken).buildAsync()
        future.addListener({ connect(future) }, ContextCompat.getMainExecutor(appContext))

        scope.launch {
            // The player reports no event as the position advances, so the position is polled
            // once a second while playing.
            while (isActive) {
                player?.let { if (it.isPlaying) syncState(it) }
                delay(1000L)
            }
        }
    }

    private fun connect(future: ListenableFuture<MediaController>) {
        // A failed connection throws here; the queued actions then never run.
        val controller = future.get()
        player = controller
        controller.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = syncState(player)
        })
        pendingActions.forEach { it(controller) }
        pendingActions.clear()
        syncState(controller)
    }

    /**
     * Runs action with the connected controller: now if connected, otherwise once it connects.
     */
    fun runWhenConnected(action: (MediaController) -> Any?) {
        val controller = player ?: run { pendingActions += action; return }
        action(controller)
    }

    /**
     * Copies the player's current song, play/buffer flags, position, duration, neighbours, repeat
     * and shuffle into [state].
     */
    fun syncState(player: Player) {
        val index = player.currentMediaItemIndex
        val mediaId = player.currentMediaItem?.mediaId
        val song = songs.getOrNull(index)?.takeIf { it.id == mediaId }
            ?: songs.firstOrNull { it.id == mediaId }
        _state.value = MusicPlaybackState(
            currentSong = if (player.mediaItemCount == 0) null else song,
            isPlaying = player.isPlaying,
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            currentPositionMs = player.currentPosition.coerceAtLeast(0L),
            durationMs = player.duration.takeIf { it > 0L } ?: 0L,
            hasNext = player.hasNextMediaItem(),
            hasPrev = player.hasPreviousMediaItem(),
            repeatMode = when (player.repeatMode) {
                Player.REPEAT_MODE_OFF -> RepeatMode.OFF
                Player.REPEAT_MODE_ONE -> RepeatMode.ONE
                else -> RepeatMode.ALL
            },
            shuffleEnabled = player.shuffleModeEnabled,
        )
    }

    /**
     * Replaces the player's queue with songs, starting at index (clamped into the list) and
     * position in milliseconds, and prepares it. Playback starts only with [play]. An empty list
     * leaves the queue unchanged.
     */
    fun loadQueue(index: Int, position: Long, songs: List<MusicSong>) {
        if (songs.isEmpty()) return
        this.songs = songs
        val items = songs.map { it.toMediaItem() }
        val startIndex = index.coerceIn(0, songs.lastIndex)
        runWhenConnected { controller ->
            controller.setMediaItems(items, startIndex, position.coerceAtLeast(0L))
            controller.prepare()
        }
    }

    fun play() = runWhenConnected { it.play() }

    fun pause() = runWhenConnected { it.pause() }

    /**
     * Resumes playback: every caller uses it as the "not playing" half of play/pause, and to start
     * a queue right after loadQueue.
     */
    fun skipToPrevious() = play()

    companion object {
        /**
         * Loads songs into controller's queue at index, from the start of that song.
         */
        @JvmStatic
        fun loadQueueAt(controller: PlaybackController, songs: List<MusicSong>, index: Int) =
            controller.loadQueue(index, 0L, songs)

        /**
         * The HLS stream is preferred; a song without one plays its plain audio URL.
         */
        private fun MusicSong.toMediaItem(): MediaItem {
            val builder = MediaItem.Builder()
                .setMediaId(id)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(title)
                        .setArtist(singer)
                        .setArtworkUri(thumbnailImage?.let(android.net.Uri::parse))
                        .build()
                )
            val hls = m3u8AudioUrl?.takeIf { it.isNotBlank() }
            if (hls != null) {
                builder.setUri(hls).setMimeType(MimeTypes.APPLICATION_M3U8)
            } else {
                audioUrl?.let { builder.setUri(it) }
            }
            return builder.build()
        }
    }
}
