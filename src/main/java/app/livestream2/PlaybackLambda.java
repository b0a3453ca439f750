/*
 * Compose callback that calls LiveScreenKt.renderLiveContent again with ten captured inputs, the
 * Composer passed to invoke, and flags derived from the captured $$changed value.
 */
package app.livestream2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.nudge.NudgeTracker;
import app.json.LiveStreamViewModel;
import app.ordertracker.ChatMessage;
import com.fennevia.common.navigation.DeeplinkHandler;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import live.model.LiveResponse;
import live.model.PollingState;

public final class PlaybackLambda implements Function2 {
    public final int $$changed;
    public final LiveStreamViewModel $viewModel;
    public final NavController $navController;
    public final NudgeTracker $navigationState;
    public final boolean $enabled;
    public final DeeplinkHandler $deepLinkHandler;
    public final ChatMessage $phoneConfig;
    public final String $context;
    public final PollingState $phonePayloadBundles;
    public final LiveResponse $controller;
    public final boolean $dataState;
    /**
     * The field names don't match what they hold. $controller holds the LiveResponse, $context the
     * string, $phonePayloadBundles the PollingState, $phoneConfig the ChatMessage and
     * $navigationState the NudgeTracker.
     */
    public PlaybackLambda(LiveResponse liveResponse, String str, PollingState pollingState, ChatMessage chatMessage, boolean enabled, boolean dataState, LiveStreamViewModel liveStreamViewModel, NavController navController, DeeplinkHandler deepLinkHandler, NudgeTracker navigationState, int changed) {
        this.$controller = liveResponse;
        this.$context = str;
        this.$phonePayloadBundles = pollingState;
        this.$phoneConfig = chatMessage;
        this.$enabled = enabled;
        this.$dataState = dataState;
        this.$viewModel = liveStreamViewModel;
        this.$navController = navController;
        this.$deepLinkHandler = deepLinkHandler;
        this.$navigationState = navigationState;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the first argument. The second must be an Integer or the cast throws,
        // but its value is not passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the captured flags is set before ComposeUtils.updateChangedFlags derives the
        // flags passed below.
        int i6 = this.$$changed | 1;
        PollingState payload = this.$phonePayloadBundles;
        ChatMessage config = this.$phoneConfig;
        LiveStreamViewModel viewModel = this.$viewModel;
        NavController navController = this.$navController;
        DeeplinkHandler deepLinkHandler = this.$deepLinkHandler;
        NudgeTracker navigationState = this.$navigationState;
        // Arguments follow renderLiveContent's order: response, string, polling state, chat
        // message, the two booleans, then the view model, the navigation objects, the Composer and
        // the flags.
        LiveScreenKt.renderLiveContent(this.$controller,this.$context, payload, config, this.$enabled, this.$dataState, viewModel, navController, deepLinkHandler, navigationState, composer, ComposeUtils.updateChangedFlags(i6));
        return Unit.INSTANCE;
    }
}
