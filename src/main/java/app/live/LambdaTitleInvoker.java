/*
 * Replays one of two composable calls that share the same argument shape: two Strings, an int and
 * a callback. When kairos is 0 it draws InteractionsPanel.InteractionButton; any other value draws
 * VideoPlayerKt.youTubePlayerScreen.
 */
package app.live;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.player2.VideoPlayerKt;

public final class LambdaTitleInvoker implements Function2 {
    public final String copyKairos;
    public final Function0 copyModifier;

    public final String copyKey;
    public final int getKairos;
    public final int kairos;

    /**
     * Only i3 is kept, as kairos; i2 is discarded.
     */
    public LambdaTitleInvoker(String str, String str2, int i, Function0 function0, int i2, int i3) {
        this.kairos = i3;
        this.copyKey = str;
        this.copyKairos = str2;
        this.getKairos = i;
        this.copyModifier = function0;
    }

    /**
     * Both targets receive the same four fields in the same order plus the fixed constant 1; the
     * second argument is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kairos) {
            case 0:
                {
                    int i2 = ComposeUtils.updateChangedFlags(1);
                    InteractionsPanel.InteractionButton(this.copyKey, this.copyKairos, this.getKairos, this.copyModifier, composer, i2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i3 = ComposeUtils.updateChangedFlags(1);
                    VideoPlayerKt.youTubePlayerScreen(this.copyKey, this.copyKairos, this.getKairos, this.copyModifier, composer, i3);
                    return Unit.INSTANCE;
                }
        }
    }
}
