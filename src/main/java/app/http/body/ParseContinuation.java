/*
 * Holds the state of JsonConverter.parse across a suspension. invokeSuspend records the resumed
 * value, sets the label's high bit and calls parse again with null arguments, passing this object
 * as the continuation.
 */
package app.http.body;

import java.nio.charset.Charset;

public final class ParseContinuation extends a80.c_2 {
    /**
     * Nothing in this class writes value, charset, typeInfo or contentType.
     */
    public Object value;
    public Charset charset;
    public t60.a_2 typeInfo;
    public z50.g contentType;
    public int label;
    public Object result;
    public final JsonConverter owner;

    public ParseContinuation(JsonConverter textContent, a80.c_2 continuation) {
        super(continuation);
        this.owner = textContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, null, null, this);
    }
}
