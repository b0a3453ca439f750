/*
 * Routes one captured f3.r_2 value to one of fourteen calls on several screens, using the composer
 * passed to invoke. $variant picks the call: values 0 to 12 each name a function, and any other
 * value falls through to PreviousSetText. Every branch returns Unit and ignores the second invoke
 * argument.
 */
package app.lanvomex;

import androidx.room.p0_2;
import app.batch.ContentCardsKt;
import app.mandir2.LoadingScreensKt;
import app.profile2.ProfileReferralComposablesKt;
import app.reels.ui.ReelScreenKt2;
import app.ringtone2.RingtoneListScreenKt;
import app.stories.StoryReactionsKt;
import app.lorsanix.detail.LanvomexScreens;
import app.lorsanix.detail.LorsanixDetailKt;
import app.lorsanix.detail.LorsanixScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedCallbackDispatcher implements Function2 {

    public final int $variant;
    /**
     * Passed as the first argument to whichever function the variant selects; the same value
     * serves every variant.
     */
    public final f3.r_2 content;

    /**
     * j becomes $variant, which fixes the target function for the life of this object.
     */
    public IndexedCallbackDispatcher(f3.r_2 composablelambdaimpl, int i, int j) {
        $variant = j;
        content = composablelambdaimpl;
    }

    @Override
    public final Object invoke(Object q, Object obj1) {
        // The cast throws ClassCastException if the first argument is not an r2.o_2.
        r2.o_2 composer = (r2.o_2) q;
        switch ($variant) {
            case 0: {
                // Variants 0, 9, 11 and 12 pass 7 to N, and every other variant passes 1. Keep
                // each value with its target function when moving a branch.
                int changed = r2.i_2.N(7);
                LanvomexScreensKt.monthCalendarDayHeaders(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = r2.i_2.N(1);
                LoadingScreensKt.ShimmerTab(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = r2.i_2.N(1);
                p0_2.n(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = r2.i_2.N(1);
                ContentCardsKt.renderHeading(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = r2.i_2.N(1);
                LorsanixScreenKt.Footer(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = r2.i_2.N(1);
                LorsanixScreenKt.LorsanixDetailScreen(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = r2.i_2.N(1);
                LanvomexScreens.LanvomexScreenLoader(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                int changed = r2.i_2.N(1);
                LanvomexScreens.ScreenSkeleton(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                int changed = r2.i_2.N(1);
                LorsanixDetailKt.LorsanixDetailScreen(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                int changed = r2.i_2.N(7);
                StoryReactionsKt.ReactionBarBackground(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                int changed = r2.i_2.N(1);
                ReelScreenKt2.reelHeader(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                int changed = r2.i_2.N(7);
                ProfileReferralComposablesKt.AddIconCanvas(content, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                int changed = r2.i_2.N(7);
                ProfileReferralComposablesKt.TickCircleIcon(content, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for 13 and for any value outside 0 to 12, negative values included.
            default: {
                int changed = r2.i_2.N(1);
                RingtoneListScreenKt.PreviousSetText(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
