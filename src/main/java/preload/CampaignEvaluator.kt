/*
 * Builds a preload pipeline from a PlayerBuilder and walks a sorted queue of preload jobs,
 * starting one at a time. The constructor casts builder parts to concrete types, numbers the
 * renderers, initializes the cache and wraps them in a BridgeContext on a playback looper. Jobs
 * live in sessionMap under its own monitor. rebuildQueue copies them into preloadQueue, advance
 * moves currentIndex under lock to the next job preloadCurrent accepts, and remove cancels a job
 * and advances if it was current.
 */
package preload

import android.content.Context
import bandwidth.DownloadManagerHolder
import base.Checks
import com.bumptech.glide.request.target.PreloadTarget
import base.ValueSupplier
import callbacks.PackageRibbon
import app.view.ErrorReporter
import app.perf.TraceHandler
import invalidation.EventHandlerImpl
import androidx.media3.datasource.cache.CacheDataSource.Factory as StateConfig
import app.music.util.ReedSolomonEncoder
import media.MediaEntry
import mediasource.GenericMediaWidgetV0
import mediasource.PreloadSource
import mediautil.AudioSession
import mediautil.LooperHandler
import app.media2.MediaUtils
import mediautil.TimeSource
import org.slf4j.helpers.c_2
import org.slf4j.helpers.g
import outputs.ConfigSettings
import playerid.PlayerIdentity
import app.reels.ui.CacheSourceFactory
import renderer.LoadController
import renderer.RendererSlot
import renderer.ThemeColors
import app.sort.IndexedComparator
import trackselection.CacheDataSourceFactory
import trackselection.MediaSourceFactoryProvider

class CampaignEvaluator(builder: PlayerBuilder) {

    val handler = MediaUtils.createHandler(null)
    val loader = builder.comparator as IndexedComparator
    val configs = builder.targetConfig as CacheSourceFactory
    val mediaSourceFactory =
        (builder.mediaSourceFactorySupplier as ContextHolder).get() as GenericMediaWidgetV0
    val eventDispatcher = AudioSession(handler.looper)
    val sessionMap = ReedSolomonEncoder(12)
    val lock = Any()
    val preloadQueue = ArrayList<DeeplinkPrefetchJob>()
    val renderers = c_2()

    init {
        val created = ((builder.renderersFactorySupplier as ValueSupplier).get() as ThemeColors).create(
            MediaUtils.createHandler(null),
            g(),
            PackageRibbon(16),
            ConfigSettings(8),
            TraceHandler(8)
        )
        // copyOf copies the array only, so the loop below sets up the same renderer objects the
        // factory returned.
        renderers.a = created.copyOf()
        // Each renderer gets its index, the initial player identity and the default clock.
        for (index in created.indices) {
            val renderer = (renderers.a as Array<RendererSlot>)[index]
            renderer.index = index
            renderer.playerIdentity = PlayerIdentity.INITIAL
            renderer.clock = TimeSource.DEFAULT
        }
    }

    val backgroundThread = builder.looperProvider as StateConfig
    val cache = (builder.trackSelectorFactory as MediaSourceFactoryProvider).create(builder.context as Context)
    val preloader: BridgeContext
    val playbackHandler: LooperHandler

    /**
     * Depends on renderers.a from the block above, which Kotlin runs first because initializers
     * run in declaration order.
     */
    init {
        val bandwidthMeter = DownloadManagerHolder.getInstance((builder.bandwidthSettings as ConfigPayload).context)
        (cache as CacheDataSourceFactory).init(EventHandlerImpl(cache, 8), bandwidthMeter)
        val playbackLooper = backgroundThread.obtainLooper()
        val sourceFactory = (builder.mediaSourceFactorySupplier as ContextHolder).get() as GenericMediaWidgetV0
        val errorReporter = ErrorReporter(this, 9)
        val rendererArray = renderers.a as Array<RendererSlot>
        val rendererCopy = Array(rendererArray.size) { index -> rendererArray[index] }
        val loadController = (builder.loadControlSupplier as ValueSupplier).get() as LoadController
        val bridge = BridgeContext(
            sourceFactory,
            errorReporter,
            cache,
            bandwidthMeter,
            rendererCopy,
            loadController,
            playbackLooper
        )
        val clock = builder.clock as TimeSource
        bridge.clock = clock
        preloader = bridge
        playbackHandler = clock.createHandler(playbackLooper, null)
    }

