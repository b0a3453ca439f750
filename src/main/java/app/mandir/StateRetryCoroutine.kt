package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState as MutableState2
import app.coroutines.Timeouts
import app.status.TimedResetCoroutine
import mandir.SuccessState

/**
 * Coroutine body run while the state is a [SuccessState]: waits up to a timeout for a value via
 * [TimedResetCoroutine] and hands it to [ResultHandler]. If the wait fails, the handler gets the
 * current value of [delayMsState] before the error is rethrown.
 */
suspend fun stateRetryCoroutine(
    retryState: MutableState2,
    analytics: MandirAnalytics,
    sourceKey: Boolean,
    shownAtState: MutableState2,
    lastClickAt: MutableState2,
    delayMsState: MutableState2,
    mode: Int,
) {
    // Mode 0 waits for the state, and any other mode uses the card-click retry interval.
    val delayMs = if (mode == 0) STATE_WAIT_TIMEOUT_MS else CARD_CLICK_RETRY_MS
    val dispatcherKind = if (mode == 0) 12 else 14
    // Only a SuccessState starts the wait; any other state returns without calling the handler.
    if (retryState.value !is SuccessState) return
    val callbackLambda = ResultHandler(analytics, sourceKey, shownAtState, lastClickAt, mode)
    val result = try {
        Timeouts.withTimeout(delayMs, TimedResetCoroutine(delayMsState, null, dispatcherKind))
    } catch (e: Throwable) {
        // On timeout or cancellation the handler still receives the current value, then the error
        // propagates to the caller.
        callbackLambda(delayMsState.value)
        throw e
    }
    callbackLambda(result)
}
