/*
 * Zero-argument callback that, when invoked, passes the stored $userId and $telId to one of two
 * NavigationBridge callbacks. The $r8$classId fixed at construction picks the callback: 0 calls
 * onGoToEditProfile, and any other value calls onGoToLogin. Both paths return Unit to meet the
 * Function0 contract.
 */
package app.webbridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParamCallback implements Function0 {
    public final int $r8$classId;
    public final String $telId;
    public final String $userId;
    public final NavigationBridge this$0;

    public ParamCallback(NavigationBridge navigationBridge, String str, String str2, int i10) {
        this.$r8$classId = i10;
        this.this$0 = navigationBridge;
        this.$userId = str;
        this.$telId = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                String str = this.$telId;
                this.this$0.onGoToEditProfile.invoke(this.$userId, str);
                return Unit.INSTANCE;
            default:
                String str2 = this.$telId;
                this.this$0.onGoToLogin.invoke(this.$userId, str2);
                return Unit.INSTANCE;
        }
    }
}
