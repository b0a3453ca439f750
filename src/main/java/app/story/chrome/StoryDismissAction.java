/*
 * Builds the two ways out of the story viewer. Each one logs an event for the story with the
 * counter's current value, then tells the StoriesVisit to send its exit event, then runs the
 * dismiss callback. The constructor's last int chooses the event name.
 */
package app.story.chrome;

import analytics.StoryAnalytics;

import app.dashboard.StoryUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final /* synthetic */ class StoryDismissAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryAnalytics analytics;
    public final /* synthetic */ MutableState counter;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ StoriesVisit sheet;
    public final /* synthetic */ StoryUiItem story;

    public /* synthetic */ StoryDismissAction(StoryAnalytics storyAnalytics, StoryUiItem storyUiItem, MutableState mutableState2, StoriesVisit storiesVisit, Function0 function0, int i) {
        this.$r8$classId = i;
        this.analytics = storyAnalytics;
        this.story = storyUiItem;
        this.counter = mutableState2;
        this.sheet = storiesVisit;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Id 0 records the exit as swipe_up.
            case 0:
                this.analytics.trackEvent(this.story, ((Number) this.counter.getValue()).intValue(), "swipe_up");
                // The counter is read for the log before sendExitEvent and onDismiss run.
                this.sheet.sendExitEvent();
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            // Every other id records the exit as close; the steps after the log are the same in
            // both branches.
            default:
                this.analytics.trackEvent(this.story, ((Number) this.counter.getValue()).intValue(), "close");
                this.sheet.sendExitEvent();
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
