/*
 * Coroutine exception handler that ignores both the context and the exception, so uncaught
 * failures in coroutines using it go unrecorded.
 */
package com.fennevia.v2.templetools.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PlaySoundExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Do nothing
    }
}
