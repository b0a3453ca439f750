/*
 * A suspend lambda of two arguments that logs one analytics event through the CamAnalyticsTracker
 * of a PermissionCtaTracker. kind picks the event: 0 logs a location popup impression on the APP
 * screen, and any other value logs a LOCATION page entry. invoke goes through create, which builds
 * a fresh instance with the same host, and then runs invokeSuspend with Unit. The body has no
 * suspension point, so each run finishes and returns Unit at once.
 */
package app.localities.di;

import analytics4.CamAnalyticsTracker;
import analytics4.EventAction;
import kotlin.ResultKt;
import com.a4b.cam.constants.Action;
import com.a4b.cam.constants.EventProperty;
import com.a4b.cam.constants.ScreenName;
import com.a4b.cam.constants.Widget;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PermissionPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set from the constructor; it chooses both the copy that create builds and the event that
     * invokeSuspend sends.
     */
    public final int kind;
    public final PermissionCtaTracker host;

    public PermissionPopupCoroutine(PermissionCtaTracker permissionCtaTracker, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.host = permissionCtaTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only two variants come out of this method: kind 0 is kept, and every other kind becomes
        // 1. The scope argument is not stored.
        switch (this.kind) {
            case 0:
                return new PermissionPopupCoroutine(this.host, continuation, 0);
            default:
                return new PermissionPopupCoroutine(this.host, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((PermissionPopupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PermissionPopupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        PermissionCtaTracker permissionCtaTracker2 = this.host;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows before any event is sent if the resumed value is a failed Result.
                ResultKt.throwOnFailure(obj);
                // A null host skips the impression event, and the lambda still returns Unit.
                if (permissionCtaTracker2 != null) {
                    ((CamAnalyticsTracker) permissionCtaTracker2.getTracker()).trackWidget(ScreenName.APP, Widget.PERMISSION, Action.IMPRESSION, MapsKt.mapOf(new Pair(EventProperty.ACTION_TYPE, Action.IMPRESSION.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Popup"), new Pair(EventProperty.ELEMENT_NAME, "Location"), new Pair(EventProperty.SECTION_NAME, "Location_popup"), new Pair(EventProperty.CURRENT_SCREEN, "Lanvomex")));
                }
                return Unit.INSTANCE;
            // This branch sends ACTION_TYPE from EventAction.VIEWED and no SECTION_NAME property,
            // unlike the impression branch.
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((CamAnalyticsTracker) permissionCtaTracker2.getTracker()).trackWidget(ScreenName.LOCATION, Widget.PAGE, Action.ENTRY, MapsKt.mapOf(new Pair(EventProperty.ACTION_TYPE, EventAction.VIEWED.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Popup"), new Pair(EventProperty.ELEMENT_NAME, "Location"), new Pair(EventProperty.CURRENT_SCREEN, "Lanvomex")));
                return Unit.INSTANCE;
        }
    }
}
