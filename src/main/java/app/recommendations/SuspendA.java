/*
 * Holds the locals and resume state of a suspended TeltazaApi.getLocalityByPinCode call, and when
 * resumed passes itself back to that method.
 */
package app.recommendations;

public final class SuspendA extends a80.c_2 {
    public Object L$0;
    public String L$1;
    public int I$0;
    public int label;
    public Object result;
    public final TeltazaApi this$0;

    public SuspendA(TeltazaApi teltazaApi, a80.c_2 continuation2) {
        super(continuation2);
        this.this$0 = teltazaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the first argument, and this object goes in as the continuation.
        return this.this$0.getLocalityByPinCode(null, this);
    }

}
