/*
 * Serves two separate roles, and the constructor used decides which one. Built from a
 * ConfigUpdateManager, execute raises the attempt count of a batch of events, reports and deletes
 * events that have reached 16 attempts, then stores a next-request time for the context. Built
 * from a Scheduler, schedule hands the wrapped task to the scheduler's executor after the delay.
 * The generic receiver, payload and extra fields are cast to the active role's types, so calling
 * the other role's method throws ClassCastException.
 */
package app.dispatch8;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clock.Clock;

import concurrent.Completer;

import config.ConfigUpdateManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import reasons.DropReason;

import schedule.ScheduledAction;
import schedule.ScheduledCallable;
import schedule.ScheduledRunnable;
import androidx.work.impl.Scheduler;

import app.sync3.DelayedSignal;

import store.EventStore;

import task.Task2;

import transport.EventContext;

public final class IncrementAttemptsTask implements Task2, ScheduledAction {
    /**
     * Set to 0 by the event constructor. The scheduler constructor takes it as an argument, and
     * schedule treats 1 as a Runnable and every other value as a Callable.
     */
    public final int mode;
    public final Object receiver;
    public final Object payload;
    public final Object extra;
    public final long delay;

    public IncrementAttemptsTask(ConfigUpdateManager provider, Iterable events, EventContext context, long delay) {
        mode = 0;
        receiver = provider;
        payload = events;
        extra = context;
        this.delay = delay;
    }

    @Override
    public ScheduledFuture schedule(Completer completer) {
        switch (mode) {
            case 1: {
                Scheduler scheduler = (Scheduler) receiver;
                Runnable runnable = (Runnable) payload;
                TimeUnit unit = (TimeUnit) extra;
                return scheduler.executor.schedule(new ScheduledRunnable(scheduler, runnable, completer, 1), delay, unit);
            }
            default: {
                Scheduler scheduler = (Scheduler) receiver;
                Callable callable = (Callable) payload;
                TimeUnit unit = (TimeUnit) extra;
                return scheduler.executor.schedule(new ScheduledCallable(scheduler, callable, completer, 0), delay, unit);
            }
        }
    }

    @Override
    public Object execute() {
        ConfigUpdateManager provider = (ConfigUpdateManager) receiver;
        Iterable events = (Iterable) payload;
        EventContext context = (EventContext) extra;
        EventStore store = (EventStore) provider.store;
        // An empty batch skips all database work, but the next-request time below is still
        // written.
        if (events.iterator().hasNext()) {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
                // The increment runs first, so events that have just reached 16 are counted and
                // deleted in this same transaction.
                database.compileStatement(query).execute();
                // Events that reached 16 attempts are reported as dropped and then deleted.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        // One report per transport name. For example, three rows of transport "a"
                        // with 16 or more attempts give recordDropped(3, MAX_RETRIES_REACHED,
                        // "a").
                        store.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Deleting after counting keeps each reported count equal to the rows removed. A
                // failure before setTransactionSuccessful rolls back the update and the delete
                // together.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The clock's now plus delay; for example, now 1000 and delay 500 give 1500.
        long nextRequestTime = ((Clock) provider.clock).now() + delay;
        store.runInTransaction(new DelayedSignal(nextRequestTime, context));
        return null;
    }

    public IncrementAttemptsTask(Scheduler scheduler, Object task, long delay, TimeUnit unit, int mode) {
        this.mode = mode;
        receiver = scheduler;
        payload = task;
        this.delay = delay;
        extra = unit;
    }
}
