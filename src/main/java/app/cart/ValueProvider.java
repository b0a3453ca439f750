/*
 * Reads from an o5_2 when invoked. Kind 1 returns its field c, while kinds 0, 2, 3 and every other
 * value return the result of d().
 */
package app.cart;

import kotlin.jvm.functions.Function0;
import app.compose3.o5_2;

public final class ValueProvider implements Function0 {

    public final int kind;

    public final o5_2 sheetState;

    public ValueProvider(o5_2 sheetState, int i) {
        this.kind = i;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.sheetState.d();
            case 1:
                // This is the only branch that reads c rather than calling d(), and it returns
                // whatever c holds at the moment of the call.
                return this.sheetState.c;
            case 2:
                return this.sheetState.d();
            case 3:
                return this.sheetState.d();
            default:
                return this.sheetState.d();
        }
    }
}
