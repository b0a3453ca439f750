/*
 * Holds resume state for RingtoneViewModel.applyRingtone; invokeSuspend stores the value, sets
 * label's sign bit and calls applyRingtone again with this object.
 */
package app.player;

public final class PermissionResetContinuation extends a80.c_2 {
    public Object result;
    public final RingtoneViewModel viewModel;
    public int label;

    public PermissionResetContinuation(RingtoneViewModel p1, a80.c_2 p2) {
        super(p2);
        this.viewModel = p1;
    }

    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label = this.label | Integer.MIN_VALUE;
        return RingtoneViewModel.applyRingtone(this.viewModel, this);
    }
}
