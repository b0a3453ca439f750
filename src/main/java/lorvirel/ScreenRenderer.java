/*
 * Stores every argument of CheckoutScreenKt.DralaRixContent except the composer and replays them
 * each time Compose invokes this callback. Only the composer passed in is new on each call. The
 * flags are recomputed from the stored value each time, so repeated invocations see identical
 * inputs.
 */
package lorvirel;

import app.dispatch2.m1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lastviewed.AstroSuggestionChip;

/**
 * Recomposition callback that captures every argument DralaRixContent needs, so the content can
 * be drawn again on its own.
 */
public final class ScreenRenderer implements Function2 {
    public final Function0 onBack;
    public final Function0 onCancel;
    /**
     * Changed-flag bits captured from the first call. They are stored unchanged and altered only
     * by the OR applied in invoke.
     */
    public final int changedFlags;
    public final Function0 onClose;
    public final Function0 onNext;
    public final Function0 onRetry;
    public final AstroSuggestionChip formState;
    public final m1_2 navigator;
    public final j80.l_2 leftBounds;
    public final j80.m_2 rightBounds;
    public final j80.l_2 topBounds;
    public final Function1 onSubmit;
    public final Function2 onValidate;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onOpen;
    public final Function0 onReset;
    public final Function1 onChange;
    public final Function0 onAction;
    public final FormSuccess viewModel;

    /**
     * The n-th constructor parameter is passed back as the n-th argument of DralaRixContent, with
     * the composer and flags added at the end. Field names do not follow that order, so any
     * reordering here must be mirrored in the call inside invoke.
     */
    public ScreenRenderer(FormSuccess formSuccess, AstroSuggestionChip astroSuggestionChip, Function0 function0, m1_2 observableFlow, j80.l_2 actionCallback, j80.m_2 animatedPaymentContent, j80.l_2 actionCallback2, Function1 function1, Function2 function2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function12, Function0 function06, Function0 function07, Function1 function13, Function0 function08, Function0 function09, Function0 function010, int i) {
        this.viewModel = formSuccess;
        this.formState = astroSuggestionChip;
        this.onClose = function0;
        this.navigator = observableFlow;
        this.leftBounds = actionCallback;
        this.rightBounds = animatedPaymentContent;
        this.topBounds = actionCallback2;
        this.onSubmit = function1;
        this.onValidate = function2;
        this.onCancel = function02;
        this.onRetry = function03;
        this.onRefresh = function04;
        this.onDismiss = function05;
        this.onSelect = function12;
        this.onOpen = function06;
        this.onReset = function07;
        this.onChange = function13;
        this.onAction = function08;
        this.onNext = function09;
        this.onBack = function010;
        this.changedFlags  = i;
    }

    /**
     * The first argument is cast to the composer type. The second argument must be an Integer and
     * is only null-checked through getClass, because the flags come from the stored field rather
     * than from it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments must stay in the order DralaRixContent expects. OR-ing in 1 sets the lowest
        // bit of the changed flags, so a value of 4 becomes 5.
        CheckoutScreenKt.DralaRixContent(this.viewModel, this.formState, this.onClose, this.navigator, this.leftBounds, this.rightBounds, this.topBounds, this.onSubmit, this.onValidate, this.onCancel, this.onRetry, this.onRefresh, this.onDismiss, this.onSelect, this.onOpen, this.onReset, this.onChange, this.onAction, this.onNext, this.onBack, (r2.o_2) obj, r2.i_2.N(this.changedFlags | 1));
        return Unit.a;
    }
}
