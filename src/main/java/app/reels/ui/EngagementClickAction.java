/*
 * Turns a click in the reel screen into an analytics event on ReelsAnalytics, followed by the
 * onDone callback. The variant chosen at construction picks the event. Variant 0 reports a back
 * action according to the page type, and the others report story clicks with different labels. The
 * event is sent first and onDone second, except that an unsupported page type in variant 0 throws
 * before onDone.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reels3.ReelItem;
import app.reels3.ReelsSlot;
import app.reels3.TransitionItem;
import app.timer.ReelsAnalytics;

public final class EngagementClickAction implements Function0 {
    public final int variant;
    public final Function0 onDone;
    public final ReelsAnalytics presenter;
    public final ReelsSlot item;

    public EngagementClickAction(ReelsAnalytics reelsAnalytics, ReelsSlot reelsSlot, Function0 function0, int i) {
        this.variant = i;
        this.presenter = reelsAnalytics;
        this.item = reelsSlot;
        this.onDone = function0;
    }

    /**
     * This three-argument form always builds variant 0, the back-click path.
     */
    public EngagementClickAction(ReelsSlot reelsSlot, Function0 function0, ReelsAnalytics reelsAnalytics) {
        this.variant = 0;
        this.item = reelsSlot;
        this.onDone = function0;
        this.presenter = reelsAnalytics;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A null slot skips analytics entirely but still runs onDone.
                if (this.item != null) {
                    if (this.item.page instanceof ReelItem) {
                        this.presenter.sendBackClick(this.item, false);
                    } else if (this.item.page instanceof TransitionItem) {
                        this.presenter.sendTransitionBack((TransitionItem) this.item.page);
                    } else {
                        // Any page type other than ReelItem or TransitionItem aborts with v70.p_2,
                        // so onDone is not reached.
                        throw new v70.p_2(0);
                    }
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                // The final int differs between cases (24 here and in the default case, 8 for
                // Next_reel) and is passed to sendStoryClick$default unchanged.
                ReelsAnalytics.sendStoryClick$default(this.presenter, this.item, "collection_strip", "engagement_section", null, 24);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                ReelsAnalytics.sendStoryClick$default(this.presenter, this.item, "Next_reel", "engagement_section", null, 8);
                this.onDone.invoke();
                return Unit.INSTANCE;
            // Every variant other than 0, 1 and 2 reports a Share click.
            default:
                ReelsAnalytics.sendStoryClick$default(this.presenter, this.item, "Share", "engagement_section", null, 24);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
