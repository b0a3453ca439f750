/*
 * No-argument callable that first passes the captured state to k3.y_2.a and then calls b() on the
 * handler. The handler may be null, in which case only the state call runs.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final int kind;
    public final k3.y_2 state;
    public final h4.o1_2 handler;

    public DismissAction2(k3.y_2 state, h4.o1_2 handler, int kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                k3.y_2.a(this.state);
                h4.o1_2 dismissHandler = this.handler;
                if (dismissHandler != null) {
                    dismissHandler.b();
                }
                return Unit.a;
            default:
                k3.y_2.a(this.state);
                h4.o1_2 otherDismissHandler = this.handler;
                if (otherDismissHandler != null) {
                    otherDismissHandler.b();
                }
                return Unit.a;
        }
    }
}
