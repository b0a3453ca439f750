/*
 * Coroutine body that copies the previously recorded screen name from CurrentScreenHolder into the
 * analytics screen properties under ScreenProperty.PREVIOUS_SCREEN. invoke builds a fresh instance
 * through create and runs invokeSuspend with Unit. Variants 0 and 1 take identical paths at each
 * step, and the variant is carried into the new instance. The body has no suspension point, so it
 * finishes in one call and returns Unit.
 */
package home;

import analytics4.AnalyticsTracker;
import analytics4.CamAnalyticsTracker;

import app.puja.common.PujaUiUtils;

import com.a4b.cam.constants.ScreenProperty;
import com.fennevia.common.analytics.CurrentScreenHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.v0_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PreviousScreenReporter extends SuspendLambda implements Function2 {

    /**
     * The 2 passed to super is the arity, matching the scope and continuation arguments that
     * invoke takes.
     */
    public PreviousScreenReporter(AnalyticsTracker analyticsTracker, Continuation continuation, int i) {
        super(2, continuation);
        this.analytics = analyticsTracker;
        this.variant = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreviousScreenReporter previousScreenReporter;
        switch (variant) {
            case 0:
                PreviousScreenReporter reporter = new PreviousScreenReporter(analytics, continuation, 0);
                return reporter;
            default:
                previousScreenReporter = new PreviousScreenReporter(analytics, continuation, 1);
                return previousScreenReporter;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                return ((PreviousScreenReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PreviousScreenReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String prevScreenName;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0:
                // The resume value is passed to PujaUiUtils.throwIfFailed before the screen name
                // is read.
                PujaUiUtils.throwIfFailed(obj);
                prevScreenName = CurrentScreenHolder.INSTANCE.getPreviousScreen();
                // Properties are set only when StringsKt.T returns false for the name; the tracker
                // is cast to CamAnalyticsTracker, which throws ClassCastException for any other
                // AnalyticsTracker.
                if (!StringsKt.T(prevScreenName)) {
                    ((CamAnalyticsTracker) analytics).setScreenProperties(v0_2.b(new Pair(ScreenProperty.PREVIOUS_SCREEN, prevScreenName)));
                }
                return Unit.INSTANCE;

            default:
                PujaUiUtils.throwIfFailed(obj);
                prevScreenName = CurrentScreenHolder.INSTANCE.getPreviousScreen();
                if (!StringsKt.T(prevScreenName)) {
                    ((CamAnalyticsTracker) analytics).setScreenProperties(v0_2.b(new Pair(ScreenProperty.PREVIOUS_SCREEN, prevScreenName)));
                }
                return Unit.INSTANCE;
        }
    }

    public final AnalyticsTracker analytics;

    public final int variant;
}
