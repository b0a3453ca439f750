/*
 * Holds the state of PackageRibbon.connect across a suspension. invokeSuspend stores the resumed
 * value, sets the label's high bit and calls connect again with this continuation.
 */
package app.http.client;

public final class ConnectionContinuation extends a80.c_2 {
    public int label;
    public final PackageRibbon owner;
    public zj.d_2 client;
    public Object result;

    public ConnectionContinuation(PackageRibbon proxy, a80.c_2 continuation) {
        super(continuation);
        this.owner = proxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
