/*
 * Filters the packed offsets given to the two a_2 callbacks, returning each offset unchanged or 0
 * depending on the signs of its parts and, in E, on pagerState.b().
 */
package app.puja2;

import kotlin.coroutines.Continuation;

import z3.a_2;

public final class PagerFlingBehavior implements a_2 {

    public final t1.w_2 pagerState;

    public PagerFlingBehavior(t1.w_2 listState) {
        this.pagerState = listState;
    }

    // The low 32 bits of the packed offset hold the vertical component.
    @Override
    public final long E(long j, int i, long j2) {
        // A negative vertical part always passes, and a positive one passes only while
        // pagerState.b() is true. Zero or NaN returns 0.
        return (Float.intBitsToFloat((int) (0xffffffffL & j2)) > 0.0f && this.pagerState.b() || Float.intBitsToFloat((int) (0xffffffffL & j2)) < 0.0f) ? j2 : 0L;
    }

    @Override
    public final Object s(long j, long j2, Continuation continuation) {
        return new e5.q_2((e5.q_2.c(j) > 0.0f || e5.q_2.c(j2) < 0.0f) ? j2 : 0L);
    }
}
