/*
 * Creates threads in one of two ways, fixed by which constructor was used. The counter form runs
 * each runnable through a BackgroundPriorityRunnable on a default-factory thread and gives it a
 * numbered name. The string form makes plain daemon threads that all share one name.
 */
package app.crash

import com.google.firebase.crashlytics.internal.common.BackgroundPriorityRunnable
import java.io.Serializable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

internal class NamedThreadFactory : ThreadFactory {

    private val  nameSource: Serializable
    // 0: continuation executor threads named from a counter, 1: daemon threads with a fixed name
    private val  mode: Int

    constructor(threadName: String) {
        this.mode = 1
        this.nameSource = threadName
    }

    constructor(counter: AtomicLong) {
        this.mode = 0
        this.nameSource = counter
    }

    override fun newThread(runnable: Runnable): Thread {
        var thread: Thread
        var result: Thread
        when (mode) {
            0 -> {
                thread = Executors.defaultThreadFactory().newThread(object : BackgroundPriorityRunnable() { override fun onRun() = runnable.run() })
                result = thread
                // getAndIncrement gives each thread its own suffix: with the counter at 3, the
                // name ends in 3 and the counter moves to 4.
                val name = "awaitEvenIfOnMainThread task continuation executor" + (nameSource as AtomicLong).getAndIncrement()
                thread.setName(name)
            }
            else -> {
                thread = Thread(runnable)
                result = thread
                // Daemon threads do not keep the JVM running once other threads finish.
                thread.setDaemon(true)
                val name: String = this.nameSource as String
                thread.setName(name)
            }
        }
        return result
    }
}
