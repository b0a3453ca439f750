package app.sync;

import kotlin.coroutines.Continuation;

import phase.SyncPhase;

/**
 * SyncState describes the current state of sync.
 */
public interface SyncState {

    /**
     * Boxed types, so implementations may return null for isActive and getProgress.
     */
    Boolean isActive();

    SyncPhase getPhase();

    Double getProgress();

    Object sync(Continuation continuation);
}
