/*
 * Holds the arguments of one DeityTempleScreens.DeityTempleIntroCard call and replays them
 * whenever it is invoked with a Composer. Before the call, bit 1 is ORed into the saved changed
 * flags and the result goes through ComposeUtils.updateChangedFlags.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composables.ContentLambda;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ContentAction implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final float $width;
    public final float $height;
    public final ContentLambda $content;
    /**
     * Changed flags from the original call, re-derived on each replay and never modified in place.
     */
    public final int $$changed;
    /**
     * Forwarded as is on every replay, so the callee sees the same default mask as the first call.
     */
    public final int $$default;

    public ContentAction(String title, String subtitle, String description, float width, float height, ContentLambda content, int i, int i2) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$width = width;
        this.$height = height;
        this.$content = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        DeityTempleScreens.DeityTempleIntroCard(this.$title, this.$subtitle, this.$description, this.$width, this.$height, this.$content, composer, i, this.$$default);
        return Unit.INSTANCE;
    }
}
