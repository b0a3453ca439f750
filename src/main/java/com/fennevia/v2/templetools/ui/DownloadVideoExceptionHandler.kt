/*
 * Coroutine exception handler that writes any uncaught exception it receives to the app log and
 * does nothing more, so the failure goes no further.
 */
package com.fennevia.v2.templetools.ui

import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is registered under the given key, which coroutines use to find the handler in a
 * context.
 */
class DownloadVideoExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.log("Exception Occurred in TempleToolsBS:= $exception")

    }
}
