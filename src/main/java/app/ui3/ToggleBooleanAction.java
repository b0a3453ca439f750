/*
 * Click callback that reports a boolean to onChange, in most variants the inverse of the captured
 * current value.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleBooleanAction implements Function0 {
    public final int variant;
    public final Function1 onChange;
    /**
     * Captured when the callback is created, so each click reports relative to that value, not to
     * whatever onChange stored afterwards.
     */
    public final boolean current;

    public ToggleBooleanAction(Function1 function1, boolean z, int i) {
        this.variant = i;
        this.onChange = function1;
        this.current = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            case 1:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            case 2:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            case 3:
                // Variant 3 is the only case that passes current unchanged. With current true it
                // sends true, where every other variant sends false.
                this.onChange.invoke(Boolean.valueOf(this.current));
                return Unit.INSTANCE;
            case 4:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            case 5:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
            default:
                this.onChange.invoke(Boolean.valueOf(!this.current));
                return Unit.INSTANCE;
        }
    }
}
