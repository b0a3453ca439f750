package com.a4b.cam.session

/** Platform-agnostic time provider for session timing calculations. */
interface CurrentTimeProvider {
    /**
     * Returns epoch milliseconds, so stored timestamps and session timing share a single clock.
     */
    fun currentTimeMillis(): Long
}
