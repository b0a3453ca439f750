/*
 * Continuation whose invokeSuspend re-enters com.bumptech.glide.b_2.N, with fields for
 * preferences, two strings, the last result and a label. Unlike the other continuations here, it
 * holds no owner object.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

import app.preferences.AppPreferences;

public final class LoadContinuation extends a80.c_2 {
    public AppPreferences preferences;
    public String first;
    public String second;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the resumed value and re-enters the suspended call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.b_2.N(null, this);
    }
}
