/*
 * Keeps one shared record of a method name and a monotonic start mark in the companion, so the
 * primary and secondary trackers read and write the same timing. start records the name and time,
 * and setMethod starts timing only when none is running. getTimeDiff reports elapsed milliseconds,
 * and reset clears both.
 */
package analytics4

import kotlin.time.TimeSource

class MethodTracker {
    companion object{

        val primary = MethodTracker()

        val secondary = MethodTracker ()

        var curr: TimeSource.Monotonic.ValueTimeMark ?= null

        @Volatile var overwrite : Boolean = false

        @Volatile var method: String ="NA"
    }

    /**
     * Locks the companion, since curr and method are companion state, so primary and secondary
     * exclude each other.
     */
    fun getTimeDiff(): Long = synchronized(MethodTracker) {
        // Before any start, or after reset, the result is 0.
        curr?.let { (it.elapsedNow().inWholeMilliseconds) } ?: 0L
    }

    fun setMethod(method: String) = synchronized(MethodTracker){
        if (curr == null) {
            start(method)
        } else {
            synchronized(MethodTracker) {
                MethodTracker.method = if (method.isBlank()) "NA" else method
            }
        }
    }

    fun start(method: String) = synchronized(MethodTracker) {
        MethodTracker.method = if (method.isBlank()) "NA" else method
        curr = TimeSource.Monotonic.markNow()
    }

    fun reset() = synchronized(MethodTracker) {
        method ="NA"
        curr = null
    }

}
