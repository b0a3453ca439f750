/*
 * Wraps a position-taking DebuggerViewModel call in a Runnable so it can run later. The kind field
 * chooses which of two static helpers receives the view model and position.
 */
package app.debugger;

import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel;

public final class ViewModelIndexedRunnable implements Runnable {

    public final int kind;

    public final DebuggerViewModel viewModel;

    public final int position;

    public ViewModelIndexedRunnable(final DebuggerViewModel viewModel, final int position, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only kind 0 takes the first branch, and every other value, negatives included, falls to
        // the default helper.
        switch (kind) {
            case 0:
                DebuggerViewModel.d(viewModel, position);
                return;
            default:
                DebuggerViewModel.b(viewModel, position);
                return;
        }
    }
}
