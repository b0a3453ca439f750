/*
 * Holds the PagingLoadState and resume state of a suspended TeltazaPagingSource.load call, and
 * when resumed passes itself back to load.
 */
package app.recommendations;

public final class SuspendF extends a80.c_2 {
    public PagingLoadState L$0;
    public int label;
    public Object result;
    public final TeltazaPagingSource this$0;

    public SuspendF(TeltazaPagingSource teltazaPagingSource, a80.c_2 continuation) {
        super(continuation);
        this.this$0 = teltazaPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering load with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }

}
