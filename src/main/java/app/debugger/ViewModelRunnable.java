/*
 * Runnable that defers a single static DebuggerViewModel call on the held view model, with kind
 * choosing which of two helpers runs.
 */
package app.debugger;

import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel;

public final class ViewModelRunnable implements Runnable {

    public final int kind;

    public final DebuggerViewModel viewModel;

    public ViewModelRunnable(final DebuggerViewModel viewModel, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Only 0 selects the first helper, and any other value runs the default one.
        switch (kind) {
            case 0:
                DebuggerViewModel.e(viewModel);
                return;
            default:
                DebuggerViewModel.a(viewModel);
                return;
        }
    }
}
