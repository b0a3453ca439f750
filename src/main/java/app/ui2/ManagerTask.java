/*
 * Wraps a DorreTroController call as a no-argument callback returning Unit. Kind 1 resets the
 * controller in MANUAL start mode, and every other kind refreshes its title.
 */
package app.ui2;

import app.dorretro.StartMode;
import app.dorretro.DorreTroController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManagerTask implements Function0 {
    public final int kind;
    public final DorreTroController manager;

    public ManagerTask(final DorreTroController manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                this.manager.refreshTitle();
                return unit;
            }
            case 1: {
                final DorreTroController manager = this.manager;
                // getClass throws NullPointerException when manager is null, so a missing
                // controller fails here before reset is called.
                manager.getClass();
                manager.reset(StartMode.MANUAL);
                return unit;
            }
            case 0: {
                this.manager.refreshTitle();
                return unit;
            }
        }
    }
}
