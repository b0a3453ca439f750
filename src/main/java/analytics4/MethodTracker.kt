package analytics4

import kotlin.time.TimeSource

class MethodTracker {
    companion object{

        val primary = MethodTracker()

        val secondary = MethodTracker ()

        /**
         * Shared by every instance, so primary and secondary time the same mark.
         */
        var curr: TimeSource.Monotonic.ValueTimeMark ?= null

        @Volatile var overwrite : Boolean = false

        @Volatile var method: String ="NA"
    }

    /**
     * Locks the instance, but curr and method are companion state, so primary and secondary do not
     * exclude each other.
     */
    @Synchronized
    fun getTimeDiff(): Long =
        curr?.let { (it.elapsedNow().inWholeMilliseconds) } ?: 0L

    fun setMethod(method: String) = synchronized(this){
        // The first call starts the timer; later calls only rename the method and keep the
        // original start.
        if (curr == null) {
            start(method)
        } else {
            synchronized(this) {
                // The nested lock is re-entrant on the same monitor and adds nothing.
                MethodTracker.method = if (method.isBlank()) "NA" else method
            }
        }
    }

    @Synchronized
    fun start(method: String) {
        MethodTracker.method = if (method.isBlank()) "NA" else method
        curr = TimeSource.Monotonic.markNow()
    }

    @Synchronized
    fun reset() {
        method ="NA"
        // After reset getTimeDiff returns 0 until the next start.
        curr = null
    }

}
