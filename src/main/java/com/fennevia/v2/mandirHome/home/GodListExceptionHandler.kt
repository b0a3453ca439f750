/*
 * Coroutine exception handler that only logs the failure as an error through AppLogger, with no
 * recovery or UI change.
 */
package com.fennevia.v2.mandirHome.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogger

class GodListExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.error("Exception Occurred in coroutine: $exception")
    }
}
