/*
 * Holds the suspended state of ContextProviderUtils.parseErrorResponse: a saved HttpResponse, the
 * latest result and the resume label.
 */
package app.ui6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

public final class ResultContinuation extends ContinuationImpl {
    public HttpResponse L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, and parseErrorResponse is called with a null
        // response plus this object.
        this.label |= Integer.MIN_VALUE;
        return ContextProviderUtils.parseErrorResponse(null, this);
    }

    public ResultContinuation(Continuation $completion) {
        super($completion);
    }
}
