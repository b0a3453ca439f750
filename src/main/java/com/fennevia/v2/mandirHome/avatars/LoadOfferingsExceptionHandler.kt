/*
 * Coroutine exception handler for loading offerings: it logs the exception's message, localized
 * message and stackTrace through AppLogger under a ToolsAnim prefix and does nothing more.
 */
package com.fennevia.v2.mandirHome.avatars

import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadOfferingsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.instance.log("ToolsAnim: Exception Occurred loadOfferings: ${exception.message} ${exception.localizedMessage} ${exception.stackTrace}")
    }
}
