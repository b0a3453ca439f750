// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package retry

/** Exponential back-off: 1 s, 2 s, 4 s... capped at a minute, for at most [RetryConfig.maxRetryCount] retries. */
class RetryPolicy(val retryConfig: RetryConfig) {
    /** The wait before retry number [retry] (from 1), or null when no retry is left. */
    fun delayMillis(retry: Int): Long? {
        if (retry > retryConfig.maxRetryCount) return null
        return minOf(BASE_DELAY_MS shl minOf(retry - 1, 16), MAX_DELAY_MS)
    }

    private companion object {
        const val BASE_DELAY_MS = 1000L
        const val MAX_DELAY_MS = 60_000L
    }
}
