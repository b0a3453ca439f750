/*
 * Provides an engine base whose coroutine context is built lazily and whose close takes effect
 * once. An atomic 0-to-1 swap on closed lets only the first caller complete the context's job.
 */
package client.engine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

public abstract class BaseHttpClientEngine(public val engineName: String) : HttpClientEngine {
    public val workerLazy: Lazy<Any?> = lazy(ContextInitializer(this, 0))
    public val contextLazy: Lazy<CoroutineContext> = lazy(ContextInitializer(this, 1))

    override val coroutineContext: CoroutineContext by contextLazy

    @Volatile
    private var closed = 0

    public override fun close() {
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return

        val job = coroutineContext[Job.Key]
        if (job is CompletableJob) {
            job.complete()
        }
    }

    public companion object {
        /**
         * The updater finds the field by name and needs it to be a volatile int, so renaming or
         * retyping closed breaks it at runtime.
         */
        public val CLOSED_UPDATER: AtomicIntegerFieldUpdater<BaseHttpClientEngine> = AtomicIntegerFieldUpdater.newUpdater(
            BaseHttpClientEngine::class.java,
            "closed"
        )
    }
}
