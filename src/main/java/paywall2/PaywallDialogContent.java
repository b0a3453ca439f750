/*
 * Restart wrapper for PaywallScreensKt.renderRetentionSection. It keeps the cancel step, the
 * analytics object and three callbacks, and when invoked with a Composer it calls that function
 * again with them.
 */
package paywall2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.membership.MembershipAnalytics;
import app.membership.MembershipCancelStep;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class PaywallDialogContent implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MembershipAnalytics analytics;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ MembershipCancelStep storyData;

    /**
     * The last int sets the class id. The callbacks map in order: the first to onDismiss, the
     * second to onConfirm and the third to onCancel, which is also their order in the render call.
     */
    public /* synthetic */ PaywallDialogContent(MembershipCancelStep membershipCancelStep, MembershipAnalytics membershipAnalytics, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.$r8$classId = i2;
        this.storyData = membershipCancelStep;
        this.analytics = membershipAnalytics;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onCancel = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            // Both ids run the same call with the same fixed flags, so the id does not change what
            // is drawn. The int argument is only checked to be a Number.
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PaywallScreensKt.renderRetentionSection(this.storyData, this.analytics, this.onDismiss, this.onConfirm, this.onCancel, composer, ComposeUtils.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PaywallScreensKt.renderRetentionSection(this.storyData, this.analytics, this.onDismiss, this.onConfirm, this.onCancel, composer2, ComposeUtils.updateChangedFlags(65));
                return Unit.INSTANCE;
        }
    }
}
