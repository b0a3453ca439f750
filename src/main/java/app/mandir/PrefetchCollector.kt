/*
 * Sets up and then activates each engine the prefetcher emits. collectLatest cancels the block for
 * an earlier engine when a newer one is emitted.
 */
package app.mandir

import kotlinx.coroutines.flow.collectLatest

internal suspend fun prefetchCollector(variant: Int, prefetcher: VideoPlayer) {
    prefetcher.engines.collectLatest(if (variant == 0) {
        { engine ->
            engine.setup()
            engine.activate()
        }
    } else {
        { engine ->
            logDebug("FuseVideoPrefetch", "worker STARTED")
            engine.setup()
            engine.activate()
        }
    })
}
