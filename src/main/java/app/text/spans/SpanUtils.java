/*
 * Puts color, size and locale spans on a Spannable over start to end, each with flags 33, and
 * converts a packed long size to pixels. Size handling branches on p_2.a, which compares o_2.b of
 * the size with 4294967296L or 8589934592L. Any other result gives NaN or no span.
 */
package app.text.spans;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import app.constraints.c_2;
import app.constraints.o_2;
import app.constraints.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.d0_2;

import m3.g0_2;

import y4.a_2;
import y4.b_2;

public abstract class SpanUtils {

    public static final float resolveSizeInPx(long size, float contextFontSize, c_2 density) {
        float scale;
        long type = o_2.b(size);
        if (p_2.a(type, 4294967296L)) {
            // Above an f0 of 1.05 the size is scaled as a ratio to the context. For example, value
            // 16 over a context value of 8, times contextFontSize 20, gives 40; otherwise G0
            // converts the size directly.
            if (density.f0() > 1.05d) {
                // scale relative to the context font size
                float value = o_2.c(size);
                long contextSize = density.S(contextFontSize);
                float contextValue = o_2.c(contextSize);
                return (value / contextValue) * contextFontSize;
            }
            return density.G0(size);
        } else {
            if (!p_2.a(type, 8589934592L)) {
                // Neither constant matched, so NaN is returned rather than 0.
                return Float.NaN;
            }
            scale = o_2.c(size);
        }
        // Second type: for example, an o_2.c of 1.5 with contextFontSize 12 gives 18.
        return scale * contextFontSize;
    }

    public static final void setColor(Spannable spannable, long color, int start, int end) {
        // A color of exactly 16 adds no span and leaves the text unchanged.
        if (color == 16L) {
            return;
        }
        spannable.setSpan(new ForegroundColorSpan(g0_2.G(color)), start, end, 33);
    }

    public static final void setFontSize(Spannable spannable, long fontSize, c_2 density, int start, int end) {
        long type = o_2.b(fontSize);
        // Any type other than the two checked leaves the text without a size span.
        if (p_2.a(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(k80.c_2.b(density.G0(fontSize)), false), start, end, 33);
        } else if (p_2.a(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(o_2.c(fontSize)), start, end, 33);
        }
    }

    public static final void setLocaleList(Spannable spannable, b_2 localeList, int start, int end) {
        // A null list adds nothing; otherwise the a field of each entry fills one LocaleList for a
        // single LocaleSpan.
        if (localeList != null) {
            ArrayList locales = new ArrayList(d0_2.s(localeList, 10));
            for (a_2 locale : (List<a_2>) localeList.a) {
                locales.add(locale.a);
            }
            Locale[] localeArray = (Locale[]) locales.toArray(new Locale[0]);
            LocaleList platformLocaleList = new LocaleList((Locale[]) Arrays.copyOf(localeArray, localeArray.length));
            spannable.setSpan(new LocaleSpan(platformLocaleList), start, end, 33);
        }
    }
}
