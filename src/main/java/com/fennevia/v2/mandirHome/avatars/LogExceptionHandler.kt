/*
 * Coroutine exception handler element that writes each uncaught coroutine exception to the app
 * logger instead of rethrowing it.
 */
package com.fennevia.v2.mandirHome.avatars

import logging.AppLogger

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LogExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the exception's string form is logged, with no stack trace or coroutine
            // context.
            AppLogger.instance.log("CoroutineException: $exception")
        }
    }
