/*
 * Replays SunMoonTimesUiKt.timingSection with a captured title, a value list and three long times.
 * It passes the Composer given to invoke, together with changed flags from
 * ComposeUtils.updateChangedFlags(1).
 */
package app.ui9;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class RenderAction implements Function2 {
    public final String $title;
    /**
     * The list reference is stored without copying, so later changes to it show up on replay.
     */
    public final ArrayList $values;
    public final long $dawn;
    public final long $solarNoon;
    public final long $dusk;

    public RenderAction(String str, ArrayList list, long j, long j2, long j3, int i) {
        this.$title = str;
        this.$values = list;
        this.$dawn = j;
        this.$solarNoon = j2;
        this.$dusk = j3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ComposeUtils.updateChangedFlags(1);
        SunMoonTimesUiKt.timingSection(this.$title, this.$values, this.$dawn, this.$solarNoon, this.$dusk, composer, i);
        return Unit.INSTANCE;
    }
}
