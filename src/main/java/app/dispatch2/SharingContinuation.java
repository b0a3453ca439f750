package app.dispatch2;

import channels.SendChannel;

import app.state5.Continuation2;

public final class SharingContinuation extends Continuation2 {
    public SendChannel savedCollector;
    public Object result;
    public int label;
    public final SharedFlowOwner owner;

    public SharingContinuation(SharedFlowOwner sharedFlowOwner, Continuation2 continuation) {
        super(continuation);
        this.owner = sharedFlowOwner;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.share(null, this);
    }
}
