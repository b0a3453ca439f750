/*
 * Carries a status widget, a state, a text, a deeplink handler and a callback across suspensions
 * of StatusCardKt.shareStatus. invokeSuspend saves the result, sets label's top bit and calls
 * shareStatus with null for all six other arguments plus this object.
 */
package app.status;

import com.fennevia.common.navigation.DeeplinkHandler;

import app.compose4.MutableState2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ParamsContinuation extends ContinuationImpl {
    public StatusWidget widget;
    public MutableState2 state;
    public String text;
    public DeeplinkHandler deeplinkHandler;
    public Function0 callback;
    public Object result;
    public int label;

    public ParamsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StatusCardKt.shareStatus(null, null, null, null, null, null, this);
    }
}
