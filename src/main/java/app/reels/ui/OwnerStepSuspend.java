/*
 * Coroutine step that dismisses the dialog held by a DialogState. There are four variants. create
 * rebuilds each with its own variant, and every variant runs the same body: check the resume
 * value, then call DialogState.dismissDialog on the owner. invoke makes a new instance for the
 * given continuation and runs invokeSuspend with Unit at once, so the dismiss happens within the
 * call.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.focus.DialogState;
import app.puja.common.PujaUiUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerStepSuspend extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * owner is shared by every copy made through create, so all copies dismiss the same dialog
     * state.
     */
    public final DialogState owner;

    public OwnerStepSuspend(DialogState dialogState, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.variant = i;
        this.owner = dialogState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants above 3 become 3 in the copy. Since every branch runs the same body, the effect
        // is unchanged.
        switch (this.variant) {
            case 0:
                return new OwnerStepSuspend(this.owner, continuation, 0);
            case 1:
                return new OwnerStepSuspend(this.owner, continuation, 1);
            case 2:
                return new OwnerStepSuspend(this.owner, continuation, 2);
            default:
                return new OwnerStepSuspend(this.owner, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The scope argument is only cast; the new instance keeps no reference to it.
                return ((OwnerStepSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OwnerStepSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((OwnerStepSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OwnerStepSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through PujaUiUtils.throwIfFailed before the dismiss, so
                // if that call throws, dismissDialog is skipped.
                PujaUiUtils.throwIfFailed(obj);
                // dismissDialog is called statically with the owner as its argument, not on the
                // owner as an instance method.
                DialogState.dismissDialog(this.owner);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                DialogState.dismissDialog(this.owner);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                DialogState.dismissDialog(this.owner);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                DialogState.dismissDialog(this.owner);
                return Unit.INSTANCE;
        }
    }
}
