/*
 * Coroutine exception handler element that logs uncaught exceptions from coroutines using it,
 * tagging them with a SetAvatarSpecificUI prefix.
 */
package com.fennevia.v2.mandirHome.avatars

import logging.AppLogger

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SetAvatarExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the exception's string form is logged, with no stack trace or context.
            AppLogger.instance.log("Exception: SetAvatarSpecificUI: $exception")
        }
    }
