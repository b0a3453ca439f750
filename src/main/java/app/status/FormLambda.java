/*
 * Re-invokes one of two composables with stored arguments when called with a Composer and an
 * Integer: caseId 0 calls StatusCardKt.StatusScreen, and any other value calls
 * RiveAnimationKt.RiveResource. Both constructors map their arguments onto the same slots: eleven
 * objects or functions, one boolean and three flag ints. invoke casts the slots back per case. It
 * reworks the first two flag words before forwarding, each in its own way.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.components.RiveAnimationKt;
import app.components.SparkleFit;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui6.ProfileInfo;
import functions.ActionCallback;
import androidx.compose.ui.Modifier;

public final class FormLambda implements Function2 {
    public final boolean first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Only fifth, eighth and ninth are typed as functions, because both targets take a Function1
     * and two Function0 values from these same slots.
     */
    public final Function1 fifth;
    public final Object sixth;
    public final Object seventh;
    public final Function0 eighth;
    public final Function0 ninth;
    public final Object tenth;
    public final Object eleventh;
    public final Object twelfth;
    /**
     * Three flag words. invoke ORs 1 into changed before updateChangedFlags, passes changed2
     * through updateChangedFlags without the OR, and forwards changed3 as is. For changed = 8 and
     * changed2 = 8, the first word is built from 9 and the second from 8.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;
    // Selects which composable this lambda re-invokes.
    public final int caseId;

    /**
     * Fixes caseId 1. The four Strings land in seventh, eleventh, tenth and sixth, which invoke
     * reads in that order, so RiveResource receives str, str2, flag, str3 and str4 in this
     * constructor's order. bool may be null, since it stays boxed and is cast back to Boolean.
     */
    public FormLambda(Modifier modifier2, Object obj, SparkleFit sparkleFit, Boolean bool, String str, String str2, boolean flag, String str3, String str4, Function0 function0, Function0 function02, Function1 function1, int changed, int changed2, int changed3) {
        this.caseId = 1;
        this.twelfth = modifier2;
        this.second = obj;
        this.third = sparkleFit;
        this.fourth = bool;
        this.seventh = str;
        this.eleventh = str2;
        this.first = flag;
        this.tenth = str3;
        this.sixth = str4;
        this.eighth = function0;
        this.ninth = function02;
        this.fifth = function1;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Fixes caseId 0. Every argument keeps its position when forwarded: statusWidget in twelfth is
     * passed first, and flag is passed last before the composer.
     */
    public FormLambda(StatusWidget statusWidget, ActionMarker actionMarker, ProfileInfo profileInfo, Function2 function2, Function1 function1, ActionCallback actionCallback, Function2 function22, Function0 function0, Function0 function02, Function1 function12, Function2 function23, boolean flag, int changed, int changed2, int changed3) {
        this.caseId = 0;
        this.twelfth = statusWidget;
        this.second = actionMarker;
        this.third = profileInfo;
        this.fourth = function2;
        this.fifth = function1;
        this.sixth = actionCallback;
        this.seventh = function22;
        this.eighth = function0;
        this.ninth = function02;
        this.tenth = function12;
        this.eleventh = function23;
        this.first = flag;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int caseId = this.caseId;
        Object seventh = this.seventh;
        boolean first = this.first;
        Object tenth = this.tenth;
        int changed3 = this.changed3;
        Function1 fifth = this.fifth;
        Object second = this.second;
        Object sixth = this.sixth;
        Object third = this.third;
        Object fourth = this.fourth;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed2);
        switch (caseId) {
            case 0:
                StatusCardKt.StatusScreen((StatusWidget) this.twelfth, (ActionMarker) second, (ProfileInfo) third, (Function2) fourth, fifth, (ActionCallback) sixth, (Function2) seventh, this.eighth, this.ninth, (Function1) tenth, (Function2) this.eleventh, first, composer, changedFlags, changedFlags2, changed3);
                break;
            default:
                // obj in second is passed through without a cast, so RiveResource receives
                // whatever Object the constructor was given.
                RiveAnimationKt.RiveResource((Modifier) this.twelfth, second, (SparkleFit) third, (Boolean) fourth, (String) seventh, (String) this.eleventh, first, (String) tenth, (String) sixth, this.eighth, this.ninth, fifth, composer, changedFlags, changedFlags2, changed3);
                break;
        }
        return unit;
    }
}
