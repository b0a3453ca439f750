package app.music.player

import loading.LoadErrorInfo
import media.LoadResult
import policy.LoadErrorPolicy
import source.FallbackOptions

internal class NullLoadErrorPolicy(private val type: Int) : LoadErrorPolicy(23) {
    /**
     * Returning null gives no fallback result for any load error.
     */
    override fun onLoadError(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): LoadResult? = null
}
