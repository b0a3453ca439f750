/*
 * Resume frame for the static PermissionResponseHandler.handlePermissionResult. No owner instance
 * is involved, so the context, token handler, key and enabled flag are saved here. invokeSuspend
 * re-enters the method with nulls and false, and this frame supplies the saved state.
 */
package app.permission.tracker;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import payment.flow.FcmTokenHandler;

public final class ContextTaskContinuation extends ContinuationImpl {
    public Context context;
    public FcmTokenHandler config;
    public String key;
    public boolean enabled;
    public Object result;
    public int label;

    public ContextTaskContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PermissionResponseHandler.handlePermissionResult(null, false, null, null, null, this);
    }
}
