/*
 * A suspending block that adds the captured message to PoojaHistoryUtils as a recent item, wrapped
 * in a TransactionSource. Variant 0 and every other variant do the same thing. create keeps 0 as 0
 * and turns any other value into 1. invoke runs a fresh copy from create at once, and the body
 * never suspends.
 */
package app.navigation3;

import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui6.PoojaHistoryUtils;
import app.ui6.TransactionSource;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShowSnackbarCoroutine extends SuspendLambda implements Function2 {
    /**
     * May be null; the check in invokeSuspend skips null messages.
     */
    public final String message;
    /**
     * Affects only which switch branch runs, since both branches have the same effect.
     */
    public final int variant;

    public ShowSnackbarCoroutine(String str, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {

            case 0: {
                return new ShowSnackbarCoroutine(message, continuation, 0);
            }
            default: {
                // For example, variant 5 yields a copy with variant 1, which runs the same body.
                return new ShowSnackbarCoroutine(message, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final ShowSnackbarCoroutine coroutine;
        final CoroutineScope coroutine_scope = (CoroutineScope) obj;
        final Continuation continuation = (Continuation) obj2;


        // Both branches create a new coroutine and run it; the scope argument is passed to create
        // but not kept.
        switch (this.variant) {

            case 0: {
                coroutine = (ShowSnackbarCoroutine) create(coroutine_scope, continuation);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                coroutine = (ShowSnackbarCoroutine) create(coroutine_scope, continuation);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final String str;
        final ShowSnackbarCoroutine coroutine = this;
        int variant = this.variant;
        String message = this.message;

        switch (variant) {

            case 0: {
                str = message;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                // Rethrows a failed resume value before the history is touched.
                PujaUiUtils.throwIfFailed(obj);

                // Null messages, and messages for which StringsKt.T is true, are skipped, so
                // nothing is added and Unit comes back unchanged.
                if (str != null && !StringsKt.T(str)) {
                    kotlin.collections.s_2 recentItems = PoojaHistoryUtils.recentItems;
                    // The message goes in the first slot of TransactionSource, with null in the
                    // next two and 13 last.
                    PoojaHistoryUtils.addRecentItem(new TransactionSource(str, null, null, 13));
                }

                return Unit.INSTANCE;
            }
            default: {
                str = message;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                // Same guard as variant 0, so a null message never reaches addRecentItem here
                // either.
                if (str != null && !StringsKt.T(str)) {
                    kotlin.collections.s_2 recentItems = PoojaHistoryUtils.recentItems;
                    PoojaHistoryUtils.addRecentItem(new TransactionSource(str, null, null, 13));
                }

                return Unit.INSTANCE;
            }

        }


    }
}
