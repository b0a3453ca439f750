/*
 * Holds the suspended state of BookCollectionsService.fetchBookCollections: saved locals in L$0
 * and L$1, the label and the last result. On resume it stores the result, sets the sign bit of
 * label and re-enters fetchBookCollections with itself as the continuation.
 */
package bhakti;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public int state;
    public final BookCollectionsService service;

    public FlushContinuation(BookCollectionsService bookCollectionsService, ContinuationImpl continuation) {
        super(continuation);
        this.service = bookCollectionsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchBookCollections(null, this);
    }
}
