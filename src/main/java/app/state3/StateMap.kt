/*
 * Keeps a volatile reference to a map that lookup reads through a cast, and a field updater that
 * targets that same reference for atomic replacement.
 */
package app.state3

import app.media2.MediaUtils
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateMap {
    @Volatile
    private var current: Any = emptyMap<Any, Any?>()

    fun lookup(key: MediaUtils): Any? = (current as Map<*, *>)[key]

    companion object {
        private val UPDATER: AtomicReferenceFieldUpdater<StateMap, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateMap::class.java, Any::class.java, "current")
    }
}
