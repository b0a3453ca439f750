/*
 * Suspend lambda that sends one promotional-avatar impression to MandirAnalytics when
 * $showPromotionalAvatar is true, and does nothing otherwise. The impression is built from the
 * current god, the main item's promotional avatar details, the god count and the set seen this
 * session, all read from state when it runs. invoke makes a fresh copy through create and runs it
 * at once, and the body never suspends. The variant number is carried into each copy and picks
 * between two Lazy holders.
 */
package app.mandir;

import java.util.Set;

import analytics.mandir.MandirAnalytics;
import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.mandir2.PhotoDarshanComponent;
import app.mandir2.PromotionalAvatarDetails;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import mandir.network.response.God;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;

public final class ScreenTrackingAction extends SuspendLambda implements Function2 {
    public final int variant;
    public final boolean $showPromotionalAvatar;
    public final MandirAnalytics $analytics;
    /**
     * Sent as its decimal string, so 12 becomes "12".
     */
    public final int $totalGods;
    public final State $mainItemState;
    public final MutableState2 $currentGodState;
    public final MutableState2 $seenThisSessionState;

    public ScreenTrackingAction(boolean z, MandirAnalytics mandirAnalytics, int i, State state, MutableState2 state2, MutableState2 state3, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$showPromotionalAvatar = z;
        this.$analytics = mandirAnalytics;
        this.$totalGods = i;
        this.$mainItemState = state;
        this.$currentGodState = state2;
        this.$seenThisSessionState = state3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ScreenTrackingAction(this.$showPromotionalAvatar, this.$analytics, this.$totalGods, this.$mainItemState, this.$currentGodState, this.$seenThisSessionState, continuation, 0);
            default:
                return new ScreenTrackingAction(this.$showPromotionalAvatar, this.$analytics, this.$totalGods, this.$mainItemState, this.$currentGodState, this.$seenThisSessionState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenTrackingAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes to PujaUiUtils.throwIfFailed before any state is read.
        PujaUiUtils.throwIfFailed(obj);
        if (this.$showPromotionalAvatar) {
            // Variant 0 reads DarshanPlayerScreenKt.LAZY, and any other variant reads
            // LazyHolder.LAZY.
            Lazy lazy = this.variant == 0 ? DarshanPlayerScreenKt.LAZY : LazyHolder.LAZY;
            PhotoDarshanComponent value = (PhotoDarshanComponent) this.$mainItemState.getValue();
            PromotionalAvatarDetails promotionalAvatarDetails = value != null ? value.promotionalAvatarDetails : null;
            God value2 = (God) this.$currentGodState.getValue();
            String name = value2 != null ? value2.name : null;
            // A missing god or a null name becomes the empty string, and the id just below gets
            // the same treatment.
            String str = name == null ? "" : name;
            God value3 = (God) this.$currentGodState.getValue();
            String id = value3 != null ? value3.id : null;
            String str2 = id == null ? "" : id;
            // The name and id are read from the state again for the detail string, and each
            // getValue returns whatever the state holds at that moment.
            God value4 = (God) this.$currentGodState.getValue();
            String str3 = value4 != null ? value4.name : null;
            if (str3 == null) {
                str3 = "";
            }
            God value5 = (God) this.$currentGodState.getValue();
            String str4 = value5 != null ? value5.id : null;
            if (str4 == null) {
                str4 = "";
            }
            // The detail string is name,id,title with empty parts kept. For example, a god named A
            // with id 7 and no avatar details gives A,7, with a trailing comma.
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            sb.append(",");
            sb.append(str4);
            sb.append(",");
            String str5 = promotionalAvatarDetails != null ? promotionalAvatarDetails.title : null;
            sb.append(str5 != null ? str5 : "");
            // The analytics instance is passed as the first argument, followed by the name, id,
            // detail string, god count text and seen set.
            MandirAnalytics.trackPromotionalAvatarImpression(this.$analytics, str, str2, sb.toString(), String.valueOf(this.$totalGods), (Set) this.$seenThisSessionState.getValue());
        }
        return Unit.INSTANCE;
    }
}
