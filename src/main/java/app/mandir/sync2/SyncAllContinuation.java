/*
 * Resume frame for MandirSyncWorker.syncData, carrying its working collections across suspensions:
 * the pending and remaining item lists, results keyed in insertion order, collected values and
 * failures. invokeSuspend stores the resumed value and re-enters syncData with this frame.
 */
package app.mandir.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.fennevia.features.mandir.worker.MandirSyncWorker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import mandir.network.response.MandirSyncData;

public final class SyncAllContinuation extends ContinuationImpl {
    public boolean isForced;
    public MandirSyncData request;
    public List pendingItems;
    public LinkedHashMap resultsByKey;
    public ArrayList collected;
    public List remainingItems;
    public ArrayList failures;
    public Object result;
    public int label;
    public final MandirSyncWorker worker;

    public SyncAllContinuation(MandirSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set authFailureCodes = MandirSyncWorker.authFailureCodes;
        MandirSyncWorker mandirSyncWorker = this.worker;
        // With the flagged label, syncData continues from the fields saved here rather than
        // starting a new run.
        return mandirSyncWorker.syncData(false, this);
    }
}
