/*
 * No-argument callable that forwards a store card widget's call-to-action to a two-argument
 * callback. When invoked it reads the widget's CTA and, if both the CTA and the callback exist,
 * passes them as (cta, widget); otherwise it does nothing. Every path returns Unit.INSTANCE.
 */
package app.widgets;

import app.navigation2.CtaComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionRunner implements Function0 {
    public final int kind;
    public final StoreCardWidget widget;
    public final Function2 callback;

    public ComposeActionRunner(StoreCardWidget storeCardWidget, Function2 callback, int kind) {
        this.kind = kind;
        this.widget = storeCardWidget;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CtaComponent ctaComponent = this.widget.getCta();
                if (ctaComponent != null) {
                    Function2 function2 = this.callback;
                    if (function2 != null) {
                        function2.invoke(ctaComponent, this.widget);
                    }
                }
                return Unit.INSTANCE;
            default:
                CtaComponent otherCtaComponent = this.widget.getCta();
                if (otherCtaComponent != null) {
                    Function2 otherFunction2 = this.callback;
                    if (otherFunction2 != null) {
                        otherFunction2.invoke(otherCtaComponent, this.widget);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
