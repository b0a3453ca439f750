/*
 * Captures the arguments of a composable call so the composer can replay it later as a
 * two-argument function of composer and change flags. The kind field picks the target: kinds 0 and
 * 1 both redraw a wallpaper list item through WallpaperScreenKt.ListItem, and any other value
 * renders a network image through NetworkImage.render. Each field is read only inside invoke,
 * where it is cast back to the type its branch needs.
 */
package wallpaper;

import compose.UiComposer;
import app.compose4.ComposeUtils;
import network.WallpaperGridItem;

import com.fennevia.common.navigation.DeeplinkHandler;

import io.ktor.http.parsing.Parser;

import modifier.LayoutBounds;
import androidx.compose.ui.Modifier;

import listing.ListPayload;

import image.NetworkImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Object payload;
    public final Object onClick;
    public final float weight;
    public final Modifier modifier;
    public final int changed;
    public final int changedBits;
    public final int kind;

    /**
     * Always sets kind to 2, so invoke takes the default branch, where the String header, Parser
     * and LayoutBounds come back out of the Object fields through matching casts.
     */
    public ComposeAction(Object holder, String header, Modifier modifier,
                  Parser payload, float weight, LayoutBounds onClick,
                  int changed, int changedBits) {
        this.kind = 2;
        this.primary = holder;
        this.secondary = header;
        this.modifier = modifier;
        this.payload = payload;
        this.weight = weight;
        this.onClick = onClick;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * Callers must pass kind 0 or 1 here, because the default branch casts secondary to String and
     * payload to Parser, which these argument types would not satisfy.
     */
    public ComposeAction(WallpaperGridItem primary, DeeplinkHandler header, ListPayload payload,
                  Function1 onClick, float weight, Modifier modifier,
                  int changed, int changedBits, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = header;
        this.payload = payload;
        this.onClick = onClick;
        this.weight = weight;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Branches 0 and 1 run the same code; the second argument is only checked to be an
        // Integer, so a null or non-Integer value throws before anything is drawn.
        switch (kind) {
            case 0: {
                WallpaperGridItem p = (WallpaperGridItem) primary;
                DeeplinkHandler h = (DeeplinkHandler) secondary;
                ListPayload pl = (ListPayload) payload;
                Function1 oC = (Function1) onClick;
                UiComposer c = (UiComposer) o;
                ((Integer) o1).getClass();
                // The low bit is forced on before the flags are handed on, e.g. a captured changed
                // of 6 becomes 7, while 7 stays 7.
                int n = ComposeUtils.updateFlags(changed | 1);
                WallpaperScreenKt.ListItem(p, h, pl, oC, weight, modifier, c, n, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                WallpaperGridItem p = (WallpaperGridItem) primary;
                DeeplinkHandler h = (DeeplinkHandler) secondary;
                ListPayload pl = (ListPayload) payload;
                Function1 oC = (Function1) onClick;
                UiComposer c = (UiComposer) o;
                ((Integer) o1).getClass();
                int n = ComposeUtils.updateFlags(changed | 1);
                WallpaperScreenKt.ListItem(p, h, pl, oC, weight, modifier, c, n, changedBits);
                return Unit.INSTANCE;
            }
            default: {
                String h = (String) secondary;
                Parser pl = (Parser) payload;
                LayoutBounds oC = (LayoutBounds) onClick;
                UiComposer c = (UiComposer) o;
                ((Integer) o1).getClass();
                int n = ComposeUtils.updateFlags(changed | 1);
                NetworkImage.render(primary, h, modifier, pl, weight, oC, c, n, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
