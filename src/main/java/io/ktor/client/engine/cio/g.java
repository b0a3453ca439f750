/*
 * Saves the state of a suspended call to the owner's o method. On resume it stores the result in
 * a, sets the sign bit of c and re-enters o with itself.
 */
package io.ktor.client.engine.cio;

public final class g extends coroutine.Continuation2 {
    public final k_2 b;
    public Object a;
    public int c;

    public g(k_2 owner, coroutine.Continuation2 continuation) {
        super(continuation);
        this.b = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.a = obj;
        this.c |= Integer.MIN_VALUE;
        return this.b.o(null, null, this);
    }
}
