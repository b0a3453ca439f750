/*
 * Defers a single action. When invoked, it reads getCta() from the captured payload and passes it
 * to the one-argument callback.
 */
package app.lorsanix.detail;

import app.lanvomex.model.PanelButtonPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the payload's CTA to the callback; both modes behave the same.
 */
public final class ActionCallback implements Function0 {
    public final PanelButtonPayload source;
    public final int mode;
    public final Function1 callback;

    public ActionCallback(Function1 callback, PanelButtonPayload source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // getCta is called on every invocation rather than once at construction, and the
                // callback's return value is discarded.
                this.callback.invoke(source.getCta());
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(source.getCta());
                return Unit.INSTANCE;
            }
        }
    }
}
