/*
 * Runs one keyed load step: reads a count from the source's loader, fails on a closed scope, runs
 * LoadBlock in the scope's context, then optionally caches the key, its hash and the count.
 */
package app.flow9

import app.work2.LoadBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun pageKeyLoad(
    scope: CountdownPayload,
    source: DataStoreCore,
    key: Any?,
    countRef: Ref.IntRef,
    updateCache: Boolean
) {
    val loader1 = source.getLoader()
    // The count is stored before the closed check, so the caller sees it even when the exception
    // is thrown.
    countRef.element = loader1.loadNext()
    if (scope.closed.get()) {
        throw IllegalStateException("This scope has already been closed.")
    } else {
        withContext(scope.context, LoadBlock(scope, key))
        if (updateCache) {
            source.cache.update(DataStoreUpdate(key, key.hashCode(), countRef.element))
        }

    }
}
