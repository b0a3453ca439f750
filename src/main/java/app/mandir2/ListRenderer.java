/*
 * Re-runs one of several list-taking composables with the stored list and changed mask, chosen by
 * classId. Cases 0 and 1 both call ProfileThumbnailRow, 2 calls SetupFromSelectionContent and 3
 * calls DetailItems. Any other value calls showStreakProgress.
 */
package app.mandir2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paywall.MembershipCardKt;
import app.reward.ui.RewardContent;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ListRenderer implements Function2 {
    public final int classId;
    public final List items;
    public final int changed;

    public ListRenderer(int i, int i2, List list) {
        // This constructor fixes classId at 4, which selects the showStreakProgress branch, and
        // stores its first int as changed.
        this.classId = 4;
        this.items = list;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The intValue result is discarded; the call only unboxes the Integer.
                num.intValue();
                LoadingScreensKt.ProfileThumbnailRow(this.items, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                LoadingScreensKt.ProfileThumbnailRow(this.items, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                LoadingScreensKt.SetupFromSelectionContent(this.items, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                MembershipCardKt.DetailItems(this.items, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Here changed is passed as an ordinary argument, and the change flags come from
                // updateChangedFlags(1) instead of the saved mask.
                RewardContent.showStreakProgress(this.items, this.changed, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor lets the caller choose classId from i2 and takes changed from i.
     */
    public ListRenderer(List list, int i, int i2, byte b) {
        this.classId = i2;
        this.items = list;
        this.changed = i;
    }
}
