/*
 * Referrer callback that mirrors loading into Compose state. Starting sets the IntState and stores
 * a true ConstantValue in the shared holder, and reset puts back the shared false default.
 */
package app.text;

import app.charmatch.CharMatcherHolder;
import androidx.compose.runtime.IntState;

import deeplink.referrer.ReferrerCallback;

public final class LoadingStateCallback extends ReferrerCallback {

    public final IntState loadingState;

    public final CharMatcherHolder stateHolder;

    public LoadingStateCallback(IntState loadingState, CharMatcherHolder stateHolder) {
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void startLoading() {
        loadingState.setValue(Boolean.TRUE);
        ConstantValue loaded = new ConstantValue(true);
        // A new instance is made on each start, but reset reuses the single
        // TextAlphaUtils.defaultValue rather than creating a new false one.
        stateHolder.value = loaded;
    }

    @Override
    public final void reset() {
        stateHolder.value = TextAlphaUtils.defaultValue;
    }
}
