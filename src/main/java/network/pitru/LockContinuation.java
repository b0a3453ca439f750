/*
 * Holds the suspended state of SheetApi.fetchSheet, with saved values in L$0 and L$1. On resume it
 * stores the result, sets the sign bit of state and re-enters fetchSheet with itself.
 */
package network.pitru;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public int state;
    public final SheetApi sheetApi;

    public LockContinuation(SheetApi sheetApi, ContinuationImpl continuation) {
        super(continuation);
        this.sheetApi = sheetApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.sheetApi.fetchSheet(this);
    }
}
