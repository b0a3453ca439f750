/*
 * Kotlin Function0 that returns the result of one of seven static DebuggerViewModel helpers
 * applied to the held view model. One class can therefore stand in for several no-argument
 * lambdas, with kind fixed at construction choosing which helper runs.
 */
package app.debugger;

import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {

    /**
     * Values 0 through 5 each map to their own helper, and any other value, such as 6 or -1, takes
     * the default branch.
     */
    public final int kind;

    public final DebuggerViewModel viewModel;

    public ViewModelSupplier(final DebuggerViewModel viewModel, final int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return DebuggerViewModel.i(viewModel);
            }
            case 1: {
                return DebuggerViewModel.j(viewModel);
            }
            case 2: {
                return DebuggerViewModel.f(viewModel);
            }
            case 3: {
                return DebuggerViewModel.l(viewModel);
            }
            case 4: {
                return DebuggerViewModel.h(viewModel);
            }
            case 5: {
                return DebuggerViewModel.c(viewModel);
            }
            default: {
                return DebuggerViewModel.g(viewModel);
            }
        }
    }
}
