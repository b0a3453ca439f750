/*
 * Six small coroutine bodies, each of which reads a captured state once and passes its value, or a
 * value derived from it, to a captured callback. The mode, fixed at construction, selects the
 * body. create copies the callback, state and mode into a fresh instance bound to the given
 * continuation, and invoke starts that copy with Unit. No body suspends, so each finishes in a
 * single invokeSuspend call and returns Unit.
 */
package app.cart;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import paywall.model.ErrorState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import paywall.PaywallMediaKt;
import app.puja.common.PujaUiUtils;
import app.compose4.MutableState2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueForwardLambda extends SuspendLambda implements Function2 {
    /**
     * Any value other than 0 to 4 takes the last body.
     */
    public final int mode;
    public final Function1 callback;
    public final MutableState2 stateValue;

    public ValueForwardLambda(Function1 function1, MutableState2 mutableState2, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.callback = function1;
        this.stateValue = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ValueForwardLambda(this.callback, this.stateValue, continuation, 0);
            case 1:
                return new ValueForwardLambda(this.callback, this.stateValue, continuation, 1);
            case 2:
                return new ValueForwardLambda(this.callback, this.stateValue, continuation, 2);
            case 3:
                return new ValueForwardLambda(this.stateValue, this.callback, continuation, 3);
            case 4:
                return new ValueForwardLambda(this.stateValue, this.callback, continuation, 4);
            default:
                return new ValueForwardLambda(this.callback, this.stateValue, continuation, 5);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Each start builds a new instance through create, so a lambda object can be
                // started more than once without sharing resume state. The scope argument is cast
                // but not kept.
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValueForwardLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Function1 function1 = this.callback;
        MutableState2 mutableState2 = this.stateValue;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through throwIfFailed before any state is read.
                PujaUiUtils.throwIfFailed(obj);
                float f = TeltazaLayoutKt.DefaultPadding;
                // Reports whether an error is present: a null ErrorState gives false and any
                // non-null one gives true. The callback is not null-checked in this mode.
                function1.invoke(Boolean.valueOf(((ErrorState) mutableState2.getValue()) != null));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                float f2 = PaywallMediaKt.edgePadding;
                // Forwards only positive values: a state of 0 or -5 does nothing, while 30 passes
                // 30L. A null callback also skips the call.
                if (((Number) mutableState2.getValue()).longValue() > 0 && function1 != null) {
                    function1.invoke(new Long(((Number) mutableState2.getValue()).longValue()));
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                if (function1 != null) {
                    float f3 = PaywallMediaKt.edgePadding;
                    Boolean bool = (Boolean) mutableState2.getValue();
                    // The state must hold a non-null Boolean here, since it is unboxed.
                    function1.invoke(Boolean.valueOf(bool.booleanValue()));
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                String str2 = (String) mutableState2.getValue();
                // A null string is dropped rather than forwarded, but the callback itself must be
                // non-null.
                if (str2 != null) {
                    function1.invoke(str2);
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                String str3 = (String) mutableState2.getValue();
                // Same as mode 3: only a non-null string is forwarded.
                if (str3 != null) {
                    function1.invoke(str3);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                Boolean bool2 = (Boolean) mutableState2.getValue();
                // Unlike mode 2, the callback is invoked without a null check, and the state must
                // again be a non-null Boolean.
                function1.invoke(Boolean.valueOf(bool2.booleanValue()));
                return Unit.INSTANCE;
        }
    }

    /**
     * Second constructor, taking the state first. It assigns the same fields as the other
     * constructor; only the parameter order differs.
     */
    public ValueForwardLambda(MutableState2 mutableState2, Function1 function1, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.stateValue = mutableState2;
        this.callback = function1;
    }
}
