/*
 * Holds the suspension state of WebPermissionManager.requestPermissions: counters, a list, buffer,
 * map and set, a store, a start time, a retry count and a Mutex. invokeSuspend saves the resumed
 * value in result, sets the sign bit of resultState, and calls requestPermissions again with two
 * null arguments and this object.
 */
package app.permission;

import app.pointer.PermissionRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class RequestContinuation extends ContinuationImpl {
    public int attempt;
    public int stepIndex;
    public Object lastValue;
    public ArrayList buffer;
    public List entries;
    public Map cache;
    public Set pendingKeys;
    public PermissionRequest2 store;
    public long startTime;
    public int retryCount;
    public Mutex lock;
    public Object result;
    public int resultState;
    public final WebPermissionManager owner;

    public RequestContinuation(WebPermissionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.resultState |= Integer.MIN_VALUE;
        return owner.requestPermissions(null, null, this);
    }
}
