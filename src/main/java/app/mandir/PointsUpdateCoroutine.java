/*
 * Runs as a coroutine block that compares the current points with lastPoints.h(), sends
 * MandirAnalytics.trackCoinsInteraction when they differ, and then passes the current points to
 * lastPoints.i. invoke builds a fresh instance through create and runs invokeSuspend on it once
 * with Unit; both branches return Unit without suspending. The two variants differ only in which
 * holder class they read first, and the comparison, event and update are the same in both.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import analytics.mandir.MandirAnalytics;

// Reports an earn/burn event when the points value changes, then remembers the new value.
public final class PointsUpdateCoroutine extends a80.h implements Function2 {
    /**
     * create maps 0 to 0 and every other value to 1, so a copy made from variant 2 or 7 runs the
     * default branch.
     */
    public final int variant;
    public final MandirAnalytics analytics;
    public final r2.z0_2 pointsState;
    public final r2.y0_2 lastPointsState;
    public final r2.z0_2 selectionState;

    public PointsUpdateCoroutine(MandirAnalytics mandirAnalytics, r2.z0_2 pointsState, r2.y0_2 lastPointsState, r2.z0_2 selectionState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.analytics = mandirAnalytics;
        this.pointsState = pointsState;
        this.lastPointsState = lastPointsState;
        this.selectionState = selectionState;
    }

    /**
     * Copies the captured analytics and states into a new instance that carries the given
     * continuation; invoke runs the body on this copy, not on the receiver.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PointsUpdateCoroutine(this.analytics, this.pointsState, this.lastPointsState, this.selectionState, continuation, 0);
            default:
                return new PointsUpdateCoroutine(this.analytics, this.pointsState, this.lastPointsState, this.selectionState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (variant) {
            case 0:
                return ((PointsUpdateCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PointsUpdateCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        r2.d3_2 selection = this.selectionState;
        MandirAnalytics mandirAnalytics = this.analytics;
        r2.d3_2 points = this.pointsState;
        // lastPointsState must be an r2.f1_2 at run time, or this cast throws ClassCastException.
        r2.f1_2 lastPoints = (r2.f1_2) this.lastPointsState;
        switch (variant) {
            case 0: {
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N(result);
                // Read only to load the holder class.
                v70.x_2 key = ConnectivityKeys.key;
                // An event needs a change and a non-negative h(). With h() at 10 and points at 15
                // it reports "Earn", "10", "15"; with 15 and 10 it reports "Burn", "15", "10";
                // with h() at -1, or with equal values, nothing is sent.
                if (((Number) points.getValue()).intValue() != lastPoints.h() && lastPoints.h() >= 0) {
                    MandirAnalytics.trackCoinsInteraction(mandirAnalytics, ((Number) points.getValue()).intValue() > lastPoints.h() ? "Earn" : "Burn", String.valueOf(lastPoints.h()), String.valueOf(((Number) points.getValue()).intValue()), (Set) selection.getValue());
                }
                // Runs whether or not an event was sent, so with h() at -1 and points at 15, i
                // still receives 15.
                lastPoints.i(((Number) points.getValue()).intValue());
                return Unit.INSTANCE;
            }
            default: {
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                gb0.c_2.N(result);
                // Read only to load the holder class.
                v70.x_2 brush = MandirHomeScreenKt.PRIMARY_BRUSH;
                if (((Number) points.getValue()).intValue() != lastPoints.h() && lastPoints.h() >= 0) {
                    MandirAnalytics.trackCoinsInteraction(mandirAnalytics, ((Number) points.getValue()).intValue() > lastPoints.h() ? "Earn" : "Burn", String.valueOf(lastPoints.h()), String.valueOf(((Number) points.getValue()).intValue()), (Set) selection.getValue());
                }
                lastPoints.i(((Number) points.getValue()).intValue());
                return Unit.INSTANCE;
            }
        }
    }
}
