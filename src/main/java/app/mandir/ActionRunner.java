/*
 * Runs one of five zero-argument actions on a GodViewModel, chosen by the variant number fixed at
 * construction, so one class can serve as several different callbacks. Variants 0 and 3 forward to
 * applyThali and clearSelection with null arguments, and any other value outside 0 to 3 forwards
 * to clearState. Variants 1 and 2 force the dialog or sheet flag to false. Variant 2 then also
 * launches a MandirSuspendTask in a scope taken from the view model. Every branch returns Unit.
 */
package app.mandir;

import dispatchers.CoroutineLauncher;
import dispatchers.DefaultDispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import handlers.ExceptionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import scheduling.DispatcherHolder;
import scheduling.DispatcherType;
import scopes.CloseableScope;
import mandir.GodViewModel;
import mandir.MandirSuspendTask;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke, so 4, 7 or -1 all end up calling clearState(null).
     */
    public final int variant;
    public final GodViewModel this$0;

    public ActionRunner(GodViewModel godViewModel, int variant) {
        this.variant = variant;
        this.this$0 = godViewModel;
    }

    @Override
    public final Object invoke() {
        GodViewModel godViewModel = this.this$0;
        switch (this.variant) {
            case 0:
                godViewModel.applyThali(null, null);
                return Unit.INSTANCE;
            case 1: {
                MutableStateFlow dialogShown = godViewModel.isDialogShown;
                Object value;
                // retry until the flag is swapped to false atomically
                do {
                    value = dialogShown.getValue();
                } while (!dialogShown.compareAndSet(value, Boolean.FALSE));
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStateFlow sheetShown = godViewModel.isSheetShown;
                Object value;
                // retry until the flag is swapped to false atomically
                do {
                    value = sheetShown.getValue();
                } while (!sheetShown.compareAndSet(value, Boolean.FALSE));
                // The sheet flag is already false by the time the task is launched, because the
                // swap loop above finishes first.
                CloseableScope scope = androidx.lifecycle.z0_2.i(godViewModel);
                DispatcherHolder defaultDispatcher = DefaultDispatchers.DEFAULT;
                DispatcherType dispatcherType = DispatcherType.INSTANCE;
                ExceptionHandler exceptionHandler = godViewModel.exceptionHandler;
                // The launch context combines dispatcherType with the view model's
                // exceptionHandler, and the task is created with the view model and variant 2.
                CoroutineLauncher.launch(scope, kotlin.coroutines.e_2.c(dispatcherType, exceptionHandler), null, new MandirSuspendTask(godViewModel, null, 2), 2);
                return Unit.INSTANCE;
            }
            case 3:
                godViewModel.clearSelection(null);
                return Unit.INSTANCE;
            default:
                godViewModel.clearState(null);
                return Unit.INSTANCE;
        }
    }
}
