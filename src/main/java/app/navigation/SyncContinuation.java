/*
 * Continuation for FestivalEventTracker.track, with fields for an item list, two array lists, the
 * last result and a label. The tracker is fixed at construction and receives this object on every
 * re-entry.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.analytics3.FestivalEventTracker;

public final class SyncContinuation extends a80.c_2 {
    public List items;
    public ArrayList first;
    public ArrayList second;
    public Object result;
    public int label;
    public final FestivalEventTracker tracker;

    public SyncContinuation(FestivalEventTracker owner, Continuation continuation) {
        super(continuation);
        tracker = owner;
    }

    // Stores the resumed value and re-enters the suspended call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.tracker.track(null, this);
    }
}
