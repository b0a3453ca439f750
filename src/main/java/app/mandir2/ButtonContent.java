/*
 * A Function2 that runs TempleBellUi.TempleBellCard again with the modifier, flags, shape and
 * callbacks captured when it was built. Compose calls it with a Composer and a boxed int, and only
 * the Composer is used. The flags passed on are rebuilt from the stored flags, so what the caller
 * passes has no effect.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analytics8.VideoPlayer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonContent implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final boolean pressed;
    public final boolean focused;
    public final boolean hovered;
    public final VideoPlayer shape;
    public final Function0 onClick;
    public final Function1 onLongClick;
    /**
     * The bits sent to TempleBellCard are derived from this value on every call.
     */
    public final int flags;
    /**
     * Passed to TempleBellCard as its last argument unchanged.
     */
    public final int changed;

    public ButtonContent(Modifier state, boolean enabled, boolean pressed, boolean focused, boolean hovered,
                         VideoPlayer shape, Function0 onClick, Function1 onLongClick, int flags, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.pressed = pressed;
        this.focused = focused;
        this.hovered = hovered;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is set before updateChangedFlags, so for example stored flags of 6 go in as 7.
        int N = ComposeUtils.updateChangedFlags(flags | 1);
        TempleBellUi.TempleBellCard(this.state, this.enabled, this.pressed, this.focused, this.hovered,
                this.shape, this.onClick, this.onLongClick, composer, N, this.changed);
        return Unit.INSTANCE;
    }
}
