/*
 * Coroutine context element that receives uncaught coroutine exceptions and discards them without
 * logging or rethrowing.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InitToolSelectedExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Empty body, so a failing coroutine using this context ends quietly.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
