/*
 * Packages a Context and a ComplianceHelper as a Runnable that makes one of four ComplianceHelper
 * static calls, picked by the opcode fixed at construction.
 */
package app.tasks;

import android.content.Context;

import com.moengage.core.internal.ComplianceHelper;

public final class ComplianceActionRunnable implements Runnable {
    public final Context context;
    public final int opcode;

    public final ComplianceHelper helper;

    public ComplianceActionRunnable(Context context, ComplianceHelper helper, int opcode) {
        this.opcode = opcode;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public final void run() {
        // Opcodes 0, 1 and 2 map to i, t and a; every other value, negatives included, falls to
        // the default, so opcode 3 or 99 both call l.
        switch (this.opcode) {
            case 0:
                ComplianceHelper.i(this.context, this.helper);
                return;
            case 1:
                ComplianceHelper.t(this.context, this.helper);
                return;
            case 2:
                ComplianceHelper.a(this.context, this.helper);
                return;
            default:
                ComplianceHelper.l(this.context, this.helper);
                return;
        }
    }
}
