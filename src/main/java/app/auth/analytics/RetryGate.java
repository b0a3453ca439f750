package app.auth.analytics;

import app.music.util.TypedHolder;

import app.player2.ReceiverCallbackAdapter;

import app.ringtone2.DiModuleLambda;

/**
 * Tracks verification attempts so each started attempt reports completion at most once.
 */
public final class RetryGate {
    public static final TypedHolder GATE = new TypedHolder(
            3,
            new DiModuleLambda(3),
            new ReceiverCallbackAdapter(1, new RetryGateFactory(), RetryGateFactory.class, "fromSnapshot", "fromSnapshot$auth(Ljava/util/List;)Lcom/fennevia/features/auth/analytics/VerificationAttemptGate;", 0, 13)
    );
    public boolean completed;
    public int attemptCount;
    public boolean started;

    // Counts a new attempt and reopens the gate for it.
    public final int recordAttempt() {
        // The count keeps rising across attempts; only the completion flag is reset.
        int count = ++attemptCount;
        started = true;
        completed = false;
        return count;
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
