/*
 * Replays PujaComposables.SectionHeader with a stored String, long and Modifier when invoked with
 * a Composer and an Integer. The Integer is only checked to be a non-null Integer. The stored
 * changed flags get bit 1 ORed in and pass through N, so 0 becomes 1, while defaultBits goes on
 * unchanged.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class SectionLambda implements Function2 {
    public final String sunriseText;
    public final long startTimeMillis;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    public SectionLambda(String sunriseText, long startTimeMillis, Modifier modifier, int changedBits, int defaultBits) {
        this.sunriseText = sunriseText;
        this.startTimeMillis = startTimeMillis;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iN = r2.i_2.N(changedBits | 1);
        PujaComposables.SectionHeader(sunriseText, startTimeMillis, modifier, composer, iN, defaultBits);
        return Unit.INSTANCE;
    }
}
