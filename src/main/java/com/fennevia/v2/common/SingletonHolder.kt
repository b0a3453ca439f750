package com.fennevia.v2.common

/**
 * Lazily builds one instance from the first argument; later arguments are ignored.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    // Double-checked locking; the creator is released once the instance exists
    fun getInstance(arg: A): T {
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // Creator is dropped so anything it captured can be collected.
                creator = null
            }
        }
    }
}
