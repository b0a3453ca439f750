/*
 * Holds the suspended state of BhaktiPrasadApi.fetchPage, with saved values in L$0, L$1 and page.
 * On resume it records the result, sets the sign bit of state and re-enters fetchPage with itself.
 */
package bhakti;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public int page;
    public Object result;
    public int state;
    public final BhaktiPrasadApi api;

    public StepContinuation(BhaktiPrasadApi bhaktiPrasadApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = bhaktiPrasadApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.api.fetchPage(0, this);
    }
}
