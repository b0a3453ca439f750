/*
 * Applies one of three preference edits on NotificationPermissionManager's keys, chosen by
 * caseIndex, to the MutablePreferences passed as the first argument. Case 0 records a denial, case
 * 1 records a grant, and any other index records that the prompt sheet was shown. invoke builds a
 * fresh copy through create, which carries the same caseIndex and owner and stores the preferences
 * in scope, then runs invokeSuspend at once. No case suspends, so invoke returns Unit.
 */
package app.permission.tracker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.puja.common.PujaUiUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PermissionGrantCounter extends SuspendLambda implements Function2 {
    /**
     * The MutablePreferences being edited, set by create before invokeSuspend reads it.
     */
    public Object scope;
    /**
     * Selects the edit: 0 is a denial, 1 is a grant, and any other value means the prompt was
     * shown. create and invoke pass it on unchanged.
     */
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ NotificationPermissionManager owner;

    public PermissionGrantCounter(NotificationPermissionManager owner, Continuation continuation, int caseIndex) {
        // Arity 2: the preferences and the completion continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                PermissionGrantCounter counter = new PermissionGrantCounter(this.owner, completion, 0);
                counter.scope = scope;
                return counter;
            case 1:
                PermissionGrantCounter counter1 = new PermissionGrantCounter(this.owner, completion, 1);
                counter1.scope = scope;
                return counter1;
            default:
                PermissionGrantCounter counter2 = new PermissionGrantCounter(this.owner, completion, 2);
                counter2.scope = scope;
                return counter2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseIndex;
        MutablePreferences mutablePreferences = (MutablePreferences) p1;
        Continuation continuation = (Continuation) p2;
        switch (i) {
            case 0:
                PermissionGrantCounter counter = (PermissionGrantCounter) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                // Its return value is discarded; the edit finishes within this call because no
                // branch suspends.
                counter.invokeSuspend(unit);
                return unit;
            case 1:
                PermissionGrantCounter counter1 = (PermissionGrantCounter) create(mutablePreferences, continuation);
                Unit unit1 = Unit.INSTANCE;
                counter1.invokeSuspend(unit1);
                return unit1;
            default:
                PermissionGrantCounter counter2 = (PermissionGrantCounter) create(mutablePreferences, continuation);
                Unit unit2 = Unit.INSTANCE;
                counter2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        int count = 0;
        NotificationPermissionManager owner = this.owner;
        switch (i) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs before any write, so if it throws, the preferences are left untouched.
                PujaUiUtils.throwIfFailed(result);
                mutablePreferences.set(owner.permissionStateKey, "DENIED");
                Integer num = (Integer) mutablePreferences.get(owner.denyCountKey);
                // A missing count counts as 0, so the first denial stores 1 and a stored 3 becomes
                // 4.
                int iIntValue = (num != null ? num.intValue() : 0) + 1;
                mutablePreferences.set(owner.denyCountKey, new Integer(iIntValue));
                Preferences.Key preferencesKey = owner.lastDenyTimestampKey;
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The denial time is stored in milliseconds, unlike the prompt time in the last
                // case.
                mutablePreferences.set(preferencesKey, new Long(jCurrentTimeMillis));
                return Unit.INSTANCE;
            case 1:
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(result);
                // A grant only overwrites the state; the deny count and timestamps stay as they
                // are.
                mutablePreferences2.set(owner.permissionStateKey, "GRANTED");
                return Unit.INSTANCE;
            default:
                MutablePreferences mutablePreferences3 = (MutablePreferences) this.scope;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(result);
                // The prompt timestamp is kept in seconds.
                mutablePreferences3.set(owner.lastPromptTimestampKey, new Long(System.currentTimeMillis() / 1000));
                // As with the deny count, a missing value counts as 0: null becomes 1, and 2
                // becomes 3.
                Integer num2 = (Integer) mutablePreferences3.get(owner.sheetShownCountKey);
                if (num2 != null) {
                    count = num2.intValue();
                }
                mutablePreferences3.set(owner.sheetShownCountKey, new Integer(count + 1));
                return Unit.INSTANCE;
        }
    }
}
