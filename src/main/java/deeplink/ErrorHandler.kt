package deeplink

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogger

/**
 * Exception handler for the fire-and-forget scopes that open a deeplink after their screen has
 * closed (InAppNudgeBottomsheetFragment over YoutubeActivity): a failure is logged instead of
 * crashing the app.
 */
class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.e("Deeplink", "deeplink coroutine failed: $exception")
    }
}
