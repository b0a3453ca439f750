/*
 * Holds the state of PackageRibbon.execute across a suspension. It keeps the resumed value, flags
 * the label and calls execute again with null arguments and itself as the continuation.
 */
package app.http.client;

import kotlin.coroutines.CoroutineContext;

public final class RequestContinuation extends a80.c_2 {
    public int label;
    public zj.d_2 client;
    public q60.d_2 request;
    public CoroutineContext context;
    public final PackageRibbon owner;
    public Object result;

    public RequestContinuation(PackageRibbon proxy, a80.c_2 continuation) {
        super(continuation);
        this.owner = proxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
