/*
 * Carries the resume point and saved AppPreferences of a suspended SetupStepsKt.resolveInitialStep
 * call. When resumed, it re-enters that function with a null first argument and itself.
 */
package app.lorsanix.detail;

import app.preferences.AppPreferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@code SetupStepsKt.resolveInitialStep}.
 */
public final class ComposeContinuation extends ContinuationImpl {
    public Object result;
    public AppPreferences preferences;
    public int label;

    public ComposeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags the resume, and the low bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return SetupStepsKt.resolveInitialStep(null, this);
    }
}
