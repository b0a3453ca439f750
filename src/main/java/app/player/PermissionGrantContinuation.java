/*
 * Keeps resume state for RingtoneViewModel.openWriteSettings; invokeSuspend stores the result,
 * sets the sign bit of label and calls that method again with this object.
 */
package app.player;

public final class PermissionGrantContinuation extends a80.c_2 {
    public Object result;
    public final RingtoneViewModel viewModel;
    public int label;

    public PermissionGrantContinuation(RingtoneViewModel p1, a80.c_2 p2) {
        super(p2);
        this.viewModel = p1;
    }

    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label = this.label | Integer.MIN_VALUE;
        return RingtoneViewModel.openWriteSettings(this.viewModel, this);
    }
}
