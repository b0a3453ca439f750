/*
 * Continuation for Fetcher.fetch, with fields for a fetcher, two strings, the last result and a
 * label. The source Fetcher is fixed at construction.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends a80.c_2 {
    public Fetcher fetcher;
    public String first;
    public String second;
    public Object result;
    public int label;
    public final Fetcher source;

    public FetchContinuation(Fetcher owner, Continuation continuation) {
        super(continuation);
        source = owner;
    }

    // Stores the resumed value and re-enters the suspended call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
