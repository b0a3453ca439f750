package app.coroutines;

import a80.c_2;

/**
 * Continuation for NetworkApiClient.fetchMahabhandar.
 */
public final class ResumableCall extends c_2 {
    public Object value;
    public String key;
    public int index;
    public Object result;
    public int resultFlags;
    public final NetworkApiClient owner;

    public ResumableCall(NetworkApiClient owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in resultFlags marks a resumption and must be set before re-entering.
        resultFlags |= 0x80000000;
        return owner.fetchMahabhandar(null, null, null, this);
    }
}
