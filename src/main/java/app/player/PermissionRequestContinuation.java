/*
 * Keeps the state of a suspended viewModel.setRingtone call, with fields for a SetRingtoneResult
 * and a StoredRingtone between steps.
 */
package app.player;

import app.payload.StoredRingtone;
import app.ringtone2.SetRingtoneResult;

public final class PermissionRequestContinuation extends a80.c_2 {
    public SetRingtoneResult requestHandler;
    public StoredRingtone requestHolder;
    public Object result;
    public final RingtoneViewModel viewModel;
    public int label;

    public PermissionRequestContinuation(RingtoneViewModel p1, a80.c_2 p2) {
        super(p2);
        this.viewModel = p1;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // The result is saved and label's sign bit is set before the call, which passes null and
        // this object.
        this.result = p1;
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.setRingtone(null, this);
    }
}
