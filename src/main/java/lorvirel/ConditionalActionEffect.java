/*
 * Coroutine body that runs an action only if a condition function returns true when the coroutine
 * starts. Both variants run the same steps. invoke builds a fresh instance through create,
 * carrying the same condition, action and variant, and runs it at once with Unit. The condition is
 * read once per launch, so a condition that turns true later does not fire the action until the
 * effect is launched again.
 */
package lorvirel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalActionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Function0 action;
    public final Function0 condition;

    public ConditionalActionEffect(Function0 function0, Function0 function02, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.condition = function0;
        this.action = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((ConditionalActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConditionalActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        Function0 function0 = this.action;
        Function0 function02 = this.condition;
        switch (i) {
            case 0:
                // The constructor takes the condition first and the action second, so the captured
                // fields go back in that order.
                return new ConditionalActionEffect(function02, function0, continuation, 0);
            default:
                return new ConditionalActionEffect(function02, function0, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Function0 function0 = this.action;
        Function0 function02 = this.condition;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception if the coroutine was resumed with a failed
                // Result, so the condition is never evaluated after a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                // The condition's result is cast to Boolean and unboxed. A null or non-Boolean
                // result throws here, and the action does not run.
                if (((Boolean) function02.invoke()).booleanValue()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (((Boolean) function02.invoke()).booleanValue()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
