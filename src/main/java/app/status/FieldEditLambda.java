/*
 * Records a profile-field click when invoked: caseId 0 uses the NAME_FIELD target and any other
 * value uses ABOUT_FIELD. The tracker, three strings and two flags are forwarded unchanged to
 * EditProfileScreenKt.trackProfileClick.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics2.ClickTarget;
import analytics2.ScreenTracker;

public final class FieldEditLambda implements Function0 {
    public final String second;
    public final String third;
    public final String fourth;
    public final ScreenTracker fifth;
    public final boolean sixth;
    public final boolean first;
    // 0 tracks the name field, any other value the about field.
    public final int caseId;

    /**
     * flag is stored in sixth and flag2 in first. invoke passes sixth before first, so
     * trackProfileClick receives them in constructor order.
     */
    public FieldEditLambda(int caseId, String str, String str2, String str3, ScreenTracker screenTracker, boolean flag, boolean flag2) {
        this.caseId = caseId;
        this.fifth = screenTracker;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.sixth = flag;
        this.first = flag2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return Unit, because Function0 must produce a value.
        switch (this.caseId) {
            case 0:
                EditProfileScreenKt.trackProfileClick(this.fifth, ClickTarget.NAME_FIELD, this.second, this.third, this.fourth, this.sixth, this.first);
                return Unit.INSTANCE;
            default:
                EditProfileScreenKt.trackProfileClick(this.fifth, ClickTarget.ABOUT_FIELD, this.second, this.third, this.fourth, this.sixth, this.first);
                return Unit.INSTANCE;
        }
    }
}
