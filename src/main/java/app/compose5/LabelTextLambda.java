/*
 * Renders one styled, padded text line for a composable slot that receives a start index, an end
 * index, a nullable MediaSource and the composer with its changed bits. It follows
 * ContentTextLambda's flow but uses PackageRibbons.label and adds a Modifier2 built from size.
 * invoke records which arguments changed, then lets the composer run the body or skip to the end
 * of its group. Before the text is drawn, a non-null source is resolved against tag.
 */
package app.compose5;

import app.astro.ui.AppHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.layout.Modifier2;
import androidx.compose.ui.Modifier;
import app.media.MediaSource;
import app.ribbon.PackageRibbon;
import app.ribbon.PackageRibbons;
import app.scope.ScopeResolver;
import app.spacing.Paddings;
import androidx.compose.ui.text.TextStyle;
import app.ui8.ListMarker;

import functions.Controller;

import kotlin.Unit;

public final class LabelTextLambda implements Controller {
    public final ListMarker resolver;
    public final String tag;
    public final TextStyle style;
    public final float size;

    public LabelTextLambda(ListMarker resolver, String str, int i, TextStyle style, float f) {
        this.resolver = resolver;
        this.tag = str;
        this.style = style;
        this.size = f;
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
        // The per-argument bit fields are 6 for start, 48 for end and 384 for source. A value of
        // 4, 32 or 256 marks a change, and 2, 16 or 128 marks none.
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
        // shouldRender is false only when the masked bits equal 1170. For example, changedFlags 0
        // with nothing changed gives i = 146, so shouldRender is true.
        boolean shouldRender = (i & 1171) != 1170;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        if (composerImpl.shouldExecute(i & 1, shouldRender)) {
            PackageRibbon packageRibbon = PackageRibbons.label;
            if (mediaSource != null) {
                ScopeResolver.resolve(mediaSource, tag);
            }
            String name = resolver.prefix(packageRibbon, i2, i3);
            float size = this.size;
            // Only the fourth of the four padding values is non-zero, and it is taken from size.
            Modifier2 modifier2 = Paddings.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, size, 7);
            AppHelpers.styledText(name, style, modifier2, 0L, 0L, 0L, 0L, 0, false, 0, 0, composerImpl, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
