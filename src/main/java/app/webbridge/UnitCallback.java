/*
 * Zero-argument callback that calls the NavigationBridge's onBack and returns Unit. The
 * $r8$classId given at construction selects a branch, but every value leads to onBack.
 */
package app.webbridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final int $r8$classId;
    public final NavigationBridge this$0;

    public UnitCallback(NavigationBridge navigationBridge, int i10) {
        this.$r8$classId = i10;
        this.this$0 = navigationBridge;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.onBack.invoke();
                return Unit.INSTANCE;
            default:
                this.this$0.onBack.invoke();
                return Unit.INSTANCE;
        }
    }
}
