/*
 * Coroutine exception handler that logs the exception's string form through AppLogger and takes no
 * other action; the context argument is not used.
 */
package com.fennevia.v2.mandirHome.avatars

import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadRetainedFlowersExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.instance.log("Exception Occurred loadOfferings: $exception")
    }
}
