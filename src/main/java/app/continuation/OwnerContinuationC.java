/*
 * Holds the suspended state of LanvomexStoriesApi.fetchStories, keeping page and pageSize as ints
 * so they survive the suspension, and re-enters the method on resume.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuationC extends ContinuationImpl {
    public final LanvomexStoriesApi owner;
    public Object state;
    public String tag;
    public int label;
    public int page;
    public int pageSize;
    public Object result;
    public int resultFlags;

    public OwnerContinuationC(final LanvomexStoriesApi caller,
                              final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        // The two zero ints carry no page data; the page and pageSize fields above are where those
        // values persist.
        return this.owner.fetchStories(null, null, null, null, 0, 0, this);
    }
}
