/*
 * Runs when a disposable effect ends. It first hands the dispatcher to b on the owner's lifecycle,
 * and then passes the string held in click2 to onDismiss.
 */
package app.cart;

import androidx.lifecycle.LifecycleOwner;
import app.teltaza.TeltazaScreenLambda;
import androidx.compose.runtime.DisposableEffectResult;
import app.compose4.MutableState2;
import app.restart.LifecycleEventDispatcher;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleEventDispatcher click;
    public final TeltazaScreenLambda onDismiss;
    public final MutableState2 click2;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, LifecycleEventDispatcher lifecycleEventDispatcher, TeltazaScreenLambda teltazaScreenLambda, MutableState2 mutableState) {
        this.owner = lifecycleOwner;
        this.click = lifecycleEventDispatcher;
        this.onDismiss = teltazaScreenLambda;
        this.click2 = mutableState;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().b(this.click);
        String str = (String) this.click2.getValue();
        // A null state value is reported as "back", so onDismiss always receives a non-null
        // string.
        if (str == null) {
            str = "back";
        }
        this.onDismiss.invoke(str);
    }
}
