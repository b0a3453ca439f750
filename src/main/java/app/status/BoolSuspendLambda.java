/*
 * Packs thirty two-argument suspend bodies over one boolean into a single Function2 class, with
 * labelIndex choosing the body. A caller's invoke goes through create, which builds a fresh
 * instance for the same label and stores the boolean in flag. invoke then runs invokeSuspend on
 * that copy with Unit. invokeSuspend never suspends: after rethrowing a failed result it returns
 * flag, returns its inverse, or, for labels 1 and 2, resets shared state when flag is false and
 * returns Unit. The instance invoke is called on is left unchanged, so one holder can be invoked
 * repeatedly.
 */
package app.status;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.ui6.CounterStateHolder;
import app.ui6.ResetStateHolder;
import app.ui6.ThemeDefaults;

/**
 * Each instance is bound to one label for life; flag is the only per-call state, and it lives on
 * the copy that create returns.
 */
public final class BoolSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * For most labels create sets this from the first argument; labels 1 and 2 instead carry the
     * value given to the three-argument constructor over from the receiving instance to the copy.
     */
    public boolean flag;
    // Selects which of the merged lambda bodies this instance runs.
    public final int labelIndex;

    /**
     * Returns a new instance rather than mutating this one, which keeps the holder reusable across
     * calls. For every label except 1 and 2 the first argument must be a Boolean: any other type
     * fails the cast with ClassCastException, and null fails on unboxing with
     * NullPointerException.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Switches on the receiving instance's label, not on anything in obj: the label decides
        // both which constructor is used and whether obj is read at all.
        switch (this.labelIndex) {
            case 0:
                // Label 0 example: create(Boolean.TRUE, c) yields a label-0 copy with flag true
                // and arity 2, the same arity the other constructor fixes.
                BoolSuspendLambda boolSuspendLambda = new BoolSuspendLambda(2, 0, continuation);
                boolSuspendLambda.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda;
            case 1:
                // Labels 1 and 2 ignore obj, so the copy's flag equals this.flag; calling create
                // on one holding true keeps true whatever argument is passed.
                return new BoolSuspendLambda(this.flag, continuation, 1);
            case 2:
                return new BoolSuspendLambda(this.flag, continuation, 2);
            case 3:
                // Labels 3 to 28 repeat label 0's pattern; the copy keeps the caller's label so
                // invokeSuspend later selects the matching body.
                BoolSuspendLambda boolSuspendLambda2 = new BoolSuspendLambda(2, 3, continuation);
                boolSuspendLambda2.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda2;
            case 4:
                BoolSuspendLambda boolSuspendLambda3 = new BoolSuspendLambda(2, 4, continuation);
                boolSuspendLambda3.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda3;
            case 5:
                BoolSuspendLambda boolSuspendLambda4 = new BoolSuspendLambda(2, 5, continuation);
                boolSuspendLambda4.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda4;
            case 6:
                BoolSuspendLambda boolSuspendLambda5 = new BoolSuspendLambda(2, 6, continuation);
                boolSuspendLambda5.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda5;
            case 7:
                BoolSuspendLambda boolSuspendLambda6 = new BoolSuspendLambda(2, 7, continuation);
                boolSuspendLambda6.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda6;
            case 8:
                BoolSuspendLambda boolSuspendLambda7 = new BoolSuspendLambda(2, 8, continuation);
                boolSuspendLambda7.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda7;
            case 9:
                BoolSuspendLambda boolSuspendLambda8 = new BoolSuspendLambda(2, 9, continuation);
                boolSuspendLambda8.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda8;
            case 10:
                BoolSuspendLambda boolSuspendLambda9 = new BoolSuspendLambda(2, 10, continuation);
                boolSuspendLambda9.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda9;
            case 11:
                BoolSuspendLambda boolSuspendLambda10 = new BoolSuspendLambda(2, 11, continuation);
                boolSuspendLambda10.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda10;
            case 12:
                BoolSuspendLambda boolSuspendLambda11 = new BoolSuspendLambda(2, 12, continuation);
                boolSuspendLambda11.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda11;
            case 13:
                BoolSuspendLambda boolSuspendLambda12 = new BoolSuspendLambda(2, 13, continuation);
                boolSuspendLambda12.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda12;
            case 14:
                BoolSuspendLambda boolSuspendLambda13 = new BoolSuspendLambda(2, 14, continuation);
                boolSuspendLambda13.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda13;
            case 15:
                BoolSuspendLambda boolSuspendLambda14 = new BoolSuspendLambda(2, 15, continuation);
                boolSuspendLambda14.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda14;
            case 16:
                BoolSuspendLambda boolSuspendLambda15 = new BoolSuspendLambda(2, 16, continuation);
                boolSuspendLambda15.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda15;
            case 17:
                BoolSuspendLambda boolSuspendLambda16 = new BoolSuspendLambda(2, 17, continuation);
                boolSuspendLambda16.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda16;
            case 18:
                BoolSuspendLambda boolSuspendLambda17 = new BoolSuspendLambda(2, 18, continuation);
                boolSuspendLambda17.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda17;
            case 19:
                BoolSuspendLambda boolSuspendLambda18 = new BoolSuspendLambda(2, 19, continuation);
                boolSuspendLambda18.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda18;
            case 20:
                BoolSuspendLambda boolSuspendLambda19 = new BoolSuspendLambda(2, 20, continuation);
                boolSuspendLambda19.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda19;
            case 21:
                BoolSuspendLambda boolSuspendLambda20 = new BoolSuspendLambda(2, 21, continuation);
                boolSuspendLambda20.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda20;
            case 22:
                BoolSuspendLambda boolSuspendLambda21 = new BoolSuspendLambda(2, 22, continuation);
                boolSuspendLambda21.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda21;
            case 23:
                BoolSuspendLambda boolSuspendLambda22 = new BoolSuspendLambda(2, 23, continuation);
                boolSuspendLambda22.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda22;
            case 24:
                BoolSuspendLambda boolSuspendLambda23 = new BoolSuspendLambda(2, 24, continuation);
                boolSuspendLambda23.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda23;
            case 25:
                BoolSuspendLambda boolSuspendLambda24 = new BoolSuspendLambda(2, 25, continuation);
                boolSuspendLambda24.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda24;
            case 26:
                BoolSuspendLambda boolSuspendLambda25 = new BoolSuspendLambda(2, 26, continuation);
                boolSuspendLambda25.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda25;
            case 27:
                BoolSuspendLambda boolSuspendLambda26 = new BoolSuspendLambda(2, 27, continuation);
                boolSuspendLambda26.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda26;
            case 28:
                BoolSuspendLambda boolSuspendLambda27 = new BoolSuspendLambda(2, 28, continuation);
                boolSuspendLambda27.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda27;
            default:
                // Any label outside 0 to 28, including negative ones, lands here and produces a
                // copy labelled 29. After one create the label is normalised and invokeSuspend's
                // default body runs.
                BoolSuspendLambda boolSuspendLambda28 = new BoolSuspendLambda(2, 29, continuation);
                boolSuspendLambda28.flag = ((Boolean) obj).booleanValue();
                return boolSuspendLambda28;
        }
    }

    /**
     * Every case does the same thing: create, then invokeSuspend(Unit.INSTANCE) on the copy.
     * Because no body can suspend, the return is the final value (a Boolean or Unit) and never a
     * suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.labelIndex) {
            case 0:
                // Label 0 path: invoke(Boolean.FALSE, c) creates a copy with flag false and
                // returns Boolean.FALSE.
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Label 1 path: the Boolean argument is ignored, and the copy's flag decides
                // whether the reset in invokeSuspend runs.
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                // An instance built directly with a label above 29 still works here, because
                // create maps it to 29 first.
                return ((BoolSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Selects the body by label; each body starts with the same result check and then returns at
     * once, with no suspension point.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.labelIndex) {
            case 0:
                boolean value0 = this.flag;
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception when obj is a failed kotlin Result; invoke
                // always passes Unit.INSTANCE, so nothing is thrown on that path.
                ResultKt.throwOnFailure(obj);
                // Label 0 returns flag as is: true gives Boolean.TRUE.
                return Boolean.valueOf(value0);
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Resets only when flag is false. With false, ThemeDefaults.update(0) runs and
                // then ResetStateHolder.state is set to null; with true both steps are skipped and
                // Unit is returned.
                if (!this.flag) {
                    ThemeDefaults.update(0);
                    // The state is static and shared, so every label-1 call with false writes null
                    // here, and repeated calls simply write null again.
                    ResetStateHolder.state.setValue(null);
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same guard as label 1, but after ThemeDefaults.update(0) the shared
                // CounterStateHolder.count flow is set to 0 instead of a state being cleared to
                // null.
                if (!this.flag) {
                    ThemeDefaults.update(0);
                    MutableStateFlow counter = CounterStateHolder.count;
                    Integer integer = 0;
                    // The flow holds objects, so the int 0 is boxed as an Integer before setValue.
                    counter.setValue(integer);
                }
                return Unit.INSTANCE;
            case 3:
                boolean value3 = this.flag;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Labels 3, 4, 6, 9, 10, 13, 14, 15 and 27 return the inverse of flag: false gives
                // Boolean.TRUE.
                return Boolean.valueOf(!value3);
            case 4:
                boolean value4 = this.flag;
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value4);
            case 5:
                boolean value5 = this.flag;
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Labels 5, 7, 8, 11, 12, 16 to 26 and 28 return flag unchanged, like label 0.
                return Boolean.valueOf(value5);
            case 6:
                boolean value6 = this.flag;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value6);
            case 7:
                boolean value7 = this.flag;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value7);
            case 8:
                boolean value8 = this.flag;
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value8);
            case 9:
                boolean value9 = this.flag;
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Example for label 9: create(Boolean.TRUE, c) followed by invokeSuspend gives
                // Boolean.FALSE.
                return Boolean.valueOf(!value9);
            case 10:
                boolean value10 = this.flag;
                CoroutineSingletons suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value10);
            case 11:
                boolean value11 = this.flag;
                CoroutineSingletons suspended11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value11);
            case 12:
                boolean value12 = this.flag;
                CoroutineSingletons suspended12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value12);
            case 13:
                boolean value13 = this.flag;
                CoroutineSingletons suspended13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value13);
            case 14:
                boolean value14 = this.flag;
                CoroutineSingletons suspended14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value14);
            case 15:
                boolean value15 = this.flag;
                CoroutineSingletons suspended15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(!value15);
            case 16:
                boolean value16 = this.flag;
                CoroutineSingletons suspended16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value16);
            case 17:
                boolean value17 = this.flag;
                CoroutineSingletons suspended17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value17);
            case 18:
                boolean value18 = this.flag;
                CoroutineSingletons suspended18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value18);
            case 19:
                boolean value19 = this.flag;
                CoroutineSingletons suspended19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value19);
            case 20:
                boolean value20 = this.flag;
                CoroutineSingletons suspended20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value20);
            case 21:
                boolean value21 = this.flag;
                CoroutineSingletons suspended21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value21);
            case 22:
                boolean value22 = this.flag;
                CoroutineSingletons suspended22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value22);
            case 23:
                boolean value23 = this.flag;
                CoroutineSingletons suspended23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value23);
            case 24:
                boolean value24 = this.flag;
                CoroutineSingletons suspended24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value24);
            case 25:
                boolean value25 = this.flag;
                CoroutineSingletons suspended25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value25);
            case 26:
                boolean value26 = this.flag;
                CoroutineSingletons suspended26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value26);
            case 27:
                boolean value27 = this.flag;
                CoroutineSingletons suspended27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Label 27 is the last inverting label; 28 and the default go back to returning
                // flag as is.
                return Boolean.valueOf(!value27);
            case 28:
                boolean value28 = this.flag;
                CoroutineSingletons suspended28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value28);
            // Reached by label 29, which create's default branch assigns, and by any other
            // unmatched label; it returns flag unchanged.
            default:
                boolean value29 = this.flag;
                CoroutineSingletons suspended29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Boolean.valueOf(value29);
        }
    }

    /**
     * Used by create for labels 1 and 2; flag is taken from the argument.
     */
    public BoolSuspendLambda(boolean flag, Continuation continuation, int labelIndex) {
        // Arity 2 matches invoke's two parameters, the boolean and the continuation.
        super(2, continuation);
        this.labelIndex = labelIndex;
        this.flag = flag;
    }

    /**
     * Used for the remaining labels, and create passes arity 2 here too. flag stays at the field
     * default false until create assigns it from the argument.
     */
    public BoolSuspendLambda(int arity, int labelIndex, Continuation continuation) {
        super(arity, continuation);
        this.labelIndex = labelIndex;
    }
}
