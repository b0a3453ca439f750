/*
 * Handles the Boolean from an onboarding tooltip toggle, where true means manual and false means
 * auto. It stores that label in the toggle state and logs a tooltip click through
 * OnboardingAnalytics. The log includes the current step's id and step data, the screen name, a
 * fixed "Onboarding_Tooltip" tag, two epoch values from the captured timestamp, the source and the
 * label. Finally it launches a MandirSuspendTask for the view model and returns without waiting
 * for it.
 */
package app.mandir;

import analytics.mandir.OnboardingAnalytics;
import app.clock.ClockUtils;
import app.clock.EpochConverter;
import app.compose4.MutableState2;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DefaultDispatchers;
import app.dispatch.DispatcherHolder;
import app.dispatch.DispatcherType;
import app.gesture.MandirTooltipState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import mandir.GodViewModel;
import mandir.MandirSuspendTask;

public final class TooltipSettingListener implements Function1 {
    public final MutableState2 $toggleState;
    public final OnboardingAnalytics $analytics;
    public final MandirTooltipState $tooltipItem;
    public final String $screenName;
    public final String $source;
    public final long $timestamp;
    public final GodViewModel $viewModel;

    public TooltipSettingListener(final MutableState2 $toggleState, final OnboardingAnalytics $analytics, final MandirTooltipState $tooltipItem, final String $screenName, final String $source, final long $timestamp, final GodViewModel $viewModel) {
        this.$toggleState = $toggleState;
        this.$analytics = $analytics;
        this.$tooltipItem = $tooltipItem;
        this.$screenName = $screenName;
        this.$source = $source;
        this.$timestamp = $timestamp;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a non-null Boolean, or the unboxing fails.
        final boolean b = (Boolean) o;
        final String s = b ? "manual" : "auto";
        this.$toggleState.setValue((Object) s);
        final MandirTooltipState tooltipItem = this.$tooltipItem;
        // The current step is read from the tooltip state at call time, so the logged id follows
        // the step shown when the toggle fires.
        final String id = tooltipItem.currentIndex.id;
        final String value = String.valueOf(tooltipItem.stepData);
        final long timestamp = this.$timestamp;
        // Both epoch arguments come from the same captured timestamp through the same two calls.
        final long epoch = EpochConverter.toEpoch(ClockUtils.toDate(timestamp));
        final long epoch2 = EpochConverter.toEpoch(ClockUtils.toDate(timestamp));
        String s2;
        if (b) {
            // The same manual or auto label is rebuilt for the analytics call's last argument.
            s2 = "manual";
        }
        else {
            s2 = "auto";
        }
        this.$analytics.logTooltipClick(id, value, this.$screenName, "Onboarding_Tooltip", epoch, epoch2, this.$source, s2);
        final GodViewModel $viewModel = this.$viewModel;
        final CoroutineScope scopeOf = androidx.lifecycle.z0_2.i($viewModel);
        final DispatcherHolder dispatchers = DefaultDispatchers.dispatchers;
        final DispatcherType dispatcherType = DispatcherType.DEFAULT;
        // MandirSuspendTask is built with tag 6. invoke returns Unit right after the launch call
        // and does not wait for the task.
        CoroutineLauncher.launch(scopeOf, kotlin.coroutines.e_2.c(dispatcherType, $viewModel.audioManager), null, new MandirSuspendTask($viewModel, null, 6), 2);
        return Unit.INSTANCE;
    }
}
