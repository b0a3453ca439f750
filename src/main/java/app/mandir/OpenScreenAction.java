/*
 * Click handler that records a story click in MandirAnalytics, sets the screen state to
 * new_screen, and then either shows the tooltip or calls $onClick with null, depending on
 * $showPromotionalAvatar. The tracked values are read from Compose state at click time: the
 * current god's name and id, the set seen this session, and the main item's darshan name.
 */
package app.mandir;

import java.util.Set;

import analytics.mandir.MandirAnalytics;
import darshan.DarshanInfo;
import app.mandir2.PhotoDarshanComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import mandir.network.response.God;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;

public final class OpenScreenAction implements Function0 {
    public final int variant;
    public final MandirAnalytics $analytics;
    public final boolean $showPromotionalAvatar;
    public final Function0 $showTooltip;
    public final Function1 $onClick;
    public final MutableState2 $currentGodState;
    public final MutableState2 $seenThisSessionState;
    public final State $mainItemState;
    public final MutableState2 $screenState;

    public OpenScreenAction(MandirAnalytics mandirAnalytics, boolean z, Function0 function0, Function1 function1, MutableState2 mutableState2, MutableState2 state, State state2, MutableState2 mutableState22, int variant) {
        this.variant = variant;
        this.$analytics = mandirAnalytics;
        this.$showPromotionalAvatar = z;
        this.$showTooltip = function0;
        this.$onClick = function1;
        this.$currentGodState = mutableState2;
        this.$seenThisSessionState = state;
        this.$mainItemState = state2;
        this.$screenState = mutableState22;
    }

    @Override
    public final Object invoke() {
        God value = (God) this.$currentGodState.getValue();
        // Falls back to Default when there is no current god, when its name is null, or when
        // StringsKt.T returns true for the name.
        String str = "Default";
        if (value != null) {
            String name = value.name;
            if (name != null && !StringsKt.T(name)) {
                str = name;
            }
        }
        God value2 = (God) this.$currentGodState.getValue();
        String id;
        // A missing god or a null id gives the lowercase default instead.
        if (value2 == null || (id = value2.id) == null) {
            id = "default";
        }
        Set seen = (Set) this.$seenThisSessionState.getValue();
        PhotoDarshanComponent component = (PhotoDarshanComponent) this.$mainItemState.getValue();
        DarshanInfo darshanInfo;
        String darshanName;
        if (component != null && (darshanInfo = component.darshanInfo) != null) {
            darshanName = darshanInfo.name;
        } else {
            darshanName = null;
        }
        // A missing component, darshanInfo or name all become the empty string before tracking.
        String str2 = darshanName == null ? "" : darshanName;
        boolean z = this.$showPromotionalAvatar;
        this.$analytics.trackStoryClick(str, id, z, seen, str2);
        // The screen state is set before either callback runs, so both branches already see
        // new_screen.
        this.$screenState.setValue("new_screen");
        if (z) {
            this.$showTooltip.invoke();
        } else {
            this.$onClick.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
