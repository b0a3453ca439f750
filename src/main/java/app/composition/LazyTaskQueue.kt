/*
 * Collects tasks under a lock and lets a caller drain them in one batch, running a start hook only
 * for the first task of each batch. Tasks enter current through enqueue and leave through
 * drainPending, which swaps current with next and resets the packed counter. If the start hook
 * throws, the failure is stored in error, every pending task is failed, and every later enqueue
 * fails at once.
 */
package app.composition

import app.collection.GlobalObserverRegistry
import app.handles.ActionHandle
import app.profile2.DispatchingAction
import kotlin.jvm.internal.Ref

class LazyTaskQueue {

    @JvmField
    val lock = Any()

    /**
     * With generation 2 and three pending tasks, this counter holds (2 shl 27) or 3.
     */
    @JvmField
    val pendingCount = CounterRef(0)

    @JvmField
    var error: Throwable? = null

    @JvmField
    var current: GlobalObserverRegistry = GlobalObserverRegistry()

    @JvmField
    var next: GlobalObserverRegistry = GlobalObserverRegistry()

    fun enqueue(
        task: AbortException,
        onFirst: (() -> Unit)?
    ): r2.g {
        val generation = Ref.IntRef()
        generation.element = -1
        var shouldRun = false

        synchronized(lock) {
            val existingError = error
            if (existingError != null) {
                // Once error is set, the task is failed right away and never queued, and the
                // return value is r2.f_2.b instead of a handle.
                task.fail(existingError)
                return r2.f_2.b
            }

            var count: Int
            var newCount: Int
            do {
                count = pendingCount.get()
                newCount = count + 1
            } while (!pendingCount.compareAndSet(count, newCount))
            // The low 27 bits count pending tasks, the 4 bits above them hold the generation.
            shouldRun = (newCount and 0x7ffffff) == 1
            // shouldRun is set only when the pending count goes from 0 to 1, and the generation
            // comes from the same value the increment produced.
            generation.element = (newCount ushr 27) and 0xF
            current.add(task)
        }

        // The hook runs outside the lock, so enqueue calls that arrive meanwhile add to current
        // without calling it again.
        if (shouldRun && onFirst != null) {
            try {
                onFirst()
            } catch (throwable: Throwable) {
                synchronized(lock) {
                    // Only the first failure is kept. The task from this call is already in
                    // current and is failed with the others, yet a handle is still returned below.
                    if (error == null) {
                        error = throwable
                        val pendingDue = current
                        val values = pendingDue.internalArray
                        val size = pendingDue.size
                        for (index in 0 until size) {
                            (values[index] as AbortException).fail(throwable)
                        }
                        current.clear()

                        var count: Int
                        do {
                            count = pendingCount.get()
                        } while (!pendingCount.compareAndSet(count, (((count ushr 27) and 0xF) + 1 and 0xF) shl 27))
                    }
                }
            }
        }

        // The handle carries the generation seen at enqueue time.
        val action = DispatchingAction(task, this, generation, 12)
        val handle = ActionHandle()
        handle.action = action
        handle.state = CounterRef(0)
        return handle
    }

    fun drainPending(run: (Any?) -> Unit) {
        synchronized(lock) {
            val list = current
            // After the swap, new tasks go into the list emptied by the previous drain. The
            // drained list is cleared at the end and becomes next.
            current = next
            next = list

            var count: Int
            do {
                count = pendingCount.get()
            } while (!pendingCount.compareAndSet(count, (((count ushr 27) and 0xF) + 1 and 0xF) shl 27))

            val size = list.size
            // run is called while the lock is held, so enqueue calls from other threads block
            // until the whole batch has run.
            for (index in 0 until size) {
                run(list.get(index))
            }
            list.clear()
        }
    }
}
