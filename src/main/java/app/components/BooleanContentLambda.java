/*
 * Holds a flag and a long token and, when called with a Composer, forwards them to
 * SystemBarsHelper.applySystemBarStyle. The mode field picks a switch branch, but both branches
 * make the same call, so changing one branch alone would make the two modes diverge.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2 {
    public final int mode;
    public final boolean value;
    public final long token;

    /**
     * The second int becomes mode, and value and token are passed on in the reverse of their order
     * here.
     */
    public BooleanContentLambda(final int mode, final int mode2, final long token, final boolean value) {
        this.mode = mode2;
        this.value = value;
        this.token = token;
    }

    @Override
    public final Object invoke(Object composerObj, final Object o) {
        final int n = this.mode;
        Composer composer;
        switch (n) {
            case 0: {
                composer = (Composer)composerObj;
                ((Integer)o).intValue();
                // The changed mask is always updateChangedFlags(1) and does not depend on any
                // captured field.
                composerObj = ComposeUtils.updateChangedFlags(1);
                SystemBarsHelper.applySystemBarStyle(this.value, this.token, composer, (int)composerObj);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerObj;
                ((Integer)o).intValue();
                composerObj = ComposeUtils.updateChangedFlags(1);
                SystemBarsHelper.applySystemBarStyle(this.value, this.token, composer, (int)composerObj);
                return Unit.INSTANCE;
            }
        }
    }
}
