/*
 * Captures a NavBarPayload, six Function0 callbacks, two booleans, a modifier and two flag words,
 * and replays them into NavBarKt.renderNavBar when invoked with a Composer and an Integer. The
 * Integer is only checked to be a non-null Integer. changedBits is ORed with 1 and passed through
 * N, while defaultBits goes on unchanged.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import puja.model.NavBarPayload;

public final class TempleScreenLambda implements Function2 {
    public final NavBarPayload state;
    public final Function0 formatEpochMillis;
    public final Function0 applyDateTimeOffset;
    public final Function0 dpSp;
    public final Function0 slotCount;
    public final Function0 visibleCount;
    public final boolean startSunScaled;
    public final boolean showSunScaled;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    public TempleScreenLambda(NavBarPayload state, Function0 formatEpochMillis, Function0 applyDateTimeOffset, Function0 dpSp, Function0 slotCount, Function0 visibleCount, boolean startSunScaled, boolean showSunScaled, Function0 onAction, Modifier modifier, int changedBits, int defaultBits) {
        this.state = state;
        this.formatEpochMillis = formatEpochMillis;
        this.applyDateTimeOffset = applyDateTimeOffset;
        this.dpSp = dpSp;
        this.slotCount = slotCount;
        this.visibleCount = visibleCount;
        this.startSunScaled = startSunScaled;
        this.showSunScaled = showSunScaled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iN = r2.i_2.N(changedBits | 1);
        // Arguments are positional in constructor order, with startSunScaled before showSunScaled.
        // formatEpochMillis, dpSp, slotCount, visibleCount, applyDateTimeOffset and onAction are
        // all Function0 values, so swapping two of them still compiles but changes behaviour.
        NavBarKt.renderNavBar(state, formatEpochMillis, applyDateTimeOffset, dpSp, slotCount, visibleCount, startSunScaled, showSunScaled, onAction, modifier, composer, iN, defaultBits);
        return Unit.INSTANCE;
    }
}
