/*
 * Resume frame for MandirSyncWorker.runSync. It keeps the remote config read before a suspension
 * in syncState, and invokeSuspend stores the resumed value, marks label as a resumption and calls
 * runSync again.
 */
package app.mandir.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui6.AppRemoteConfig;

import com.fennevia.features.mandir.worker.MandirSyncWorker;

public final class WorkerRunContinuation extends ContinuationImpl {
    public AppRemoteConfig syncState;
    public Object result;
    public int label;
    public final MandirSyncWorker worker;

    public WorkerRunContinuation(MandirSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.runSync(this);
    }
}
