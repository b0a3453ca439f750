/*
 * Holds public timing and playback counters read from an injectable millisecond clock.
 * reset(newRunning) restarts the timing fields from the current clock value, while onSeek,
 * onCompleted and onPlaybackError record single playback events; the remaining fields are plain
 * vars with no logic here.
 */
package app.timer

import kotlin.time.TimeSource

/**
 * The default clock takes a monotonic mark when the object is created and returns whole
 * milliseconds since then, so values start near 0.
 */
class ElapsedTimer(
    val nowMs: () -> Long = TimeSource.Monotonic.markNow().let { start -> { start.elapsedNow().inWholeMilliseconds } },
) {
    var startMs = 0L
    var lastMs = 0L
    var accumulatedMs = 0L
    var tapCount = 0
    var pauseCount = 0
    var pausedAtMs: Long? = null
    var running = false
    var tickCount = 0
    var lastTickMs = 0L
    var lastEventMs: Long? = null
    var ended = false
    var deadlineMs: Long? = null
    var label: String? = null
    var elapsedMs = 0L
    var offsetMs = 0L
    var durationMs = 0L
    /** Highest playback progress reached, in percent. */
    var progress = 0
    var hasEnded = false
    var wasPreloaded = false
    var loopCount = 0
    var initializeDuration: Long? = null
    var bufferingCount = 0
    var totalBufferingTime = 0L
    var bufferingStartTime: Long? = null
    var errorMessage: String? = null
    var playHoldId = false

    fun clock(): Long = nowMs()

    fun reset() = reset(false)

    /** A seek from [fromMs] to [toMs]: the playback position moves to [toMs]. */
    fun onSeek(fromMs: Long, toMs: Long) {
        // Only the position and the event time change; counters are untouched.
        elapsedMs = toMs
        lastEventMs = clock()
    }

    fun onPlaybackError(message: String) {
        errorMessage = message
    }

    /** Playback reached the end of the reel; in fullscreen the reel plays on, one more loop. */
    fun onCompleted(inFullscreen: Boolean) {
        hasEnded = true
        progress = 100
        if (inFullscreen) loopCount++
    }

    // pausedAtMs becomes 0 when the timer restarts running and null otherwise; playback fields
    // such as progress, loopCount, buffering and errorMessage are not reset.
    fun reset(newRunning: Boolean) {
        startMs = nowMs().toLong()
        lastMs = startMs
        accumulatedMs = 0L
        tapCount = 0
        pauseCount = 0
        running = newRunning
        pausedAtMs = if (newRunning) 0L else null
        tickCount = 0
        lastTickMs = 0L
        lastEventMs = null
        ended = false
        deadlineMs = null
        label = null
        elapsedMs = 0L
    }
}
