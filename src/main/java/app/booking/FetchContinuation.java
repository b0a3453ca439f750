/*
 * Continuation object for BookingPayloadBuilder.buildBookingPayload, created with the caller's
 * completion. Apart from result and label, nothing here writes its public fields. Resuming stores
 * the incoming value in result and sets bit 31 of label, not step. It then calls
 * buildBookingPayload with two nulls and this object as the continuation.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import jsonmodel.JsonArray;
import jsonmodel.JsonObject2;
import lorvirel.FormSuccess;

public final class FetchContinuation extends ContinuationImpl {
    public final BookingPayloadBuilder handler;
    public int step;

    public Object result;
    public JsonObject2 response;
    public String tag;
    public String key;
    public JsonArray secondaryFlow;
    public JsonArray primaryFlow;
    public String profile;
    public FormSuccess session;
    public int label;
    public FetchContinuation(BookingPayloadBuilder handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return handler.buildBookingPayload(null, null,  this);
    }
}
