package com.a4b.cam.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Log2


class SessionManager(
    private val config: SessionConfig,
    private val stateStore: SessionStateStore,
    private val playbackStateProvider: PlaybackStateProvider?,
    private val scope: CoroutineScope,
    private val timeProvider: CurrentTimeProvider = SystemTimeProvider(),
    private val onSessionChanged: ((sessionId: String, isNew: Boolean) -> Unit)? = null
) {

    companion object {

        /**
         * Creates a SessionManager with default configuration.
         */
        fun create(
            config: SessionConfig = SessionConfig(),
            stateStore: SessionStateStore,
            playbackStateProvider: PlaybackStateProvider? = null,
            scope: CoroutineScope,
            onSessionChanged: ((sessionId: String, isNew: Boolean) -> Unit)? = null
        ): SessionManager {
            return SessionManager(
                config = config,
                stateStore = stateStore,
                playbackStateProvider = playbackStateProvider,
                scope = scope,
                onSessionChanged = onSessionChanged
            )
        }
    }

    private val _currentSessionId = MutableStateFlow<String?>(stateStore.sessionId)
    val currentSessionId: StateFlow<String?> = _currentSessionId.asStateFlow()

    private var heartbeatJob: Job? = null
    private var isInForeground: Boolean = true

    /**
     * Returns the current session ID.
     */
    fun getSessionId(): String? = _currentSessionId.value

    private fun now(): Long = timeProvider.currentTimeMillis()

    /**
     * Syncs the stored playback state with the provider.
     * Without a provider, the stored playback state is kept.
     */
    private fun refreshPlaybackState() {
        val providerState = playbackStateProvider?.isAudioPlaying() ?: return
        if (providerState != stateStore.getIsAudioPlaying()) {
            stateStore.setIsAudioPlaying(providerState)
            if (providerState) {
                stateStore.lastPlaybackHeartbeatTimestamp = now()
            }
        }
    }

    /**
     * Resolves the current session by either reusing an existing valid session
     * or creating a new one if conditions require it.
     */
    private fun resolveSession(now: Long, reason: String): String {
        val existingId = stateStore.sessionId

        if (existingId == null) {
            return startNewSession("no_session_$reason")
        }

        // Checked before inactivity so a session that keeps receiving events still rolls over once
        // it is older than the maximum length, e.g. a 30-minute cap splits steady activity at
        // minute 30.
        if (isHardCapExceeded(now)) {
            return startNewSession("hard_cap_exceeded")
        }

        // Playback heartbeats count as activity, so a session stays alive during long listening
        // without user events.
        val lastActivity = maxOf(
            stateStore.lastEventTimestamp,
            stateStore.lastPlaybackHeartbeatTimestamp
        )

        // Strictly greater: a gap exactly equal to the timeout still reuses the session.
        if (now - lastActivity > config.inactivityTimeout.inWholeMilliseconds) {
            return startNewSession("inactivity_timeout_$reason")
        }

        return existingId
    }

    /**
     * Ensures a session exists, creating one if necessary.
     * Only the hard cap is checked, not inactivity.
     */
    private fun ensureSession(now: Long): String {
        val existingId = stateStore.sessionId
        if (existingId == null) {
            return startNewSession("no_session")
        }
        if (isHardCapExceeded(now)) {
            return startNewSession("hard_cap_exceeded")
        }
        return existingId
    }

    /**
     * Checks if the maximum session duration has been exceeded.
     */
    private fun isHardCapExceeded(now: Long): Boolean {
        val sessionStart = stateStore.sessionStartTimestamp
        // A zero start timestamp means no start was recorded, so the cap cannot apply yet.
        if (sessionStart == 0L) return false
        return now - sessionStart > config.maxSessionLength.inWholeMilliseconds
    }

    /**
     * Checks if the current session has expired due to inactivity or hard cap.
     */
    private fun isSessionExpired(now: Long): Boolean {
        if (isHardCapExceeded(now)) return true

        val lastActivity = maxOf(
            stateStore.lastEventTimestamp,
            stateStore.lastPlaybackHeartbeatTimestamp
        )

        // With no recorded activity at all, the session cannot be proven recent and is treated as
        // expired.
        if (lastActivity == 0L) return true

        return now - lastActivity > config.inactivityTimeout.inWholeMilliseconds
    }

    /**
     * Starts the playback heartbeat job.
     * At each interval tick it keeps the session active while audio is playing,
     * and ends once playback has stopped.
     */
    private fun startHeartbeat() {
        // Cancelling first guarantees at most one heartbeat loop, even when playback starts
        // repeatedly in background.
        stopHeartbeat()
        heartbeatJob = scope.launch {
            // The first tick waits a full interval, because callers set the heartbeat timestamp
            // themselves right before starting.
            delay(config.playbackHeartbeatInterval.inWholeMilliseconds)
            while (true) {
                // Without a provider the stored flag decides, so only onAudioPlaybackStopped or a
                // new session can end the loop.
                val stillPlaying = playbackStateProvider?.isAudioPlaying() ?: stateStore.getIsAudioPlaying()
                if (!stillPlaying) {
                    stateStore.setIsAudioPlaying(false)
                    Log2.debug("Heartbeat detected playback stopped, stopping heartbeat", TAG)
                    return@launch
                }
                val now = now()
                stateStore.lastPlaybackHeartbeatTimestamp = now
                // Heartbeats also advance the event timestamp, so inactivity is measured from the
                // last tick once playback ends.
                stateStore.lastEventTimestamp = now
                if (isHardCapExceeded(now)) {
                    // The loop keeps running after rollover; the new session continues to be fed
                    // by later ticks.
                    startNewSession("hard_cap_during_playback")
                    stateStore.setIsAudioPlaying(true)
                    stateStore.lastPlaybackHeartbeatTimestamp = now
                    Log2.info("Hard cap exceeded during playback, new session", TAG)
                }
                Log2.debug("Playback heartbeat: session=${stateStore.sessionId}", TAG)
                delay(config.playbackHeartbeatInterval.inWholeMilliseconds)
            }
        }
    }

    private fun startNewSession(reason: String): String {
        val now = now()
        val newId = java.util.UUID.randomUUID().toString()
        // Numbers increase by one per new session and survive until the store is cleared.
        val newNumber = stateStore.sessionNumber + 1

        stateStore.sessionId = newId
        stateStore.sessionStartTimestamp = now
        stateStore.lastEventTimestamp = now
        stateStore.lastForegroundTimestamp = now
        // A new session starts with playback off and no heartbeat, so earlier playback does not
        // count toward its activity.
        stateStore.lastPlaybackHeartbeatTimestamp = 0L
        stateStore.setIsAudioPlaying(false)
        stateStore.sessionNumber = newNumber
        // The flow is updated before the callback, so a listener reading currentSessionId sees the
        // new ID.
        _currentSessionId.value = newId
        onSessionChanged?.invoke(newId, true)

        Log2.info("New session started: $newId (reason=$reason, number=$newNumber)", TAG)
        return newId
    }

    /**
     * Stops an active heartbeat job.
     */
    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * Destroys the SessionManager and releases resources.
     */
    fun destroy() {
        stopHeartbeat()
    }


    /**
     * Initializes the session manager.
     *
     * Cold start:
     * - No session exists => Create new session
     * - Expired session => Create new session
     * - Otherwise => Resume the stored session
     */
    fun initialize() {
        val existingId = stateStore.sessionId

        if (existingId == null) {
            // Cold start: create new session
            startNewSession("cold_start")
            return
        }

        val now = now()

        if (isSessionExpired(now)) {
            // Expired session: create new one
            startNewSession("expired_on_init")
            return
        }

        // Resume existing session
        Log2.info("Resuming existing session: $existingId", TAG)
        _currentSessionId.value = existingId
        // Resuming counts as activity, so the inactivity timeout restarts from launch.
        stateStore.lastEventTimestamp = now
        stateStore.lastForegroundTimestamp = now
        onSessionChanged?.invoke(existingId, false)
    }

    /**
     * Called when the app enters background.
     * Records the background time and starts the heartbeat if audio is playing.
     */
    fun onAppBackground() {
        isInForeground = false
        // This timestamp marks when background began; onAppForeground measures the time away from
        // it.
        stateStore.lastForegroundTimestamp = now()

        // Refresh playback state from provider
        refreshPlaybackState()

        if (stateStore.getIsAudioPlaying()) {
            startHeartbeat()
            Log2.debug("Backgrounded with audio playing, heartbeat started", TAG)
        } else {
            stopHeartbeat()
            Log2.debug("Backgrounded without audio, inactivity timer starts", TAG)
        }
    }

    /**
     * Called when the app enters foreground.
     *
     * - Audio playing => resolve session
     * - Grace period => keep session
     * - Within inactivity timeout => keep session
     * - Expired => new session
     */
    fun onAppForeground() {
        isInForeground = true
        val now = now()
        val lastForeground = stateStore.lastForegroundTimestamp

        val sessionId = when {
            // A. Audio playing => session extended
            stateStore.getIsAudioPlaying() -> {
                val id = resolveSession(now, "foreground_with_audio")
                Log2.debug("Foreground with audio playing, session: $id", TAG)
                id
            }

            // B. Within grace period => resume session
            now - lastForeground <= config.backgroundGracePeriod.inWholeMilliseconds -> {
                val id = ensureSession(now)
                Log2.debug("Foreground within grace period (${now - lastForeground}ms), session: $id", TAG)
                id
            }

            // C. Within inactivity timeout => keep session
            now - lastForeground <= config.inactivityTimeout.inWholeMilliseconds -> {
                val id = ensureSession(now)
                Log2.debug("Foreground within inactivity timeout (${now - lastForeground}ms), session: $id", TAG)
                id
            }

            // D. Timeout exceeded => new session
            else -> {
                val id = startNewSession("background_timeout")
                Log2.info("Foreground after timeout (${now - lastForeground}ms), new session: $id", TAG)
                id
            }
        }

        // Written after the branch, which reads the old value to measure the background gap.
        stateStore.lastForegroundTimestamp = now
        stateStore.lastEventTimestamp = now
        _currentSessionId.value = sessionId

        // Refresh playback state after all processing
        refreshPlaybackState()
    }


    /**
     * Called when the app is killed.
     * Clears all session state.
     */
    fun onAppKilled() {
        stopHeartbeat()
        // Clearing removes the session ID, so the next initialize takes the cold start path.
        stateStore.clear()
        _currentSessionId.value = null
        Log2.info("App killed, session cleared", TAG)
    }

    /**
     * Called when audio playback starts.
     * Updates playback state and resets heartbeat timestamp.
     */
    fun onAudioPlaybackStarted() {
        val now = now()
        // Resolved before the playing flag is set, so an expired session is replaced rather than
        // extended by this playback.
        val sessionId = resolveSession(now, "playback_start")

        _currentSessionId.value = sessionId
        stateStore.setIsAudioPlaying(true)
        stateStore.lastPlaybackHeartbeatTimestamp = now
        stateStore.lastEventTimestamp = now

        // Start heartbeat if in background
        if (!isInForeground) {
            startHeartbeat()
        }

        Log2.debug("Audio playback started (session=$sessionId)", TAG)
    }

    /**
     * Called when audio playback stops.
     * Stops heartbeat and starts measuring inactivity from this moment.
     */
    fun onAudioPlaybackStopped() {
        val now = now()
        stateStore.setIsAudioPlaying(false)
        // Inactivity is measured from the stop moment rather than from the last heartbeat tick.
        stateStore.lastEventTimestamp = now
        stopHeartbeat()

        Log2.debug("Audio playback stopped, inactivity timer starts from now", TAG)
    }

    /**
     * Called when a regular event occurs.
     * Updates the last event timestamp to keep the session alive.
     *
     * A new session is created if none exists, the hard cap is exceeded
     * or the inactivity timeout has passed.
     */
    fun onEvent() {
        val now = now()

        // Resolve existing or create new session when required
        val sessionId = resolveSession(now, "event")

        stateStore.lastEventTimestamp = now
        _currentSessionId.value = sessionId
    }

    /**
     * Called when the user identity changes.
     * Starts a new session.
     */
    fun onUserIdentityChanged() {
        // Always starts a new session, even when the current one is still valid.
        startNewSession("identity_changed")
        Log2.info("User identity changed, new session started", TAG)
    }
}

private const val TAG = "CAM:Session"
