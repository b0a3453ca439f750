/*
 * Renders one styled text line for a composable slot that receives a start index, an end index, a
 * nullable MediaSource and the composer with its changed bits. invoke first records which of the
 * three arguments changed. It then lets the composer either run the body or skip to the end of its
 * group. When the body runs, a non-null source is resolved against tag first. The text comes from
 * resolver.prefix with PackageRibbons.content and both indices.
 */
package app.compose5;

import app.astro.ui.AppHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.media.MediaSource;
import app.ribbon.PackageRibbon;
import app.ribbon.PackageRibbons;
import app.scope.ScopeResolver;
import androidx.compose.ui.text.TextStyle;
import app.ui8.ListMarker;

import functions.Controller;

import kotlin.Unit;

public final class ContentTextLambda implements Controller {
    public final ListMarker resolver;
    public final String tag;
    public final TextStyle style;

    public ContentTextLambda(ListMarker resolver, String str, int i, TextStyle style) {
        this.resolver = resolver;
        this.tag = str;
        this.style = style;
    }

    @Override
    public final Object invoke(Object start, Object end, Object source, Object composer, Object changed) {
        int i2 = ((Number) start).intValue();
        int i3 = ((Number) end).intValue();
        MediaSource mediaSource = (MediaSource) source;
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // Mark each parameter as changed or unchanged unless the caller already did.
        int i;
        // Each argument has its own bit field: 6 for start, 48 for end, 384 for source. Within a
        // field, 4, 32 or 256 means changed, and 2, 16 or 128 means unchanged.
        if ((changedFlags & 6) == 0) {
            i = (((ComposerImpl) composer2).changed(i2) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= ((ComposerImpl) composer2).changed(i3) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            i |= ((ComposerImpl) composer2).changedInstance(mediaSource) ? 256 : 128;
        }
        // shouldRender is false only when the masked bits equal 1170. Example: changedFlags 0 with
        // nothing changed gives i = 146, and 146 & 1171 is 146, not 1170, so shouldRender stays
        // true.
        boolean shouldRender = (i & 1171) != 1170;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(i & 1, shouldRender)) {
            PackageRibbon packageRibbon = PackageRibbons.content;
            if (mediaSource != null) {
                ScopeResolver.resolve(mediaSource, tag);
            }
            AppHelpers.styledText(resolver.prefix(packageRibbon, i2, i3), style, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, composerImpl, 0, 131068);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
