/*
 * Reads the CtaComponent from a held ButtonComponent each time it is invoked and passes it to a
 * one-argument callback, returning Unit.INSTANCE.
 */
package app.billing.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.components2.ButtonComponent;
import app.components2.CtaComponent;

public final class ValueCallbackRunner implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ButtonComponent source;

    public ValueCallbackRunner(Function1 callback, ButtonComponent source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // source is dereferenced without a null check, so it must be non-null; a null CTA
                // from getCta is passed through unchanged.
                CtaComponent cta = source.getCta();
                callback.invoke(cta);
                return Unit.INSTANCE;
            }
            default: {
                CtaComponent cta = source.getCta();
                callback.invoke(cta);
                return Unit.INSTANCE;
            }
        }
    }
}
