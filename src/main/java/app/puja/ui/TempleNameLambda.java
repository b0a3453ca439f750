/*
 * Captures nine arguments and one flag word and replays them into HtmlTextUtils.renderHtmlText
 * when invoked with a Composer and an Integer. The Integer is only checked to be a non-null
 * Integer. There is no default mask: renderHtmlText receives only the stored changed flags, after
 * bit 1 is ORed in and the result goes through N.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TempleNameLambda implements Function2 {
    public final String displayText;
    public final Function1 onTextClick;
    public final Modifier modifier;
    public final long startTimeMillis;
    public final c5.k_2 sunriseText;
    public final int sunUintRaw;
    public final boolean sunUintWrapped;
    public final int slotCount;
    public final int totalSlots;
    /**
     * A stored 0 reaches N as 1, and a stored 5 stays 5 because bit 1 is already set.
     */
    public final int changedBits;

    public TempleNameLambda(String displayText, Function1 onTextClick, Modifier modifier, long startTimeMillis, c5.k_2 sunriseText, int sunUintRaw, boolean sunUintWrapped, int slotCount, int totalSlots, int changedBits) {
        this.displayText = displayText;
        this.onTextClick = onTextClick;
        this.modifier = modifier;
        this.startTimeMillis = startTimeMillis;
        this.sunriseText = sunriseText;
        this.sunUintRaw = sunUintRaw;
        this.sunUintWrapped = sunUintWrapped;
        this.slotCount = slotCount;
        this.totalSlots = totalSlots;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iN = r2.i_2.N(changedBits | 1);
        HtmlTextUtils.renderHtmlText(displayText, onTextClick, this.modifier, startTimeMillis, sunriseText, sunUintRaw, sunUintWrapped, slotCount, totalSlots, composer, iN);
        return Unit.INSTANCE;
    }
}
