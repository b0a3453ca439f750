/*
 * Coroutine exception handler that logs the exception's string form through AppLogger under a
 * NewThaliTest prefix, ignoring the context, and takes no other action.
 */
package com.fennevia.v2.mandirHome.avatars

import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadSavedStateExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.instance.log("NewThaliTest: Exception occcured in coroutine: $exception")
    }
}
