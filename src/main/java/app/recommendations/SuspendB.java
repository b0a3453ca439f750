package app.recommendations;

public final class SuspendB extends a80.c_2 {
    public int I$0;
    public int I$1;
    public Object L$0;
    public String L$1;
    public int label;
    public Object result;
    public final TeltazaApi this$0;

    public SuspendB(TeltazaApi teltazaApi, a80.c_2 continuation2) {
        super(continuation2);
        this.this$0 = teltazaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label flags a resume; getTeltazaStores reads its saved locals from this
        // object, so the arguments passed here are placeholders.
        return this.this$0.getTeltazaStores(0, null, null, null, null, this);
    }

}
