/*
 * Coroutine exception handler that drops any uncaught exception it receives without logging.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler.Key so the context uses this element as its handler.
 */
class PlayMusicExceptionHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }

}
