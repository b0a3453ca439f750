/*
 * Resume frame for MandirSyncWorker.prefetchImages, which walks entries with an iterator. The
 * frame keeps the iterator, its position index, the current id and entity, and the bundle, so the
 * loop picks up at the same entry after each suspension.
 */
package app.mandir.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.talbevik.AdaptiveMediaConfig;
import app.talbevik.DisplayInfo;

import com.fennevia.features.mandir.worker.MandirSyncWorker;

import java.util.Iterator;
import java.util.Set;

public final class SyncEntriesContinuation extends ContinuationImpl {
    public DisplayInfo currentEntity;
    public AdaptiveMediaConfig bundle;
    public String currentId;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final MandirSyncWorker worker;

    public SyncEntriesContinuation(MandirSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set authFailureCodes = MandirSyncWorker.authFailureCodes;
        MandirSyncWorker mandirSyncWorker = this.worker;
        // Re-entry continues the iteration at the saved entry.
        return mandirSyncWorker.prefetchImages(null, this);
    }
}
