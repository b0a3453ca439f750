package app.auth.analytics;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

import java.util.Arrays;
import java.util.List;

/**
 * Tracks verification attempts so each started attempt reports completion at most once.
 */
public final class RetryGate {
    // Saved as [attemptCount, started, completed], the flags as 1 or 0.
    public static final Saver<RetryGate, Object> Saver = ListSaverKt.<RetryGate, Integer>listSaver(
            (scope, gate) -> Arrays.asList(gate.attemptCount, gate.started ? 1 : 0, gate.completed ? 1 : 0),
            list -> fromSnapshot(list)
    );

    static RetryGate fromSnapshot(List<?> list) {
        RetryGate gate = new RetryGate();
        gate.attemptCount = (Integer) list.get(0);
        gate.started = ((Integer) list.get(1)) == 1;
        gate.completed = ((Integer) list.get(2)) == 1;
        return gate;
    }
    public boolean completed;
    public int attemptCount;
    public boolean started;

    // Counts a new attempt and reopens the gate for it.
    public final int startAttempt() {
        // The count keeps rising across attempts; only the completion flag is reset.
        int count = ++attemptCount;
        started = true;
        completed = false;
        return count;
    }

    // Closes the gate after a result was handled; the attempt count is kept.
    public final void reset() {
        started = false;
        completed = false;
    }

    // Returns true only for the first completion of a started attempt.
    public final boolean claimCompletion() {
        // A repeat call, or a call before any attempt, returns false, so a completion is never
        // counted twice.
        if (started && !completed) {
            completed = true;
            return true;
        }
        return false;
    }
}
