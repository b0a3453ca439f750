/*
 * Resumable frame for ApiClient.fetchEndpoint that holds attempt and index counters between
 * suspensions; on resume it re-enters that method with itself.
 */
package app.bottomsheet;

public final class RetryContinuation extends a80.c_2 {
    public int attempt;
    public Object data;
    public int index;
    public String key;
    public int label;
    public final ApiClient owner;
    public Object result;

    public RetryContinuation(ApiClient apiClient, a80.c_2 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption; the lower label bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchEndpoint(null, 0, null, this);
    }
}
