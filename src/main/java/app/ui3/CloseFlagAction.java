/*
 * A no-argument action that opens the write-settings screen through RingtoneSaver and then sets
 * the pending-apply state to false. Each of the three switch branches does exactly this, so the
 * $source number given to the constructor does not change the effect.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alarm.RingtoneSaver;
import androidx.compose.runtime.MutableState;

public final class CloseFlagAction implements Function0 {
    public final int $source;
    public final RingtoneSaver $ringtoneSetter;
    public final MutableState $pendingApply;

    public CloseFlagAction(RingtoneSaver ringtoneSaver, MutableState mutableState2, int i) {
        this.$source = i;
        this.$ringtoneSetter = ringtoneSaver;
        this.$pendingApply = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$source) {
            case 0:
                this.$ringtoneSetter.openWriteSettings();
                // The flag is cleared only after openWriteSettings returns. If that call throws,
                // the flag keeps its previous value.
                this.$pendingApply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$ringtoneSetter.openWriteSettings();
                this.$pendingApply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$ringtoneSetter.openWriteSettings();
                this.$pendingApply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
