/*
 * Coroutine body that sends a single impression event for the settings screen and picks the event
 * by variant. invoke makes a fresh copy through create with the same tracker and runs it at once
 * with Unit. invokeSuspend checks the resume value, then calls trackWidget with
 * ScreenName.SETTINGS, Action.IMPRESSION and a property map that depends on the variant. The body
 * never suspends, and each branch returns Unit.INSTANCE.
 */
package app.profile2;

import com.a4b.cam.constants.Action;
import com.a4b.cam.constants.EventProperty;
import com.a4b.cam.constants.ScreenName;
import com.a4b.cam.constants.Widget;

import analytics.screens.SettingsTracker;
import analytics4.CamAnalyticsTracker;
import app.puja.common.PujaUiUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.w0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsImpressionLogger extends a80.h implements Function2 {
    // Selects the impression event: 0 = settings page, 1 = logout sheet, otherwise delete-account sheet
    public final int variant;
    public final SettingsTracker settingsTracker;

    /**
     * Any i other than 0 or 1 takes the default branches, which send the delete-account event.
     */
    public SettingsImpressionLogger(SettingsTracker settingsTracker, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.settingsTracker = settingsTracker;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the tracker and a normalised variant, so
        // variant 7 yields a copy with variant 2 and the same behaviour.
        switch (this.variant) {
            case 0:
                return new SettingsImpressionLogger(this.settingsTracker, continuation, 0);
            case 1:
                return new SettingsImpressionLogger(this.settingsTracker, continuation, 1);
            default:
                return new SettingsImpressionLogger(this.settingsTracker, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches are the same; a first argument that is not a CoroutineScope throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return ((SettingsImpressionLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsImpressionLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsImpressionLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch casts settingsTracker.tracker to CamAnalyticsTracker, which throws
        // ClassCastException for a tracker of another type.
        SettingsTracker settingsTracker = this.settingsTracker;
        switch (this.variant) {
            // The page event has no ELEMENT_NAME and always reports PAGE_LOAD_TIME_MS as the
            // string "0".
            case 0:
                z70.a_2 coroutineSingletons = z70.a_2.COROUTINE_SUSPENDED;
                // The resume value is checked first, so tracking runs only when throwIfFailed
                // returns normally.
                PujaUiUtils.throwIfFailed(obj);
                ((CamAnalyticsTracker) settingsTracker.tracker).trackWidget(ScreenName.SETTINGS, Widget.PAGE, Action.IMPRESSION, w0.g(new Pair(EventProperty.ACTION_TYPE, Action.IMPRESSION.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Page"), new Pair(EventProperty.SECTION_NAME, "Page"), new Pair(EventProperty.CURRENT_SCREEN, "Settings_screen"), new Pair(EventProperty.PAGE_LOAD_TIME_MS, String.valueOf(0L))));
                return Unit.INSTANCE;
            // The logout and delete-account events differ only in ELEMENT_NAME, and both use
            // Widget.BOTTOMSHEET.
            case 1:
                z70.a_2 coroutineSingletons2 = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                ((CamAnalyticsTracker) settingsTracker.tracker).trackWidget(ScreenName.SETTINGS, Widget.BOTTOMSHEET, Action.IMPRESSION, w0.g(new Pair(EventProperty.ACTION_TYPE, Action.IMPRESSION.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Bottomsheet"), new Pair(EventProperty.ELEMENT_NAME, "Logout_confirmation"), new Pair(EventProperty.SECTION_NAME, "Bottomsheet"), new Pair(EventProperty.CURRENT_SCREEN, "Settings_screen")));
                return Unit.INSTANCE;
            default:
                z70.a_2 coroutineSingletons3 = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(obj);
                ((CamAnalyticsTracker) settingsTracker.tracker).trackWidget(ScreenName.SETTINGS, Widget.BOTTOMSHEET, Action.IMPRESSION, w0.g(new Pair(EventProperty.ACTION_TYPE, Action.IMPRESSION.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Bottomsheet"), new Pair(EventProperty.ELEMENT_NAME, "Delete_Account_confirmation"), new Pair(EventProperty.SECTION_NAME, "Bottomsheet"), new Pair(EventProperty.CURRENT_SCREEN, "Settings_screen")));
                return Unit.INSTANCE;
        }
    }
}
