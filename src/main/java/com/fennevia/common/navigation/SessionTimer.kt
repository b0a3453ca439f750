/*
 * Measures the milliseconds since a monotonic launch mark, which wall-clock changes don't affect.
 * restartLaunchTimer resets the mark, and the volatile field lets other threads see the new mark.
 */
package com.fennevia.common.navigation

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

class SessionTimer {
    val timeout: Duration = DEFAULT_TIMEOUT
    @Volatile
    var launchedAt: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()

    val elapsedSinceLaunch: Long
        get() = launchedAt.elapsedNow().inWholeMilliseconds

    fun restartLaunchTimer() {
        launchedAt = TimeSource.Monotonic.markNow()
    }

    companion object {
        val DEFAULT_TIMEOUT: Duration = 30.toDuration(DurationUnit.SECONDS)
    }
}
