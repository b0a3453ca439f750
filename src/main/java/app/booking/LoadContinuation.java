package app.booking;

import app.state5.Continuation2;
import java.util.List;

public final class LoadContinuation extends Continuation2 {
    public final CheckoutRequester handler;
    public int step;

    public Object result;
    public String url;
    public String cacheKey;
    public String name;
    public CheckoutRequester pending;
    public List items;
    public List extras;
    public String label;
    public int state;
    public LoadContinuation(CheckoutRequester handler, Continuation2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return handler.buildCheckout(null, this);
    }
}
