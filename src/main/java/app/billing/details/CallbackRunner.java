/*
 * Defers reading a PujaOrderPayload's primary button until invoked, then passes that button's
 * CtaComponent to a one-argument callback and returns Unit.INSTANCE.
 */
package app.billing.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.puja.booking.PujaOrderPayload;

import app.components2.ButtonComponent;
import app.components2.CtaComponent;

public final class CallbackRunner implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final PujaOrderPayload owner;

    public CallbackRunner(Function1 callback, PujaOrderPayload owner, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both the 0 and default branches read the payload at call time, so a primary CTA set
        // after construction is still picked up.
        switch (mode) {
            case 0: {
                ButtonComponent primaryCta = owner.getPrimaryCta();
                // A payload without a primary button hands null to the callback.
                CtaComponent cta = primaryCta != null ? primaryCta.getCta() : null;
                callback.invoke(cta);
                return Unit.INSTANCE;
            }
            default: {
                ButtonComponent primaryCta = owner.getPrimaryCta();
                CtaComponent cta = primaryCta != null ? primaryCta.getCta() : null;
                callback.invoke(cta);
                return Unit.INSTANCE;
            }
        }
    }
}
