package app.reels.ui

import android.content.Context

/** Creates [l8.n_2] instances from the [ReelsPlayerPool]'s [ReelsPlayerPool.cache] parameters. */
class CacheSourceFactory(private val controller: ReelsPlayerPool) : l8.t_2 {
    /**
     * Builds a fresh instance per call, so each caller gets its own object sharing the pool's
     * current parameters.
     */
    override fun a(ctx: Context): l8.n_2 {
        return l8.n_2(ctx, controller.cache)
    }
}
