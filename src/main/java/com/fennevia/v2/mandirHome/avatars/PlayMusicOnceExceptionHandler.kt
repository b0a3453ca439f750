/*
 * Swallows every exception handed to it, so failing coroutines end silently.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given here must be CoroutineExceptionHandler.Key for coroutines to route failures to
 * this handler.
 */
class PlayMusicOnceExceptionHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }

}
