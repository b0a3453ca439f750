/*
 * Holds the state of MainApplication.resolveMqttUserId between suspension points: the label and
 * the last result. On resume, invokeSuspend stores the result, sets the top bit of label and calls
 * resolveMqttUserId again with this same object.
 */
package app.lifecycle2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.fennevia.MainApplication;

import kotlin.coroutines.Continuation;

public final class MqttUserIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainApplication application;

    public MqttUserIdContinuation(MainApplication mainApplication, Continuation continuation) {
        super(continuation);
        this.application = mainApplication;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; the lower bits of label keep the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.application.resolveMqttUserId(this);
    }
}
