package app.timer

import kotlin.time.TimeSource

/**
 * The default clock is measured from a monotonic mark taken when the timer is built, so values
 * start near zero and are unaffected by wall-clock changes.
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

    fun reset(newRunning: Boolean) {
        startMs = nowMs().toLong()
        lastMs = startMs
        accumulatedMs = 0L
        tapCount = 0
        pauseCount = 0
        running = newRunning
        // When running, pausedAtMs is set to 0 rather than null, so a started timer never has a
        // null pause mark after reset.
        pausedAtMs = if (newRunning) 0L else null
        tickCount = 0
        lastTickMs = 0L
        lastEventMs = null
        ended = false
        deadlineMs = null
        label = null
        // offsetMs is not cleared here and survives a reset.
        elapsedMs = 0L
    }
}
