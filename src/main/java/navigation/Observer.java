/*
 * Dispatches LoadingState callbacks to a target whose type is chosen by kind: 0 for Navigator, 1
 * for CallbackInvoker and 2 for ReceiverBinding. onHandle routes to each of these types. onCancel,
 * onProgress and onStart act on the binding only for kind 2; for other kinds they do nothing or
 * defer to LoadingState.
 */
package navigation;

import broadcast.ReceiverBinding;
import callbacks.CallbackInvoker;
import app.lifecycle3.LoadingState;
import loading.ProgressEvent;

public final class Observer extends LoadingState
{
    public final int kind;
    public final Object target;

    @Override
    public void onCancel() {
        switch (kind) {
            case 2 -> ((ReceiverBinding) target).reset();
            default -> {}
        }
    }

    @Override
    public final void onHandle() {
        switch (kind) {
            case 0 -> ((Navigator) target).onCallback();
            case 1 -> ((CallbackInvoker) target).invoke(this);
            // Any kind other than 0 or 1 lands here, so the target must be a ReceiverBinding or
            // the cast fails.
            default -> ((ReceiverBinding) target).refresh();
        }
    }

    @Override
    public void onProgress(final ProgressEvent event) {
        switch (kind) {
            case 2 -> ((ReceiverBinding) target).handleEvent(event);
            default -> super.onProgress(event);
        }
    }

    @Override
    public void onStart(final ProgressEvent event) {
        switch (kind) {
            case 2 -> ((ReceiverBinding) target).release();
            default -> super.onStart(event);
        }
    }

    public Observer(final Object target, final int kind) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 1 and passes true to LoadingState, unlike the general constructor, which
     * passes false.
     */
    public Observer(final CallbackInvoker target) {
        super(true);
        this.kind = 1;
        this.target = target;
    }
}
