/*
 * Coroutine exception handler that discards uncaught exceptions, so they reach no log or default
 * handler.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers must pass CoroutineExceptionHandler.Key so coroutine contexts find this element as their
 * handler.
 */
class SaveCurrentAvatarPosExceptionHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }

}
