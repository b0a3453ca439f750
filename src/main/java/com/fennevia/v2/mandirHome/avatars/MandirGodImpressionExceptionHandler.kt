/*
 * Coroutine exception handler with an empty body, so uncaught exceptions in coroutines using it
 * are dropped without any logging.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MandirGodImpressionExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are ignored.
    }
}
