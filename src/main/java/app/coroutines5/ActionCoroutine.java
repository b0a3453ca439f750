/*
 * Runs a two-argument suspending block against an ActionOwner and reports the outcome as a
 * ResultFactory. The variant field can be 0, 1 or anything else, but every branch does the same
 * work. invoke builds a fresh instance through create, passing the scope and continuation, then
 * runs its invokeSuspend with Unit straight away. The body rethrows a failed resume value, touches
 * the owner inside a try, and wraps either Unit or the caught Throwable. No branch returns
 * COROUTINE_SUSPENDED, so the result goes straight back to the caller.
 */
package app.coroutines5;

import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import result.ResultCompanion;
import result.ResultFactory;

public final class ActionCoroutine extends SuspendLambda implements Function2 {
    /**
     * Every copy made by create shares this same owner.
     */
    public final ActionOwner owner;
    /**
     * create sets this to the object it was handed, and invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;
    /**
     * Chooses the branch in create, invoke and invokeSuspend; a copy keeps 0 and 1 as they are and
     * turns any other value into 2.
     */
    public final int variant;

    public ActionCoroutine(ActionOwner actionOwner, Continuation continuation, int variant) {
        // The 2 is the number of parameters this lambda takes: the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        owner = actionOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0: {
                ActionCoroutine coroutine = new ActionCoroutine(owner, continuation, 0);
                coroutine.scope = obj;
                return coroutine;
            }
            case 1: {
                ActionCoroutine coroutine = new ActionCoroutine(owner, continuation, 1);
                coroutine.scope = obj;
                return coroutine;
            }
            default: {
                ActionCoroutine coroutine = new ActionCoroutine(owner, continuation, 2);
                coroutine.scope = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final ActionCoroutine coroutine;
        final CoroutineScope scope = (CoroutineScope) obj;
        final Continuation continuation = (Continuation) obj2;

        switch (variant) {

            case 0: {
                coroutine = (ActionCoroutine) create(scope, continuation);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                coroutine = (ActionCoroutine) create(scope, continuation);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                coroutine = (ActionCoroutine) create(scope, continuation);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionCoroutine coroutine = this;
        int i = this.variant;

        ActionOwner owner = this.owner;
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) coroutine.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result handed in on resume is rethrown here, before the owner is
                // touched.
                PujaUiUtils.throwIfFailed(obj);

                Object wrapped;
                try {
                    ResultCompanion companion = ResultFactory.Companion;
                    // If owner is null, getClass throws NullPointerException, and the catch below
                    // turns it into a wrapped failure instead of letting it escape.
                    owner.getClass();
                    wrapped = Unit.INSTANCE;
                } catch (Throwable t) {
                    ResultCompanion companion = ResultFactory.Companion;
                    wrapped = PujaUiUtils.wrapThrowable(t);
                }

                // The caller always gets a ResultFactory, holding Unit on success or the value
                // from wrapThrowable on failure.
                return new ResultFactory(wrapped);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) coroutine.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);

                Object wrapped;
                try {
                    ResultCompanion companion = ResultFactory.Companion;
                    owner.getClass();
                    wrapped = Unit.INSTANCE;
                } catch (Throwable t) {
                    ResultCompanion companion = ResultFactory.Companion;
                    wrapped = PujaUiUtils.wrapThrowable(t);
                }

                return new ResultFactory(wrapped);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) coroutine.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);

                Object wrapped;
                try {
                    ResultCompanion companion = ResultFactory.Companion;
                    owner.getClass();
                    wrapped = Unit.INSTANCE;
                } catch (Throwable t) {
                    ResultCompanion companion = ResultFactory.Companion;
                    wrapped = PujaUiUtils.wrapThrowable(t);
                }

                return new ResultFactory(wrapped);
            }
        }
    }
}
