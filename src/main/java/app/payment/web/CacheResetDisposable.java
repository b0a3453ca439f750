/*
 * On disposal, resets the captured PaymentViewModel and then sets both static TextCache strings to
 * empty. Both variant values run the same steps, so the variant does not change what disposal
 * does.
 */
package app.payment.web;

import app.payment2.PaymentViewModel;

import cache.TextCache;

import androidx.compose.runtime.DisposableEffectResult;

public final class CacheResetDisposable implements DisposableEffectResult {
    public final int variant;
    public final PaymentViewModel $holder;

    public CacheResetDisposable(PaymentViewModel paymentViewModel, int i) {
        this.variant = i;
        this.$holder = paymentViewModel;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.$holder.reset();
                TextCache.cachedTextA = "";
                TextCache.cachedTextB = "";
                return;
            default:
                this.$holder.reset();
                TextCache.cachedTextA = "";
                TextCache.cachedTextB = "";
                return;
        }
    }
}
