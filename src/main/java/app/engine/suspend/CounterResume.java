/*
 * Saves the state of a suspended ReminderSyncer.pollReminders call. It keeps the retry and attempt
 * counters, a start time and a limit across suspension, and on resume it re-enters pollReminders
 * with 0 and this object.
 */
package app.engine.suspend;

public final class CounterResume extends coroutine.Continuation2 {
    public final ReminderSyncer owner;
    public Object result;
    public int state;
    public int retries;
    public int attempts;
    public long startTime;
    public int limit;

    public CounterResume(ReminderSyncer reminderSyncer, coroutine.Continuation2 continuation) {
        super(continuation);
        this.owner = reminderSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ReminderSyncer.pollReminders(this.owner, 0, this);
    }
}
