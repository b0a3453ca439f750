/*
 * Replays a section's title or text composable for the composer, with kind choosing which one.
 */
package wallpaper;

import compose.UiComposer;
import app.compose4.ComposeUtils;
import app.wallpaper.network.WallpaperGridSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarAction implements Function2 {
    public final WallpaperGridSection holder;
    public final int kind;

    /**
     * The second argument is accepted but not stored.
     */
    public SnackbarAction(WallpaperGridSection holder, int ignored, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        ((Integer) changed).intValue();

        // Kinds 0 and 1 draw SectionText and every other kind draws SectionTitle; the incoming
        // flags are unboxed but not used, so each branch hands updateFlags the fixed value 1.
        switch (kind) {
            case 0: {
                int N = ComposeUtils.updateFlags(1);
                WallpaperScreenKt.SectionText(holder, c, N);
                return Unit.INSTANCE;
            }
            case 1: {
                int N = ComposeUtils.updateFlags(1);
                WallpaperScreenKt.SectionText(holder, c, N);
                return Unit.INSTANCE;
            }
            case 2: {
                int N = ComposeUtils.updateFlags(1);
                WallpaperScreenKt.SectionTitle(holder, c, N);
                return Unit.INSTANCE;
            }
            default: {
                int N = ComposeUtils.updateFlags(1);
                WallpaperScreenKt.SectionTitle(holder, c, N);
                return Unit.INSTANCE;
            }
        }
    }
}
