/*
 * Drives task audio through a MediaController that connects asynchronously to a media session
 * service; calls made before it connects are queued and run in order once it does. Player
 * callbacks, plus a once-a-second poll while playing, feed onPlayerUpdate, which publishes a
 * DorreTroPlaybackState snapshot on state, while listener callbacks emit started, paused and
 * completed events on events. A started event pauses background music and sends a custom command
 * to the session. The clip list from setQueue is matched to player items by index, so the two must
 * stay in step; reset clears both, and any later change of auth state or language triggers reset.
 */
package app.dorretro

import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import app.common.AudioSource
import app.common.AudioSourceState
import app.language.LanguageManager
import app.music.player.PlaybackController
import app.preferences.TokenManager
import com.google.common.util.concurrent.ListenableFuture
import com.fennevia.features.mandir.player.DorreTroMediaSessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.describeClip
import logging.CrashLogger as DebugLog
import app.dorretro.DorreTroPlaybackContext as PlaybackContext

class DorreTroController (
    context: Context,
    private val backgroundAudioController: PlaybackController,
    private val taskCompletionTracker: DorreTroQueueStore,
    private val tokenManager: TokenManager,
    private val languageManager: LanguageManager
) {
    /**
     * The application context is kept so this long-lived controller holds no reference to a
     * screen.
     */
    private val context = context.applicationContext

    private val _state = MutableStateFlow(DorreTroPlaybackState())
    val state: StateFlow<DorreTroPlaybackState> = _state.asStateFlow()

    /**
     * The spare buffer lets logEvent's tryEmit succeed without suspending while collectors are up
     * to 16 events behind; past that, tryEmit returns false and the event is dropped.
     */
    private val _events = MutableSharedFlow<PlaybackTaskState>(extraBufferCapacity = 16)
    val events: SharedFlow<PlaybackTaskState> = _events.asSharedFlow()

    private val audioManager = this.context.getSystemService(AudioManager::class.java)

    private var mediaController: MediaController? = null
    private var clips: List<DorreTroClip> = emptyList()
    // Actions requested before the controller connected; run once it is ready
    private val pendingActions = mutableListOf<(MediaController) -> Unit>()
    /**
     * Used only to log once each time the clip at the player's index changes.
     */
    private var nowPlayingId: String? = null
    /**
     * Set in onIsPlayingChanged; onPlayerUpdate tracks position and duration only for this clip,
     * and the completed event reports it.
     */
    private var currentClip: DorreTroClip? = null

    /**
     * Lets updateClipTitle publish a clip's completion URL once; setQueue and reset clear it so
     * the URL can be published again.
     */
    private var lastTitledClipId: String? = null

    private val scope: CoroutineScope

    private var playbackTrigger: StartMode = StartMode.AUTO
    /**
     * Last position and positive duration seen for currentClip; the completed event reports these
     * instead of reading the player when it ends.
     */
    private var positionMs: Long = 0L
    private var durationMs: Long = 0L

    init {
        // Main.immediate keeps collectors, the poll and player access on the main thread, where
        // controller callbacks also arrive; SupervisorJob stops one failing child from cancelling
        // the others.
        scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

        scope.launch {
            events.collect { event ->
                if (event is ClipStartedEvent) pauseMusicForTask()
            }
        }

        scope.launch {
            // drop(1) skips the first value collected, so only later auth changes clear the queue.
            tokenManager.authState.drop(1).collect { reset(StartMode.AUTO) }
        }

        // Position advances without listener events, so this loop refreshes state and checks the
        // completion threshold every second while playing.
        scope.launch {
            while (isActive) {
                mediaController?.let { controller ->
                    if (controller.isPlaying) {
                        onPlayerUpdate(controller)
                        checkCompletionOnAdvance(controller)
                    }
                }
                delay(1000L)
            }
        }

        scope.launch {
            languageManager.currentLanguage.drop(1).collect { reset(StartMode.AUTO) }
        }

        val sessionToken = SessionToken(
            this.context,
            ComponentName(this.context, DorreTroMediaSessionService::class.java),
        )
        DebugLog.d("DorreTroController", "connecting to DorreTroMediaSessionService...")
        val future = MediaController.Builder(this.context, sessionToken).buildAsync()
        future.addListener({ connectToController(future) }, ContextCompat.getMainExecutor(this.context))
    }

    private fun connectToController(future: ListenableFuture<MediaController>) {
        // The listener runs only after the future completes, so get() returns at once, though it
        // throws if the connection failed.
        val controller = future.get()
        mediaController = controller

        // Queued actions run in the order they were requested, before the listener below is
        // attached.
        pendingActions.forEach { it(controller) }
        pendingActions.clear()

        controller.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = onPlayerUpdate(player)

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                updateClipTitle(controller.currentMediaItemIndex)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // If the index maps to no clip, as after reset, no event is sent and currentClip
                // stays as it was.
                val clip = clips.getOrNull(controller.currentMediaItemIndex) ?: return
                currentClip = clip
                val position = controller.currentPosition.coerceAtLeast(0L)
                val duration = controller.duration.coerceAtLeast(0L)
                if (isPlaying) {
                    logEvent(ClipStartedEvent(clip, playbackTrigger, getPlaybackStatus(), position, duration))
                } else {
                    logEvent(ClipPausedEvent(clip, playbackTrigger, getPlaybackStatus(), position, duration))
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only the ended state produces an event, and only once a clip has been started or
                // paused.
                if (playbackState != Player.STATE_ENDED) return
                val clip = currentClip ?: return
                logEvent(ClipCompletedEvent(clip, playbackTrigger, getPlaybackStatus(), positionMs, durationMs))
            }
        })

        // The listener reports only later changes, so the title and state are synced once right
        // after connecting.
        updateClipTitle(controller.currentMediaItemIndex)
        onPlayerUpdate(controller)
    }

    private fun onPlayerUpdate(player: Player) {
        // An empty player yields no clip even when the clips list is not empty.
        val clip = if (player.mediaItemCount == 0) null else clips.getOrNull(player.currentMediaItemIndex)
        // Only the clip matching currentClip updates the tracked values; an unknown duration is
        // not positive, so the last known one is kept.
        if (clip != null && clip.id == currentClip?.id) {
            positionMs = player.currentPosition.coerceAtLeast(0L)
            player.duration.takeIf { it > 0L }?.let { durationMs = it }
        }
        if (clip?.id != nowPlayingId) {
            nowPlayingId = clip?.id
            DebugLog.d("DorreTroController", "now playing | ${describeClip(clip)}")
        }
        // copy keeps the pending completion URL fields, which only updateClipTitle and
        // refreshTitle change.
        _state.value = _state.value.copy(
            currentClip = clip,
            isPlaying = player.isPlaying,
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            currentPositionMs = player.currentPosition.coerceAtLeast(0L),
            durationMs = player.duration.takeIf { it > 0L } ?: 0L,
            hasNext = player.hasNextMediaItem(),
            hasPrev = player.hasPreviousMediaItem(),
            isQueueEnded = player.playbackState == Player.STATE_ENDED,
            lastTrigger = playbackTrigger,
        )
    }

    /**
     * Publishes a clip's non-blank completedRivUrl and task number for the UI, once per clip id
     * until cleared.
     */
    private fun updateClipTitle(index: Int) {
        val clip = clips.getOrNull(index) ?: return
        val key = clip.id
        val url = clip.completedRivUrl?.takeIf { it.isNotBlank() } ?: return
        if (lastTitledClipId == key) return
        lastTitledClipId = key
        _state.value = _state.value.copy(pendingCompletedRivUrl = url, pendingCompletedRivTaskNumber = clip.taskNumber)
    }

    /**
     * Runs on every poll tick while playing, so once the threshold is reached the tracker is
     * called again on each later tick.
     */
    private fun checkCompletionOnAdvance(player: Player) {
        val clip = clips.getOrNull(player.currentMediaItemIndex) ?: return
        if (clip.role != TaskStage.TRACK) return

        val duration = player.duration.takeIf { it > 0L } ?: return
        val position = player.currentPosition.coerceAtLeast(0L)

        // Task progress: the share done before this clip plus this clip's weighted share
        val fraction = (clip.progressWeightBefore + position.toFloat() / duration * clip.progressWeight).coerceIn(0f, 1f)
        // Only TRACK clips with a known positive duration get this far.
        if (fraction < clip.completionThresholdPct / 100f) return

        scope.launch { taskCompletionTracker.addPendingCompletedRiv(clip.godId, clip.taskNumber) }
    }

    fun startManual() = dispatchToController { controller ->
        playbackTrigger = StartMode.MANUAL
        // prepare is needed because setQueue and reset may leave the player unprepared or stopped.
        controller.prepare()
        controller.play()
    }

    fun resumeManual() = dispatchToController { controller ->
        playbackTrigger = StartMode.MANUAL
        controller.play()
    }

    fun pause(trigger: StartMode = StartMode.MANUAL) = dispatchToController { controller ->
        // The trigger is kept only if something was playing, so the pause event gets it.
        if (controller.isPlaying) playbackTrigger = trigger
        controller.pause()
        // State is refreshed at once instead of waiting for the listener's onEvents.
        onPlayerUpdate(controller)
    }

    fun setQueue(clips: List<DorreTroClip>, startIndex: Int = 0, trigger: StartMode = StartMode.MANUAL) {
        DebugLog.d("DorreTroController", "setQueue | clips=${clips.size} | startIndex=$startIndex | connected=${mediaController != null}")
        // The list is stored at once, even before connection, so index lookups match the items the
        // queued action will set.
        this.clips = clips
        this.lastTitledClipId = null
        dispatchToController { controller ->
            playbackTrigger = trigger
            // Each item carries the clip id and url, and playback starts at startIndex from
            // position 0.
            controller.setMediaItems(
                clips.map { MediaItem.Builder().setMediaId(it.id).setUri(it.url).build() },
                startIndex,
                0L,
            )
            controller.prepare()
        }
    }

    fun reset(trigger: StartMode) {
        clips = emptyList()
        lastTitledClipId = null
        // State is cleared at once, while the player stop runs now or after connection.
        _state.value = DorreTroPlaybackState()
        dispatchToController { controller ->
            playbackTrigger = trigger
            controller.stop()
            controller.clearMediaItems()
        }
        // This is the notification id DorreTroServiceListener also cancels when the playlist ends.
        NotificationManagerCompat.from(context).cancel(7821)
    }

    /**
     * Clears the pending completion URL, but only if it is still the one read here, so a newer URL
     * published meanwhile is kept.
     */
    fun refreshTitle() {
        val url = _state.value.pendingCompletedRivUrl ?: return
        scope.launch {
            if (_state.value.pendingCompletedRivUrl == url) {
                _state.value = _state.value.copy(pendingCompletedRivUrl = null, pendingCompletedRivTaskNumber = null)
            }
        }
    }

    /**
     * Sends the number as a string custom command; unlike dispatchToController, nothing is queued
     * if not yet connected.
     */
    private fun sendDelayedAction(action: Int) {
        scope.launch {
            val mediaSession = mediaController ?: return@launch
            mediaSession.sendCustomCommand(SessionCommand(action.toString(), Bundle.EMPTY), Bundle.EMPTY)
        }
    }

    private fun pauseMusicForTask() {
        // Task audio that starts playing becomes the audio source the mini players follow.
        AudioSourceState.current.value = AudioSource.TASK
        // Background music is paused only when it is playing, so an idle player is not touched.
        if (backgroundAudioController.state.value.isPlaying) {
            DebugLog.d("DorreTroController", "pausing music | task audio started playing")
            backgroundAudioController.pause()
        }
        sendDelayedAction(1001)
    }

    private fun getPlaybackStatus(): PlaybackContext {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer math: max 15 and current 9 give 900 / 15 = 60; a max of 0 gives 0 instead of
        // dividing by zero.
        val volumePct = if (maxVolume > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume else 0
        return PlaybackContext(
            volumePct,
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED),
        )
    }

    private fun logEvent(event: PlaybackTaskState) {
        DebugLog.d("DorreTroController", "event | ${event::class.simpleName} | ${describeClip(event.track)} | trigger=${event.mode}")
        _events.tryEmit(event)
    }

    private fun dispatchToController(action: (MediaController) -> Unit) {
        // Connected: runs at once; otherwise the action waits in pendingActions until
        // connectToController runs it.
        val c = mediaController ?: run {pendingActions += action; return }
        action(c)
    }
}
