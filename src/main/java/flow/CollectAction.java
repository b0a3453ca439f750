/*
 * Suspend lambda that receives MutablePreferences and sets one OnboardingPrefs key to true. A
 * $r8$classId of 0 sets onboardingDoneKey, and any other value sets taskWelcomePlayedKey. create
 * builds a fresh copy with the same id and keeps the preferences in L$0. invoke chains create and
 * invokeSuspend, and invokeSuspend writes the key without suspending and returns Unit.
 */
package flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import results.ResultHelpers;

public final class CollectAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final int $r8$classId;
    public final OnboardingPrefs this$0;

    public CollectAction(OnboardingPrefs onboardingPrefs, Continuation continuation, int i10) {
        super(2, continuation);
        this.$r8$classId = i10;
        this.this$0 = onboardingPrefs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // A new instance per call gives each run its own L$0, so a reused lambda never
                // writes into a preferences object left over from an earlier call.
                CollectAction action = new CollectAction(this.this$0, continuation, 0);
                action.L$0 = obj;
                return action;
            default:
                CollectAction action2 = new CollectAction(this.this$0, continuation, 1);
                action2.L$0 = obj;
                return action2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The first argument must be a MutablePreferences and the second a Continuation;
                // anything else makes the casts throw ClassCastException before any write.
                return ((CollectAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ResultHelpers.throwOnFailure runs before the write, so if it throws, the key is
                // left unchanged.
                ResultHelpers.throwOnFailure(obj);
                mutablePreferences.set(this.this$0.onboardingDoneKey, Boolean.TRUE);
                return unit;
            default:
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHelpers.throwOnFailure(obj);
                mutablePreferences2.set(this.this$0.taskWelcomePlayedKey, Boolean.TRUE);
                return unit;
        }
    }
}
