/*
 * Load error policy that keeps its parent's default retry behaviour but returns no fallback
 * selection, so a failing load does not exclude a track or location.
 */
package app.music.player

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions

internal class NullLoadErrorPolicy(private val type: Int) : DefaultLoadErrorHandlingPolicy(23) {
    override fun getFallbackSelectionFor(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? = null
}
