/*
 * Runs as a coroutine block that hands each entry of an ErrorState list to a callback: mode 0
 * walks items, and any other mode walks warnings. invoke first calls create to get a fresh
 * instance bound to the given continuation, then runs invokeSuspend with Unit.a. The body has no
 * suspension point, so it finishes in one pass and returns Unit.a.
 */
package app.content;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import paywall.model.ErrorState;

public final class ItemsCollector extends a80.h implements Function2 {
    public final int mode;
    public final ErrorState orderGroup;
    public final Function1 onItem;

    public ItemsCollector(ErrorState errorState, Function1 function1, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.orderGroup = errorState;
        this.onItem = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ItemsCollector(this.orderGroup, this.onItem, continuation, 0);
            default:
                return new ItemsCollector(this.orderGroup, this.onItem, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((ItemsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
            default:
                return ((ItemsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N(result);
                // Entries are passed in list order, and an empty list calls onItem zero times.
                for (Object obj : this.orderGroup.items) {
                    this.onItem.invoke(obj);
                }
                return Unit.a;
            default:
                z70.a_2 coroutineSingletons2 = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N(result);
                for (Object obj2 : this.orderGroup.warnings) {
                    this.onItem.invoke(obj2);
                }
                return Unit.a;
        }
    }
}
