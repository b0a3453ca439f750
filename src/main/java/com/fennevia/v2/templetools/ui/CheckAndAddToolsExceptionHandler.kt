/*
 * Coroutine exception handler that logs the uncaught exception's string form through the app
 * logger. It ignores the coroutine context and does nothing else.
 */
package com.fennevia.v2.templetools.ui

import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CheckAndAddToolsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.instance.log("Exception occurred: $exception")
    }
}
