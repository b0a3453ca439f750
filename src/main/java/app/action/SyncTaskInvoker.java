/*
 * Wraps a data-sync worker and a task index as a no-argument function, so a caller can hold a
 * deferred call to one of the worker's static entry points and run it later through invoke().
 */
package app.action;

import com.moengage.core.internal.data.reports.work.DataSyncWorker;

import kotlin.jvm.functions.Function0;

public final class SyncTaskInvoker implements Function0 {
    /**
     * Fixed at construction. Values 0 to 4 each select a distinct static call, and every other
     * value, including negatives, falls to the default call.
     */
    public final int taskIndex;
    public final DataSyncWorker worker;

    public SyncTaskInvoker(DataSyncWorker worker, int i) {
        this.taskIndex = i;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        DataSyncWorker currentWorker = this.worker;
        switch (this.taskIndex) {
            case 0:
                return DataSyncWorker.e(currentWorker);
            case 1:
                return DataSyncWorker.b(currentWorker);
            case 2:
                return DataSyncWorker.d(currentWorker);
            case 3:
                return DataSyncWorker.h(currentWorker);
            case 4:
                return DataSyncWorker.g(currentWorker);
            default:
                return DataSyncWorker.f(currentWorker);
        }
    }
}
