/*
 * A suspending block that records the deeplink screen property on the analytics tracker. It reads
 * the current TabSelection from the shared state and keeps its deeplink only when that selection's
 * tab index equals the tab index of the captured TabContent. It then sends a map built by v0_2.b
 * from one pair, SCREEN_DEEPLINK to that deeplink, or to an empty string otherwise. invoke creates
 * a fresh copy through create and runs it at once, and the body never suspends.
 */
package app.navigation3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.compose4.MutableState2;
import app.puja.common.PujaUiUtils;
import com.a4b.cam.constants.ScreenProperty;
import com.fennevia.common.navigation.Screen;
import com.fennevia.common.navigation.TabSelection;
import analytics4.AnalyticsTracker;
import analytics4.CamAnalyticsTracker;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.v0_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeeplinkCoroutine extends SuspendLambda implements Function2 {

    /**
     * Supplies the tab index that a stored selection must match before its deeplink is used.
     */
    public final Screen.TabContent tabContent;
    public final AnalyticsTracker viewModel;
    /**
     * Read once per run; its value is expected to be a TabSelection or null.
     */
    public final MutableState2 stateFlow;
    public DeeplinkCoroutine(AnalyticsTracker analyticsTracker,
                             MutableState2 mutableState,
                             Screen.TabContent tabContent,
                             Continuation continuation) {
        super(2, continuation);
        this.viewModel = analyticsTracker;
        this.stateFlow = mutableState;
        this.tabContent = tabContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final MutableState2 stateFlow = this.stateFlow;
        final Screen.TabContent tabContent = this.tabContent;

        // The copy reuses the same tracker, state and tab, so every run reports against the same
        // objects.
        return new DeeplinkCoroutine(this.viewModel, stateFlow, tabContent,continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeeplinkCoroutine continuation = (DeeplinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is sent to the tracker.
        PujaUiUtils.throwIfFailed(obj);
        ScreenProperty screenProperty = ScreenProperty.SCREEN_DEEPLINK;
        List allowedHosts = DeeplinkScreensKt.allowedHosts;
        TabSelection tabSelection = (TabSelection) this.stateFlow.getValue();
        String str = null;
        if (tabSelection != null) {
            // The stored deeplink only counts for the tab it was recorded on.
            if (tabSelection.tabIndex != this.tabContent.getTabIndex()) {
                tabSelection = null;
            }
            if (tabSelection != null) {
                str = tabSelection.deeplink;
            }
        }
        // Example: a selection on tab 2 with deeplink d and a TabContent on tab 2 sends d. A
        // selection on tab 1, no selection at all, or a null deeplink sends the empty string.
        final String screenName = str == null ? "" : str;
        final Pair pair = new Pair(screenProperty, screenName);
        Map properties = v0_2.b(pair);
        ((CamAnalyticsTracker) this.viewModel).setScreenProperties(properties);
        return Unit.INSTANCE;
    }
}
