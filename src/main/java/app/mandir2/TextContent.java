/*
 * A Function2 that composes ThaliComponents.ThaliComponent with the text, style flags, font, size
 * and three tap callbacks captured at construction. It casts the first argument to a Composer and
 * ignores the second. Every kind value makes the same call, using flags rebuilt from one fixed
 * value and the stored defaults.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class TextContent implements Function2 {
    /**
     * Chooses a switch branch in invoke, and both branches forward the same arguments.
     */
    public final int kind;
    public final String text;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final String fontName;
    public final float size;
    public final Function0 onTap;
    public final Function0 onLongTap;
    public final Function0 onDoubleTap;
    /**
     * Forwarded as ThaliComponent's last argument unchanged.
     */
    public final int defaults;

    public TextContent(String text, boolean bold, boolean italic, boolean underline,
                       String fontName, float size, Function0 onTap, Function0 onLongTap,
                       Function0 onDoubleTap, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.fontName = fontName;
        this.size = size;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.onDoubleTap = onDoubleTap;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        // 0 and every other value reach identical code, so changing kind does not change the
        // output.
        switch (kind) {
            case 0: {
                // The flags come from the fixed 24577 passed through updateChangedFlags, not from
                // the int Compose passes in.
                int changed2 = ComposeUtils.updateChangedFlags(24577);
                ThaliComponents.ThaliComponent(text, bold, italic, underline, fontName, size,
                        onTap, onLongTap, onDoubleTap, (Composer) comp, changed2, defaults);
                return Unit.INSTANCE;
            }
            default: {
                int changed2 = ComposeUtils.updateChangedFlags(24577);
                ThaliComponents.ThaliComponent(text, bold, italic, underline, fontName, size,
                        onTap, onLongTap, onDoubleTap, (Composer) comp, changed2, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
