package app.mandir;

// Continuation state for DeeplinkHandler.awaitDarshan.
public final class StateContinuation extends a80.c_2 {

    public Object    result;
    public int       label;
    public final DeeplinkHandler owner;

    public StateContinuation(DeeplinkHandler onPujaEntry, a80.c_2 createNotificationActCategoryTimeSpend) {
        super(createNotificationActCategoryTimeSpend);
        this.owner = onPujaEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        // awaitDarshan takes only the continuation, so resuming needs no placeholder argument.
        return owner.awaitDarshan(this);
    }
}
