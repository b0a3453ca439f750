/*
 * Saves the state of a suspended ReminderSyncer.resetAndSync call. It keeps the Mutex and a count
 * across suspension, and on resume it stores the value, sets the sign bit of state and calls
 * resetAndSync again.
 */
package app.engine.suspend;

import kotlinx.coroutines.sync.Mutex;

public final class MutexResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReminderSyncer owner;
    public int state;
    public Object value;
    public int count;
    public Mutex mutex;

    public MutexResume(ReminderSyncer reminderSyncer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = reminderSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resetAndSync(this);
    }
}
