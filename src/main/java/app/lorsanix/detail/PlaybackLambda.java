/*
 * Holds a LorsanixDetailComponentsKt.CarouselIndicator call with a captured colour, page count,
 * current page, click callback and tint until a Composer is supplied.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackLambda implements Function2 {
    public final long color;
    public final int pageCount;
    public final int currentPage;
    public final Function0 onClick;
    public final Color tint;
    public final int defaults;

    public PlaybackLambda(long color, int pageCount, int currentPage, Function0 onClick, Color tint, int changed, int defaults) {
        this.color = color;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.onClick = onClick;
        this.tint = tint;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are built from the constant 1, not from the constructor, while defaults is
        // passed on unchanged as the last argument.
        int i = ComposeUtils.updateChangedFlags(1);
        LorsanixDetailComponentsKt.CarouselIndicator(color, pageCount, currentPage, onClick, tint, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
