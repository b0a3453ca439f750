/*
 * Composable lambda that renders one of two views by kind: 0 draws PaymentSuccessCard and any
 * other value draws ProfileMenuBadge. Both receive the same two strings and modifier.
 */
package app.rating;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.profile2.ProfileComposablesKt;

public final class ComposeUpdate implements Function2 {
    public final String label;
    public final String tag;
    public final Modifier content;
    public final int changedFlags;
    public final int kind;

    public ComposeUpdate(String str, String str2, Modifier modifier2, int i, int i2) {
        this.kind = i2;
        // The first string goes to tag and the second to label, the order in which both
        // composables receive them.
        this.tag = str;
        this.label = str2;
        this.content = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i2 = this.kind;
        // The second argument is cast to Integer and otherwise not read; the stored changedFlags
        // drive the call instead.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        switch (i2) {
            case 0: {
                // Bit 0 is set on the stored flags before updateChangedFlags, so stored flags of 6
                // become 7.
                int i = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                PaymentSuccessKt.PaymentSuccessCard(this.tag, this.label, this.content, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                ProfileComposablesKt.ProfileMenuBadge(this.tag, this.label, this.content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
