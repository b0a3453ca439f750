/*
 * Continuation frame for the suspending CustomTabsLauncher.openCustomTab. Its fields carry locals
 * across suspension. On resume it stores the result and re-enters openCustomTab with this frame.
 */
package app.ui6;

import android.content.Context;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Context context;

    public String key;

    public Map params;

    public x80.p_2 block;

    public x0.k_2 store;

    public x0.j_2 cache;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return CustomTabsLauncher.openCustomTab(null, null, null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
