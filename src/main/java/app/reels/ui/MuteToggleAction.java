/*
 * Header button action that logs an analytics click and then passes the negated muted flag to
 * onToggle. The constructor used picks the variant. The form taking the callback before the flag
 * builds variant 0, which logs a fullscreen click. The other form builds variant 1, which logs
 * mute or unmute.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.reels3.ReelsSlot;
import app.timer.ReelsAnalytics;

public final class MuteToggleAction implements Function0 {
    public final int variant;
    public final Function1 onToggle;
    public final ReelsSlot item;
    public final boolean muted;
    public final ReelsAnalytics presenter;

    public MuteToggleAction(ReelsAnalytics reelsAnalytics, ReelsSlot reelsSlot, Function1 function1, boolean z) {
        this.variant = 0;
        this.presenter = reelsAnalytics;
        this.item = reelsSlot;
        this.onToggle = function1;
        this.muted = z;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ReelsAnalytics.sendStoryClick$default(this.presenter, this.item, "fullscreen", "header", null, 24);
                // Both variants pass !muted, so onToggle receives the opposite of the captured
                // flag. For example, muted true sends false.
                this.onToggle.invoke(Boolean.valueOf(!this.muted));
                return Unit.INSTANCE;
            default:
                boolean z = !this.muted;
                // The label follows the negated flag: muted false gives z true and logs mute,
                // while muted true logs unmute.
                ReelsAnalytics.sendStoryClick$default(this.presenter, this.item, z ? "mute" : "unmute", "header", null, 24);
                this.onToggle.invoke(Boolean.valueOf(!this.muted));
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the first constructor, and only that order decides which
     * variant is built.
     */
    public MuteToggleAction(ReelsAnalytics reelsAnalytics, ReelsSlot reelsSlot, boolean z, Function1 function1) {
        this.variant = 1;
        this.presenter = reelsAnalytics;
        this.item = reelsSlot;
        this.muted = z;
        this.onToggle = function1;
    }
}
