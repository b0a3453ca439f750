/*
 * Discards every uncaught exception of a coroutine it is installed in, so that coroutine fails
 * silently. It acts as the context's handler only when built with CoroutineExceptionHandler.Key.
 */
package com.fennevia.v2.mandirHome.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SetLastViewedAvatarNameExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Exceptions are deliberately ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
