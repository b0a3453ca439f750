/*
 * Holds the suspended state of LanvomexFestivalApi.fetchFestival and re-enters it when the
 * coroutine resumes.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuationD extends ContinuationImpl {
    public final LanvomexFestivalApi owner;
    public Object state;
    public String tag;
    public int label;
    public Object result;
    public int resultFlags;

    public OwnerContinuationD(final LanvomexFestivalApi caller,
                              final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        // Unlike the other fetchers, this one takes the continuation as its first parameter,
        // followed by three nulls, so argument order must match that signature.
        return this.owner.fetchFestival(this, null, null, null);
    }
}
