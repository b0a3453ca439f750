/*
 * Composable callback that shows a coin reward dialog for one CoinRewardUpdate. The constructor
 * captures the update, the title and the confirm action, and kind picks which RewardContent
 * function invoke draws: the streak reward or the simple reward. Both paths hand over the same
 * captured values and the given composer, then return Unit.
 */
package app.reward.ui;

import app.messages.CoinRewardUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose4.i_2;
import androidx.compose.runtime.Composer;

public final class DialogActionLambda implements Function2 {
    public final int kind;
    public final CoinRewardUpdate receiver;
    public final String title;
    public final Function0 onConfirm;

    public DialogActionLambda(CoinRewardUpdate receiver, String title, Function0 onConfirm, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.title = title;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 shows the streak reward, and every other value, not only 1, falls to the simple
        // reward.
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The Integer cast above only checks that changedArg is a non-null Integer and
                // then discards it; the bits passed on come from i_2.N(1).
                final int changedBits = i_2.N(1);
                RewardContent.showStreakCoinReward(receiver, title, onConfirm, composer, changedBits);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                final int changedBits = i_2.N(1);
                RewardContent.showSimpleCoinReward(receiver, title, onConfirm, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
