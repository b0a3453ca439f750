/*
 * Captures sixteen arguments for FilterBarKt.filterSection and replays them when invoked with a
 * Composer and an Integer. The Integer is only checked to be a non-null Integer. The flag word is
 * N applied to the fixed 12582913, so no caller-supplied flags reach filterSection. Fields are
 * passed positionally in constructor order, so adding or reordering one means changing the
 * constructor and the call together.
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

public final class PujaScreenLambda implements Function2 {
    public final FilterBarPayload payload;
    /**
     * Passed on as the second argument exactly as stored; this class never reads entries from it.
     */
    public final Map selections;
    public final Function2 chipContent;
    public final Function1 onPromo;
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

    public PujaScreenLambda(FilterBarPayload payload, Map selections, Function2 chipContent, Function1 onPromo, Function0 onClear, boolean visibleCount, boolean applyDateTimeOffset, Modifier modifier, Function1 dpSp,
            Function1 formatEpochMillis, Function1 onSelect, j80.l_2 headerContent, Function2 toTemple, j80.l_2 footerContent, Function0 onReset, Function0 onClose, int i) {
        this.payload = payload;
        this.selections = selections;
        this.chipContent = chipContent;
        this.onPromo = onPromo;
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
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike PujaScreenWrapperLambda, no stored flag words are involved, and filterSection
        // receives a single flag word with no default mask.
        int iN = r2.i_2.N(12582913);
        FilterBarKt.filterSection(payload, selections, chipContent, onPromo, onClear, visibleCount, applyDateTimeOffset, modifier, dpSp, formatEpochMillis, onSelect, headerContent, toTemple, footerContent, onReset, onClose, composer, iN);
        return Unit.INSTANCE;
    }
}
