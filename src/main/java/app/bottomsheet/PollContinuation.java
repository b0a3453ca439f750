/*
 * Resumable frame for ApiClient.fetchSuggestions; on resume it records the result and re-enters
 * that method, passing itself.
 */
package app.bottomsheet;

public final class PollContinuation extends a80.c_2 {
    public Object data;
    public String key;
    public int label;
    public final ApiClient owner;
    public Object result;
    public int state;

    public PollContinuation(ApiClient apiClient, a80.c_2 continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption while the lower label bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSuggestions(null, this);
    }
}
