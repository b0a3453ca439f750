/*
 * Holds the state of JsonConverter.readText across a suspension. When resumed, it records the
 * value, flags the label and calls readText again with null arguments and itself as the
 * continuation.
 */
package app.http.body;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

public final class ReadTextContinuation extends a80.c_2 {
    /**
     * This class only declares the charset, typeInfo, channel and serializer slots and never
     * writes them.
     */
    public Charset charset;
    public t60.a_2 typeInfo;
    public t_2 channel;
    public u90.b_2 serializer;
    public int label;
    public Object result;
    public final JsonConverter owner;

    public ReadTextContinuation(JsonConverter textContent, a80.c_2 continuation) {
        super(continuation);
        this.owner = textContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readText(null, null, null, this);
    }
}
