/*
 * Turns a TaskGodViewModel into no-argument actions chosen by variant. 0 calls onImageResult(null,
 * null), 1 sets cosmicLoadedState to false, 2 calls onDismissTool(null), and any other value calls
 * onAddOffering(null); each returns Unit.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mandir.TaskGodViewModel;

public final class ScreenActionRunner implements Function0 {

    public final int variant;
    public final TaskGodViewModel viewModel;

    public ScreenActionRunner(TaskGodViewModel taskDevotionalViewModel, int variant) {
        this.variant = variant;
        this.viewModel = taskDevotionalViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.onImageResult(null, null);
                return Unit.INSTANCE;
            case 1: {
                a90.e2_2 loadedState = this.viewModel.cosmicLoadedState;
                Object value;
                // Retry until the flag is swapped to false.
                do {
                    // The value must be a Boolean: a null throws NullPointerException and another
                    // type throws ClassCastException, so the loop stops before j is called.
                    value = loadedState.getValue();
                    ((Boolean) value).getClass();
                } while (!loadedState.j(value, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            case 2:
                this.viewModel.onDismissTool(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAddOffering(null);
                return Unit.INSTANCE;
        }
    }
}
