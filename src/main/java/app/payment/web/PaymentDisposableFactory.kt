/*
 * Acts as a DisposableEffect callback that ignores its scope and returns a CacheResetDisposable
 * built from the view model and mode.
 */
package app.payment.web

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.payment2.PaymentViewModel

class PaymentDisposableFactory(
    private val mode: Int,
    private val owner: PaymentViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return CacheResetDisposable(owner, mode)
    }
}
