/*
 * Each call casts the first argument to Composer and null-checks the Integer. It then forwards
 * deity, enabled, onDleteClick and modifier to the composable chosen by classId: 0 calls
 * showGarlandOverlay, 1 calls RiveStoryCircle, and any other value calls renderLinkButton.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.components.RiveStoryCircleKt;
import paywall2.PaywallScreensKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recomposition block for three composables that share the argument shape (String, boolean,
 * Function0, Modifier). classId picks which one is called.
 */
public final class TitleRenderer implements Function2 {
    public final int classId;
    public final String deity;
    public final boolean enabled;
    public final Function0 onDleteClick;
    public final Modifier modifier;

    /**
     * classId is taken from the last int, so the same four stored arguments can be routed to any
     * of the three composables.
     */
    public TitleRenderer(String str, boolean z, Function0 function0, Modifier modifier2, int i, int i2) {
        this.classId = i2;
        this.deity = str;
        this.enabled = z;
        this.onDleteClick = function0;
        this.modifier = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch passes its own fixed constant to updateChangedFlags (1 here, 3073
                // and 49 below) rather than a saved mask.
                GarlandOverlay.showGarlandOverlay(this.deity, this.enabled, this.onDleteClick, this.modifier, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                RiveStoryCircleKt.RiveStoryCircle(this.deity, this.enabled, this.onDleteClick, this.modifier, composer2, ComposeUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any classId other than 0 or 1, including negative values, ends up in this
                // renderLinkButton branch.
                PaywallScreensKt.renderLinkButton(this.deity, this.enabled, this.onDleteClick, this.modifier, composer3, ComposeUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
