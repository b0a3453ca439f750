/*
 * Media3 load-error policy that keeps the retry handling inherited from
 * DefaultLoadErrorHandlingPolicy but never offers a fallback, so a failing load is not moved to
 * another track or location.
 */
package app.components

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

/**
 * Always returns null from getFallbackSelectionFor, whatever options or error info it receives.
 */
class NullFallbackPolicy(priority: Int) : DefaultLoadErrorHandlingPolicy(priority) {
    override fun getFallbackSelectionFor(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? {
        return null
    }
    /**
     * Shared instance; 23 goes to the parent constructor, which takes it as the minimum loadable
     * retry count.
     */
    companion object { val instance = NullFallbackPolicy(23) }
}
