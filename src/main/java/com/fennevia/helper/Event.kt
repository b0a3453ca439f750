package com.fennevia.helper

/**
 * LiveData value that is handed out once: the first getContentIfNotHandled returns the content,
 * later calls (e.g. after a configuration change re-delivers it) return null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
