/*
 * Resume state for TeltazaPagingSource.load; invokeSuspend stores the result, sets label's sign
 * bit and calls load again with null and this object.
 */
package status.network;

import app.recommendations.TeltazaPagingSource;

public final class PermissionFetchContinuation extends a80.c_2 {
    public final TeltazaPagingSource source;
    public Object result;
    public int label;
    public int state;


    public PermissionFetchContinuation(TeltazaPagingSource source, a80.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return source.load(null, this);
    }
}
