/*
 * Carries resume state, including a prompt field, for viewModel.awaitSettingsResult; invokeSuspend
 * stores the result, sets label's sign bit and calls that method again with this object.
 */
package app.player;

public final class PermissionPromptContinuation extends a80.c_2 {
    public x80.p_2 prompt;
    public Object result;
    public final RingtoneViewModel viewModel;
    public int label;

    public PermissionPromptContinuation(RingtoneViewModel p1, a80.c_2 p2) {
        super(p2);
        this.viewModel = p1;
    }

    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label = this.label | Integer.MIN_VALUE;
        return this.viewModel.awaitSettingsResult(this);
    }
}
