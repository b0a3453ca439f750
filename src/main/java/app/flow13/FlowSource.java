/*
 * Interface in which every method has a default, so implementers override only what they need. The
 * two numeric queries default to 0, and the two suspending loads default to a TransitionSerializer
 * built from 0.
 */
package app.flow13;

import app.constraints.TransitionSerializer;

import kotlin.coroutines.Continuation;

public interface FlowSource {

    public default long fetchLatency(
            long dt,
            int transition,
            long durationMs
    ) {
        return 0L;
    }

    public default long fetchCount(
            int transition,
            long durationMs
    ) {
        return 0L;
    }

    public default Object loadSnapshot(
            long durationMs,
            Continuation $completion
    ) {
        // This returns a value directly, so the default completes without suspending and never
        // uses the continuation.
        return new TransitionSerializer(0L);
    }

    public default Object loadRange(
            long fromMs,
            long toMs,
            Continuation $completion
    ) {
        return new TransitionSerializer(0L);
    }
}
