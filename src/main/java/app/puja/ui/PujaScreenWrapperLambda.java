/*
 * Captures sixteen arguments plus two flag words and replays them into
 * FilterBarKt.accordionFilterBar when invoked with a Composer and an Integer. The Integer is only
 * checked to be a non-null Integer. Both stored flag words pass through N before the call:
 * changedBits after bit 1 is ORed in, and defaultBits as stored.
 */
package app.puja.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import puja.model.FilterBarPayload;

public final class PujaScreenWrapperLambda implements Function2 {
    public final FilterBarPayload toZonedDateTime;
    public final Map mapPayload;
    public final Function2 startSunScaled;
    public final Function1 slotCount;
    public final Function0 onClear;
    public final boolean visibleCount;
    public final boolean applyDateTimeOffset;
    public final Modifier modifier;
    public final Function1 dpSp;
    public final Function1 formatEpochMillis;
    public final Function1 onSelect;
    public final j80.l_2 headerContent;
    public final Function2 toTemple;
    public final j80.l_2 footerContent;
    public final Function0 onReset;
    public final Function0 onClose;
    /**
     * Bit 1 is ORed in before N, so a stored 0 is passed as 1 and a stored 6 as 7, while a value
     * with bit 1 already set is unchanged.
     */
    public final int changedBits;
    /**
     * Unlike SectionLambda, TempleScreenLambda and ToggleLambda, which hand their default mask on
     * directly, this mask also goes through N.
     */
    public final int defaultBits;

    public PujaScreenWrapperLambda(FilterBarPayload filterBarPayload, Map map, Function2 startSunScaled, Function1 slotCount, Function0 onClear, boolean visibleCount, boolean applyDateTimeOffset, Modifier modifier, Function1 dpSp,
            Function1 formatEpochMillis, Function1 onSelect, j80.l_2 headerContent, Function2 toTemple, j80.l_2 footerContent, Function0 onReset, Function0 onClose, int changedBits, int defaultBits) {
        this.toZonedDateTime = filterBarPayload;
        this.mapPayload = map;
        this.startSunScaled = startSunScaled;
        this.slotCount = slotCount;
        this.onClear = onClear;
        this.visibleCount = visibleCount;
        this.applyDateTimeOffset = applyDateTimeOffset;
        this.modifier = modifier;
        this.dpSp = dpSp;
        this.formatEpochMillis = formatEpochMillis;
        this.onSelect = onSelect;
        this.headerContent = headerContent;
        this.toTemple = toTemple;
        this.footerContent = footerContent;
        this.onReset = onReset;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iN = r2.i_2.N(changedBits | 1);
        int iN2 = r2.i_2.N(defaultBits);
        // Arguments are positional: toZonedDateTime carries the FilterBarPayload and mapPayload
        // carries the Map, in the constructor's parameter order. Reordering fields therefore needs
        // this call reordered too.
        FilterBarKt.accordionFilterBar(toZonedDateTime, mapPayload, startSunScaled, slotCount, onClear, visibleCount, applyDateTimeOffset, modifier, dpSp, formatEpochMillis, onSelect, headerContent, toTemple, footerContent, onReset, onClose, composer, iN, iN2);
        return Unit.INSTANCE;
    }
}
