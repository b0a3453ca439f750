/*
 * Scheduler bound to one Handler; each createWorker call returns a fresh Handler-mode
 * SchedulerWorker sharing it.
 */
package scheduler.android;

import android.os.Handler;

import androidx.work.impl.Scheduler;
import concurrency.Worker;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker createWorker() {
        return new SchedulerWorker(handler);
    }
}
