/*
 * Replays one of two DeityTempleScreens composables with the same four captured strings and
 * Modifier. Variant 0 calls DeityTempleScreen and any other value calls DeityTempleSummary. Both
 * paths cast the first argument to Composer and pass ComposeUtils.updateChangedFlags(1) as the
 * changed flags.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScheduleAlarmAction implements Function2 {
    // Selects which composable this lambda re-invokes.
    public final int variant;
    public final String $title;
    public final String $subtitle;
    public final String $body;
    public final String $caption;
    /**
     * Forwarded unchanged to whichever composable the variant picks.
     */
    public final Modifier $modifier;

    public ScheduleAlarmAction(String title, String subtitle, String body, String caption, Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$body = body;
        this.$caption = caption;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only 0 is matched, so every other value, for example 1, 7 or -1, takes the summary
        // branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                int i = ComposeUtils.updateChangedFlags(1);
                DeityTempleScreens.DeityTempleScreen(this.$title, this.$subtitle, this.$body, this.$caption, this.$modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = ComposeUtils.updateChangedFlags(1);
                DeityTempleScreens.DeityTempleSummary(this.$title, this.$subtitle, this.$body, this.$caption, this.$modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
