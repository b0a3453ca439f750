package app.reels.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.reels.ReelsConfig
import app.player2.ExoPlayerWrapper
import app.player2.VideoCacheProvider

/**
 * Owns the pooled players together with their shared media source factory and track
 * selection parameters.
 */
class ReelsPlayerPool(
    private val context: Context,
    config: ReelsConfig,
) : GenericMediaWidgetV0 {

    /** Buffered-duration threshold in microseconds for [MinBufferedDurationPolicy]. */
    val cacheSizeBytes: Long =
        (if (config.preloadSecondsFar < 1) 1 else config.preloadSecondsFar) * 1_000_000L

    /** The device is treated as low-end when the OS flags it or its app heap is small (< 192 MB). */
    private val isLowEnd: Boolean = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        ?.let { it.isLowRamDevice || it.memoryClass < 192 } ?: false

    /**
     * The pool size is clamped to at least 1, then scaled by 1000.
     */
    private val cacheDurationMs: Long =
        (if (config.playerPoolSize < 1) 1 else config.playerPoolSize) * 1000L

    /**
     * One less than preloadSecondsNext, floored at 0.
     */
    val preloadBehind: Int =
        (config.preloadSecondsNext - 1).let { if (it < 0) 0 else it }

    /** Pool capacity: low-end devices are capped at 2, others at 3, and never below 1. */
    val poolSize: Int =
        minOf(config.preloadAhead, if (isLowEnd) 2 else 3).coerceAtLeast(1)

    /** Media source factory shared by all pooled players. */
    private val cacheStore = h8.q_2(VideoCacheProvider.createDataSourceFactory(context))

    /** Track selection parameters; low-end devices cap the video size. */
    val cache: l8.i_2 = l8.h().let { builder ->
        if (isLowEnd) {
            // Width is derived at 16:9 from the height cap; a 720 cap gives 1280.
            val maxSize = config.maxVideoHeight
            builder.a = maxSize
            builder.b = maxSize * 16 / 9
        }
        l8.i_2(builder)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val preloadManager: j8.j_2 = j8.e_2(context, CacheSourceFactory(this)).let { builder ->
        val dataSourceFactory = VideoCacheProvider.createDataSourceFactory(context)
        // Each setter first checks that the builder has not been built yet; b is set only after
        // the last setter.
        yi.r_2.s(!builder.b)
        (builder.e as j8.f_2).c = dataSourceFactory
        val trackSelectorFactory = CacheSourceFactory(this)
        yi.r_2.s(!builder.b)
        builder.h = trackSelectorFactory
        yi.r_2.s(!builder.b)
        builder.b = true
        j8.j_2(builder)
    }.also { it.e.a(PreloadListener(this, it)) }

    /**
     * Players handed out by key, drawn from the fixed pool below.
     */
    private val players = mutableMapOf<Any, ExoPlayerWrapper>()
    private val pending = d3.x_2()
    /**
     * The pool is created eagerly, with one player per slot, up front.
     */
    private val pool: List<ExoPlayerWrapper> = List(poolSize) {
        val builder = x7.l_2(context)
        builder.c(cacheStore)
        // cacheSizeBytes holds microseconds (preloadSecondsFar × 1,000,000), so for example 5
        // seconds gives 5,000,000.
        builder.b(MinBufferedDurationPolicy(cacheSizeBytes))
        val bandwidthMeter = m8.i_2.f(context)
        yi.r_2.s(!builder.C)
        // Rejects the a value of m8.f_2 before it is used as the bandwidth meter.
        yi.r_2.g(bandwidthMeter != m8.f_2.a)
        builder.g = ea.i_2(bandwidthMeter, 5)
        // A new selector is built per player from the shared parameters.
        val trackSelector = l8.n_2(context, cache)
        yi.r_2.s(!builder.C)
        builder.e = ea.i_2(trackSelector, 6)
        builder.a().apply {
            Q(n7.e_2.i, true)
            o0(1)
        }.let(::ExoPlayerWrapper)
    }
}
