/*
 * Sends one page analytics event for the current Mandir state. An even ctx reports an impression
 * on success, and an odd ctx reports a failure with a reason on error. Any other state sends
 * nothing.
 */
package app.mandir

import androidx.compose.runtime.MutableState as MutableState2
import app.pageanalytics.PageAnalytics
import kotlinx.coroutines.CoroutineScope
import mandir.ErrorState
import mandir.MandirStateBase
import mandir.SuccessState
import app.ui6.ErrorSource

class StateReporter(
    val startMs: Long,
    val callback: PageAnalytics,
    val state: MutableState2<MandirStateBase>,
    val ctx: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the same values as the primary constructor with the first two swapped.
     */
    constructor(
        callback: PageAnalytics,
        startMs: Long,
        state: MutableState2<MandirStateBase>,
        ctx: Int
    ) : this(startMs, callback, state, ctx)

    override suspend fun invoke(scope: CoroutineScope) {
        if (ctx % 2 == 0) {
            if (state.value is SuccessState) callback.trackPageImpression(q80.f_2.e(q80.u_2.c(startMs)))
        } else {
            if (state.value is ErrorState) {
                val finalErrorState = state.value as ErrorState
                val errorType = finalErrorState.errorType
                // Only ErrorSource.NETWORK gets its own label; every other source reports
                // "unknown".
                val reason: String = when (errorType) {
                    ErrorSource.NETWORK -> "network"
                    else -> "unknown"
                }
                callback.trackPageFailed(q80.f_2.e(q80.u_2.c(startMs)), reason)
            }
        }
    }
}
