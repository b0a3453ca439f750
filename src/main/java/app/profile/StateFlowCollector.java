/*
 * Routes each value a flow emits into one of two ReferralViewModel states, chosen once by the kind
 * given at construction. Each emit finishes at once by returning Unit, without suspending.
 */
package app.profile;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.ui6.DownloadState;

// Forwards each emitted value into one of the view model's mutable states, chosen by kind
public final class StateFlowCollector implements FlowCollector {
    public final int kind;
    public final ReferralViewModel d;

    public StateFlowCollector(ReferralViewModel referralViewModel, int i) {
        this.kind = i;
        this.d = referralViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    DownloadState downloadState = (DownloadState) obj;
                    this.d.mutableReferrals.setValue(downloadState);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0, not just 1, updates mutableCode. In both branches the cast
            // throws ClassCastException if the value is not a DownloadState.
            default:
                {
                    DownloadState downloadState = (DownloadState) obj;
                    this.d.mutableCode.setValue(downloadState);
                    return Unit.INSTANCE;
                }
        }
    }
}
