/*
 * Suspend predicate that reports whether an incoming int equals the $index fixed at construction,
 * without suspending. invoke unboxes the first argument, and create copies $index and variant into
 * a new instance and stores that argument as receivedIndex. invokeSuspend then compares the two
 * values.
 */
package app.mandir;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class IntEqualsPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public int receivedIndex;
    public final int variant;
    public final int $index;

    public IntEqualsPredicate(int index, int variant, Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.$index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntEqualsPredicate intEqualsPredicate;
        switch (this.variant) {
            case 0:
                intEqualsPredicate = new IntEqualsPredicate(this.$index, 0, continuation);
                break;
            default:
                intEqualsPredicate = new IntEqualsPredicate(this.$index, 1, continuation);
                break;
        }
        // An argument that is not a Number fails with ClassCastException. Any other Number is
        // truncated by intValue, so 3.9 is compared as 3.
        intEqualsPredicate.receivedIndex = ((Number) obj).intValue();
        return intEqualsPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntEqualsPredicate) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With $index 2, an input of 2 yields true and an input of 5 yields false.
        return Boolean.valueOf(this.receivedIndex == this.$index);
    }
}
