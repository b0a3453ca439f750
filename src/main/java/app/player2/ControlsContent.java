/*
 * Captures the arguments of an advertiseContent call and replays them when invoked with a Composer
 * and an Integer. Each invocation passes the stored title, subtitle, label, progress, index, click
 * handler, analytics context and tracker, plus flags merged from the constant 1, then returns
 * Unit.INSTANCE.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import analytics4.AnalyticsTracker;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ControlsContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final float progress;
    public final int index;
    public final Function0 onClick;
    public final VideoAnalyticsContext analyticsContext;
    public final AnalyticsTracker tracker;

    public ControlsContent(String title, String subtitle, String label, float progress, int index, Function0 onClick, VideoAnalyticsContext analyticsContext, AnalyticsTracker tracker, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.progress = progress;
        this.index = index;
        this.onClick = onClick;
        this.analyticsContext = analyticsContext;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Built from the constant 1 alone, so every invocation passes the same flags whatever the
        // constructor received.
        int flags = ComposeUtils.mergeChangedFlags(1);
        VideoPlayerKt.advertiseContent(this.title, this.subtitle, this.label, this.progress, this.index, this.onClick, this.analyticsContext, this.tracker, composer, flags);
        return Unit.INSTANCE;
    }
}
