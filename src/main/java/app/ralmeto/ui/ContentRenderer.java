/*
 * Compose lambda that draws RalmetoPromoComposables.PromoHeader with the title, icon painter and
 * three colors captured at construction. It passes the captured flags, with the lowest bit set,
 * through ComposeUtils.updateChangedFlags.
 */
package app.ralmeto.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import drawing.IconPainter;

public final class ContentRenderer implements Function2 {
    public final String title;
    public final IconPainter style;
    /**
     * The start, end and border colors are kept as packed longs and passed on unchanged.
     */
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final int flags;

    public ContentRenderer(String title, IconPainter style, long startColor, long endColor, long borderColor, int flags) {
        this.title = title;
        this.style = style;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
        RalmetoPromoComposables.PromoHeader(this.title, this.style, this.startColor, this.endColor, this.borderColor, composer, changed);
        return Unit.INSTANCE;
    }
}
