/*
 * Zero-argument getter over a visibility flag, a tracker and a total. Mode 0 returns a Boolean
 * saying whether to show something; any other mode returns a progress Float clamped to 0..1.
 */
package app.ui6;

import kotlin.jvm.functions.Function0;

public final class SwipeProgressLambda implements Function0 {
    public final r2.z0_2 visibleState;
    public final t1.w_2 tracker;
    public final r2.y0_2 total;
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                boolean show;
                // True only when the flag is visible, tracker.e.b is at most 0, and either b is
                // negative or tracker.e.c is below total. For example, b=0, c=3, total=5 gives
                // true, while c=5 gives false.
                if ((Boolean) visibleState.getValue() && tracker.e.b.h() <= 0 && (tracker.e.b.h() != 0 || tracker.e.c.h() < ((r2.f1_2) total).h())) {
                    show = true;
                }
                else {
                    show = false;
                }
                return show;
            default:
                float f2;
                if ((Boolean) visibleState.getValue() && tracker.e.b.h() <= 0) {
                    // A total of zero or less returns 0 instead of dividing by it.
                    if (((r2.f1_2) total).h() <= 0) {
                        f2 = 0.0F;
                    }
                    else {
                        // For example, c=3 and total=4 give 0.75, and c=6 clamps to 1.
                        f2 = n80.q_2.d((float) tracker.e.c.h() / ((r2.f1_2) total).h(), 0.0F, 1.0F);
                    }
                }
                else {
                    // When hidden, or when b is above 0, the getter reports full progress.
                    f2 = 1.0F;
                }
                return f2;
        }
    }

    public SwipeProgressLambda(r2.z0_2 visibleState, t1.w_2 tracker, r2.y0_2 total, int index) {
        this.mode = index;
        this.visibleState = visibleState;
        this.tracker = tracker;
        this.total = total;
    }
}
