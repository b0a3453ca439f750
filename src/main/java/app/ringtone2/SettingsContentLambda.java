/*
 * Composable callback that redraws a CountLabel with the style, duration, alpha, title, subtitle
 * and modifier it captured. invoke passes two sets of bits: a fixed value produced by i_2.N, and
 * the changedFlags kept from construction.
 */
package app.ringtone2;

import f3.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose4.i_2;
import androidx.compose.runtime.Composer;
import t3.f_2;

public final class SettingsContentLambda implements Function2 {
    public final float alpha;
    public final long duration;
    public final f_2 style;
    public final r_2 modifier;
    public final int changedFlags;
    public final String title;
    public final String subtitle;

    /**
     * The seventh argument is not stored, and only changedFlags reaches CountLabel.
     */
    public SettingsContentLambda(f_2 style, long duration, float alpha, String title, String subtitle, r_2 modifier, int unusedBits, int changedFlags) {
        this.style = style;
        this.duration = duration;
        this.alpha = alpha;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // These bits come from a fixed constant no matter what changedArg holds, and changedFlags
        // is passed separately as the last argument.
        int changedBits = i_2.N(24961);
        RingtoneListScreenKt.CountLabel(style, duration, alpha, title, subtitle, modifier, composer, changedBits, changedFlags);
        return Unit.INSTANCE;
    }
}
