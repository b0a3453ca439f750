package com.fennevia.v2.mandirHome.home.music.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installed as the coroutine exception handler; it swallows every failure without logging or
 * rethrowing.
 */
class LeaderBoardExceptionHandler(k: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(k), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures while setting up the leader board entry point are ignored.
    }
}
