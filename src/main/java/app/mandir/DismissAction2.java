/*
 * Sends a dismissal reason string to $onAction and then calls $onClose. The reason depends on
 * variant: 0 and 3 send back, 1 sends close, 2 sends swipe, and any other value sends close_icon.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction2 implements Function0 {
    public final int variant;
    public final Function1 $onAction;
    public final Function0 $onClose;

    public DismissAction2(Function1 function1, Function0 function0, int variant) {
        this.variant = variant;
        this.$onAction = function1;
        this.$onClose = function0;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$onAction;
        switch (this.variant) {
            case 0:
                function1.invoke("back");
                break;
            case 1:
                function1.invoke("close");
                break;
            case 2:
                function1.invoke("swipe");
                break;
            case 3:
                function1.invoke("back");
                break;
            default:
                function1.invoke("close_icon");
                break;
        }
        // This runs only after the reason has been sent, so $onAction sees the event before the
        // close.
        this.$onClose.invoke();
        return Unit.INSTANCE;
    }
}
