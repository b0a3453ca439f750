/*
 * Captures eleven arguments plus two flag words and replays them into
 * HtmlTextUtils.renderStyledText when invoked with a Composer and an Integer. The Integer is only
 * checked to be a non-null Integer. changedBits gets bit 1 ORed in and goes through N, and
 * defaultBits is passed as stored. ListItemContentLambda calls the same method directly, with a
 * null onClick and fixed flag words, whereas this wrapper forwards whatever it captured.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TempleListItemLambda implements Function2 {
    public final String displayText;
    public final r4.h onClick;
    public final Function1 onTextClick;
    public final Modifier modifier;
    /**
     * Fifth positional argument of renderStyledText; in ListItemContentLambda's call to the same
     * method, this slot carries a tag string.
     */
    public final String startTime;
    public final long startTimeMillis;
    public final c5.k_2 sunriseText;
    public final int sunUintRaw;
    public final boolean sunUintWrapped;
    public final int slotCount;
    public final int totalSlots;
    public final int changedBits;
    public final int defaultBits;

    public TempleListItemLambda(String displayText, r4.h onClick, Function1 onTextClick, Modifier modifier, String startTime, long startTimeMillis, c5.k_2 sunriseText, int sunUintRaw, boolean sunUintWrapped, int slotCount, int totalSlots, int changedBits, int defaultBits) {
        this.displayText = displayText;
        this.onClick = onClick;
        this.onTextClick = onTextClick;
        this.modifier = modifier;
        this.startTime = startTime;
        this.startTimeMillis = startTimeMillis;
        this.sunriseText = sunriseText;
        this.sunUintRaw = sunUintRaw;
        this.sunUintWrapped = sunUintWrapped;
        this.slotCount = slotCount;
        this.totalSlots = totalSlots;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedBits = r2.i_2.N(this.changedBits | 1);
        HtmlTextUtils.renderStyledText(displayText, onClick, onTextClick, modifier, startTime, startTimeMillis, sunriseText, sunUintRaw, sunUintWrapped, slotCount, totalSlots, composer, changedBits, defaultBits);
        return Unit.INSTANCE;
    }
}