    var currentIndex = 0
    var lastIndex = 0
    var currentSession: PreloadStage? = null
    var paused = false

    fun currentItem(): DeeplinkPrefetchJob? {
        // After advance runs past the end, this returns null instead of throwing.
        return if (currentIndex < preloadQueue.size) {
            preloadQueue[currentIndex]
        } else {
            null
        }
    }


    fun statusFor(source: PreloadSource): Any? {
        return synchronized(lock) {
            val item = currentItem()
            // Identity comparison: status is reported only for the exact source object of the
            // current job.
            if (item == null || source !== item.source()) {
                null
            } else {
                currentSession
            }
        }
    }


    fun advance() {
        synchronized(lock) {
            // The index always moves at least once, then skips jobs preloadCurrent rejects. With
            // three jobs, index 0 and job 1 cancelled, it goes to 1, is rejected, then stops at 2.
            do {
                currentIndex++
            } while (currentIndex < preloadQueue.size && !preloadCurrent())
        }
    }


    /**
     * Reads preloadQueue[currentIndex] without a bounds check; advance checks the size first and
     * calls this under lock.
     */
    fun preloadCurrent(): Boolean {
        val item = preloadQueue[currentIndex]
        if (item.cancelled) {
            return false
        }

        // The new stage is stored even while paused, so statusFor reports it and advance stops
        // here without loading anything.
        val stage = PreloadStage(2, configs.config.durationUs)
        currentSession = stage
        if (paused) {
            return true
        }

        val source = item.source()
        val stageValue = stage.stage

        if (stageValue == Int.MIN_VALUE || stageValue == -1 || stageValue == 0) {
            source.prepareSource()
        }

        // DEFAULT hands loading to a SessionTask on this evaluator's handler; any other stage
        // posts a ForegroundTask with its duration in milliseconds to the source's preload
        // handler.
        if (stage == PreloadStage.DEFAULT) {
            MediaUtils.postOrRun(handler, SessionTask(this, source, DeeplinkSource(0), 0))
        } else {
            if (stageValue == -1) {
                Checks.checkNotNullState(null, "DefaultPreloadManager wasn't configured with a Cache")
                throw NullPointerException()
            }
            val delayMs = MediaUtils.toMillis(stage.durationUs)
            source.preloadHandler.post(ForegroundTask(source, delayMs, 0))
        }

        return true
    }


    /**
     * Completion is handled on this evaluator's handler thread, as SessionTask mode 1, not on the
     * caller's thread.
     */
    fun postCompletion(source: PreloadSource, target: PreloadTarget) {
        handler.post(SessionTask(this, source, target, 1))
    }


    fun cancel(item: DeeplinkPrefetchJob) {
        // While paused the job is neither marked cancelled nor released.
        if (paused) {
            return
        }

        item.cancelled = true
        val source = item.source()
        source.releaseHandler.post(ClickCallback(source, 0))
    }


    fun remove(key: MediaEntry) {
        // The map monitor is dropped around cancel, so another thread may remove the key in
        // between; the null check on removed covers that.
        val item: DeeplinkPrefetchJob? = synchronized(sessionMap) {
            sessionMap.byKey[key] as DeeplinkPrefetchJob?
        }

        if (item != null) {
            cancel(item)
            synchronized(sessionMap) {
                val removed = sessionMap.byKey.remove(key) as DeeplinkPrefetchJob?
                if (removed != null) {
                    sessionMap.keysBySource.remove(removed.source()) as MediaEntry
                }
            }

            // Only removing the current job advances; other removed jobs stay in preloadQueue
            // until rebuildQueue runs, though cancel has marked them.
            if (synchronized(lock) { item === currentItem() }) {
                advance()
            }
        }
    }


    fun rebuildQueue() {
        synchronized(lock) {
            preloadQueue.clear()
            // Holds lock, then sessionMap, while copying; sort relies on the jobs' own compareTo.
            preloadQueue.addAll(synchronized(sessionMap) { sessionMap.byKey.values } as Collection<DeeplinkPrefetchJob>)
            preloadQueue.sort()
            currentIndex = 0
            // An empty map gives lastIndex -1 and currentIndex 0, so currentItem returns null.
            lastIndex = preloadQueue.size - 1
        }
    }
}
