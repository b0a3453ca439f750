package com.fennevia.v2.mandirHome.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A no-op [CoroutineExceptionHandler] that ignores every exception it receives.
 */
@Suppress("UNUSED_PARAMETER")
class GodListSilentExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * Exceptions reaching this handler are dropped without logging, so failures in coroutines
     * using it leave no trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Intentionally empty.
    }
}
