/*
 * Calls ReelComposables.ReelThemeCard again with the captured ReelNextCta state and click
 * callback, using the composer passed as the first argument. Both kind branches make the same
 * call, with changedBits or'd with 1 and run through updateChangedFlags. The second argument is
 * ignored, and the call returns Unit.
 */
package app.reel;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.reels.ReelNextCta;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWrapper implements Function2 {


    public final int kind;

    public final ReelNextCta state;
    public final Function0 onClick;
    /**
     * Gets bit 0 set before updateChangedFlags. For example, 0 becomes 1 and 4 becomes 5.
     */
    public final int changedBits;
    public ButtonWrapper(ReelNextCta state, Function0 onClick, int changedBits, int kind) {

        this.kind = kind;

        this.state = state;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }




    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;


        switch (this.kind) {








            case 0: {
                ReelComposables.ReelThemeCard(this.state, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }








            default: {
                ReelComposables.ReelThemeCard(this.state, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }






        }
    }
}
