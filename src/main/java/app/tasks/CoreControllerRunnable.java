/*
 * Packages a Context and a CoreController as a Runnable that makes one of four CoreController
 * static calls, each given the context first and the controller second, chosen by the opcode.
 */
package app.tasks;

import android.content.Context;

import com.moengage.core.internal.CoreController;

public final class CoreControllerRunnable implements Runnable {
    public final Context context;
    public final int opcode;

    public final CoreController controller;

    /**
     * This two-argument form fixes the opcode at 0, so run always calls p; its parameters come
     * context-first, the reverse of the three-argument form.
     */
    public CoreControllerRunnable(Context context, CoreController controller) {
        this.opcode = 0;
        this.context = context;
        this.controller = controller;
    }

    public CoreControllerRunnable(CoreController controller, Context context, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;

        // Opcode 3 and any other unmatched value reach the default and call r.
        switch (this.opcode) {
            case 0:
                CoreController.p(context, this.controller);
                return;
            case 1: {
                CoreController controller = this.controller;

                CoreController.F(context, controller);
                return;
            }
            case 2: {
                CoreController controller = this.controller;

                CoreController.l(context, controller);
                return;
            }
            default: {
                CoreController controller = this.controller;

                CoreController.r(context, controller);
            }
        }
    }
}
