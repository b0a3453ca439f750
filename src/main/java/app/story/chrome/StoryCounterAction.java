/*
 * Builds story-viewer callbacks that log an analytics event for a story together with a counter's
 * current value. The int passed last to the constructor picks the behaviour in invoke.
 */
package app.story.chrome;

import analytics.StoryAnalytics;

import app.dashboard.StoryUiItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;


public final /* synthetic */ class StoryCounterAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ StoryAnalytics analytics;
    public final /* synthetic */ StoryUiItem story;
    public final /* synthetic */ MutableState counter;

    public /* synthetic */ StoryCounterAction(StoryAnalytics storyAnalytics, StoryUiItem storyUiItem, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.analytics = storyAnalytics;
        this.story = storyUiItem;
        this.counter = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Id 0 logs previous_story and then steps the counter back by one, never below zero. A
            // counter of 3 logs 3 and becomes 2, and a counter of 0 logs 0 and stays 0. The event
            // carries the value from before the step.
            case 0:
                MutableState mutableState2 = this.counter;
                int intValue = ((Number) mutableState2.getValue()).intValue();
                this.analytics.trackEvent(this.story, intValue, "previous_story");
                if (((Number) mutableState2.getValue()).intValue() > 0) {
                    mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() - 1));
                }
                return Unit.INSTANCE;
            // Any other id only logs hold_pause with the current counter and leaves the counter
            // unchanged.
            default:
                this.analytics.trackEvent(this.story, ((Number) this.counter.getValue()).intValue(), "hold_pause");
                return Unit.INSTANCE;
        }
    }
}
