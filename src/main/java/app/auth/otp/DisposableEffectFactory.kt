/*
 * Builds a ResetOnDispose from the held view model and state each time it is invoked with a
 * DisposableEffectScope, passing 0 when mode is 0 and 1 for every other mode.
 */
package app.auth.otp

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.coroutine.LoginViewModel

class DisposableEffectFactory(
    val viewModel: LoginViewModel,
    val state: SnapshotMutableState,
    val mode: Int
) : Function1<DisposableEffectScope, ResetOnDispose> {

    override fun invoke(scope: DisposableEffectScope): ResetOnDispose {
        return when (mode) {
            0 -> ResetOnDispose(viewModel, state, 0)
            else -> ResetOnDispose(viewModel, state, 1)
        }
    }
}
