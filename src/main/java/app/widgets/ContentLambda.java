/*
 * Recomposition callback that takes a Composer and an Integer and redraws the next-slot dialog
 * through NextSlotDialog.showNextSlotDialog, using the state, callbacks and deeplink handler
 * captured at construction. Both switch branches make the identical call, so classId does not
 * change the result.
 */
package app.widgets;

import com.fennevia.common.navigation.DeeplinkHandler;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.payment2.LiveSlotIneligible;

public final class ContentLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final LiveSlotIneligible $state;
    public final DeeplinkHandler $deeplinkHandler;

    /**
     * The final argument becomes classId and the two before it become $changed and $changed1; the
     * other four are stored for invoke to forward.
     */
    public ContentLambda(LiveSlotIneligible liveSlotIneligible, Function0 function0, Function0 function02, DeeplinkHandler deeplinkHandler, int i, int i2, int i3) {
        this.classId = i3;
        this.$state = liveSlotIneligible;
        this.$onClick = function0;
        this.$onDismiss = function02;
        this.$deeplinkHandler = deeplinkHandler;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // A non-Composer first argument fails this cast, and the next line rejects a
                // second argument that is null or not an Integer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of $changed is set before ComposeUtils.updateChangedFlags, so 8 becomes 9;
                // $changed1 passes through as captured.
                NextSlotDialog.showNextSlotDialog(this.$state, this.$onClick, this.$onDismiss, this.$deeplinkHandler, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                NextSlotDialog.showNextSlotDialog(this.$state, this.$onClick, this.$onDismiss, this.$deeplinkHandler, composer2, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
        }
    }
}
