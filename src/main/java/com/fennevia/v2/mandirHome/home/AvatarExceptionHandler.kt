/*
 * A coroutine exception handler that logs any exception reaching it at debug level; it is
 * registered under the CoroutineExceptionHandler key so a coroutine context picks it up.
 */
package com.fennevia.v2.mandirHome.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogger

class AvatarExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Log the exception
        exception.let {
            AppLogger.d("Exception: SetAvatarSpecificUI: $it")
        }
    }
}
