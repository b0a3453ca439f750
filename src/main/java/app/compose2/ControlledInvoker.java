/*
 * Serves as the restart callback that CompositionStore stores in a Compose scope. When invoked, it
 * calls the owner's showContent again with the saved callback and a freshly built flag word. Kind
 * 0 is registered on the early-exit path when no session exists, and kind 1 on the normal end of
 * the group.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ControlledInvoker implements Function2 {
    public final int kind;
    public final CompositionStore owner;
    public final Function0 focusState;

    public ControlledInvoker(CompositionStore compositionStore, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.owner = compositionStore;
        this.focusState = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both kinds make the same call, so kind only records which exit of showContent created
        // this block.
        switch (i2) {
            case 0:
                // The flag word is rebuilt from the constant 7 rather than taken from the Integer
                // the scope passes in.
                i = ComposeUtils.changedFlags(7);
                this.owner.showContent(this.focusState, composer, i);
                return Unit.INSTANCE;
            default:
                i = ComposeUtils.changedFlags(7);
                this.owner.showContent(this.focusState, composer, i);
                return Unit.INSTANCE;
        }
    }
}
